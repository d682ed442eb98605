/*
 * Shows one quiz question as a RecyclerView of answer options, wrapped in a HeaderFooterAdapter
 * that adds the question text as a header and a mode-dependent footer. The question, mode and
 * question type travel through the arguments Bundle built by newInstance and are read back in
 * onActivityCreated, which needs the bindings that onCreateView inflated. In exam mode, tapping an
 * option or finishing typed input reports the answer to the host activity through
 * OnRequestNextPageListener. The other modes show the correct answer, analysis and statistics in
 * the footer and pre-check the stored choice.
 */
package com.quaviza.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.activity.ExaminationBaseActivity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.HeaderFooterAdapter;
import com.quaviza.adapter.OptionAnswerAdapter;
import com.quaviza.entity.QuestionEntity;
import com.quaviza.entity.TopicQuestionPresenter;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.velviria.databinding.FooterInputQuestionAnswerBinding;
import com.velviria.databinding.FooterOptionAnswerBinding;
import com.velviria.databinding.HeaderOptionAnswerBinding;
import com.velviria.databinding.ViewRecyclerviewBinding;

public class TrainingOptionFragment extends AbRefreshFragment implements BaseRecyclerAdapter.OnItemClickListener {
    private static final String KEY_QUESTION = "QuestionEntity";
    private static final String KEY_MODE = "mode";
    private static final String KEY_TYPE = "type";
    private ViewRecyclerviewBinding binding;
    private HeaderOptionAnswerBinding headBinding;
    private FooterOptionAnswerBinding footOptionAnswerBinding;
    private FooterInputQuestionAnswerBinding footInputBinding;
    ExaminationBaseActivity.MODE mode;
    QuestionEntity questionEntity;
    OptionAnswerAdapter adapter;
    RecyclerView.LayoutManager layoutManager;
    HeaderFooterAdapter<OptionAnswerAdapter> headerFooterAdapter;
    OnRequestNextPageListener requestNextlistener;
    OnFragmentViewInflateListener fragmentViewInflateListener;

    public TrainingOptionFragment() {
    }

    /**
     * @param questionEntity :题目
     * @param mode           ：模式
     * @param type           :题型
     * @return 实例
     */
    public static TrainingOptionFragment newInstance(QuestionEntity questionEntity, ExaminationBaseActivity.MODE mode, int type) {
        // The type is stored as a boxed Integer through putSerializable, and Bundle.getInt reads
        // that same Integer back later.
        TrainingOptionFragment fragment = new TrainingOptionFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_QUESTION, questionEntity);
        args.putSerializable(KEY_MODE, mode);
        args.putSerializable(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All four bindings are inflated here without a parent, even if this mode never shows the
        // header or footers. onActivityCreated then adds whichever roots it needs to the adapter.
        binding = ViewRecyclerviewBinding.inflate(inflater);
        headBinding = HeaderOptionAnswerBinding.inflate(inflater);
        footOptionAnswerBinding = FooterOptionAnswerBinding.inflate(inflater);
        footInputBinding = FooterInputQuestionAnswerBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the activity does not implement one of the interfaces, the ClassCastException is
        // ignored and any listener not yet assigned stays null. Every later use checks for null
        // first.
        try {
            requestNextlistener = (OnRequestNextPageListener) activity;
            fragmentViewInflateListener = (OnFragmentViewInflateListener) activity;
        } catch (ClassCastException e) {
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mode = (ExaminationBaseActivity.MODE) getArguments().getSerializable(KEY_MODE);
        questionEntity = getArguments().getParcelable(KEY_QUESTION);
        // Appending "" turns a null question into the text "null" rather than passing null to
        // setText.
        headBinding.question.setText(questionEntity.getQuestion() + "");
        adapter = new OptionAnswerAdapter(mode, getArguments().getInt(KEY_TYPE), questionEntity.getAnswer());
        headerFooterAdapter = new HeaderFooterAdapter<>(adapter);
        // Type 12 never gets a header, and neither does a question with empty text. For type 12,
        // the option adapter is also told it has zero header rows.
        if (!TextUtils.isEmpty(questionEntity.getQuestion()) && getArguments().getInt(KEY_TYPE) != 12) {
            headerFooterAdapter.addHeader(headBinding.getRoot());
        }
        if (getArguments().getInt(KEY_TYPE) == 12) {
            adapter.setHeaderCount(0);
        }
        if (getArguments().getInt(KEY_TYPE, 0) == 7) {
            // Type 7 lays options out five per row. The span lookup gives the header at position 0
            // a full row, and any position beyond the option adapter's item count, which is the
            // footer, also gets a full row. With a header and 3 options, position 0 spans 5,
            // positions 1 to 3 span 1 each, and position 4 spans 5.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
            this.layoutManager = layoutManager;
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position == 0 || position > adapter.getItemCount()) {
                        return 5;
                    }
                    return 1;
                }
            });
        } else {
            layoutManager = new LinearLayoutManager(context);
            binding.recyclerview.addItemDecoration(ItemDecorationUtils.getCommFullDivider(context, false));
        }
        binding.recyclerview.setLayoutManager(layoutManager);
        // Footers are added here, before the adapter is attached at the end of this method.
        switch (mode) {
            case MODE_EXAM:
                adapter.setOnItemClickListener(this);
                //问题类型
                if (questionEntity != null && questionEntity.option_type == 1) {
                    //输入答案模式
                    if (fragmentViewInflateListener != null)
                        fragmentViewInflateListener.onFragmentViewInflate(this, footInputBinding.etInputQuestion);
                    footInputBinding.btnCompleteInput.setOnClickListener(view -> {
                        if (requestNextlistener != null)
                            requestNextlistener.onNextPage(TrainingOptionFragment.this, footInputBinding.etInputQuestion.getText() + "");
                    });
                    headerFooterAdapter.addFooter(footInputBinding.getRoot());
                }
                break;
            case MODE_ERRROR:
            case MODE_COLLECT:
            case MODE_HISTORY:
            case MODE_VIEW_ALL:
                headerFooterAdapter.addFooter(footOptionAnswerBinding.getRoot());
                // The sentence is built from the saved choice and the correct answer.
                footOptionAnswerBinding.questionAnswer.setText(ExaminationBaseActivity.getAnswerNoticeSentence(questionEntity.choice, questionEntity.getAnswer()));
                footOptionAnswerBinding.questionAnalysis.setText(questionEntity.getAnaly() + "");
                footOptionAnswerBinding.questionStatistics.setText(questionEntity.statistical_msg + "");
                // Type 10 hides the statistics text and its title.
                if (getArguments().getInt(KEY_TYPE, 0) == 10) {
                    footOptionAnswerBinding.questionStatistics.setVisibility(View.GONE);
                    footOptionAnswerBinding.questionStatisticsTitle.setVisibility(View.GONE);
                }
                adapter.setCheckedItemPosition(questionEntity.getChoice());
                break;
            case MODE_REVIEW:
                headerFooterAdapter.addFooter(footOptionAnswerBinding.getRoot());
                footOptionAnswerBinding.questionAnalysis.setText(questionEntity.getAnaly() + "");
                footOptionAnswerBinding.questionStatistics.setText(questionEntity.statistical_msg);
                if (getArguments().getInt(KEY_TYPE, 0) == 10) {
                    footOptionAnswerBinding.questionStatistics.setVisibility(View.GONE);
                    footOptionAnswerBinding.questionStatisticsTitle.setVisibility(View.GONE);
                }
                QuestionEntity mChoiceQuestion = null;
                try {
                    // Review mode reads the choice from TopicQuestionPresenter by question id
                    // instead of from this entity. If the lookup throws, nothing is pre-checked
                    // and an empty choice is passed to the answer sentence below.
                    mChoiceQuestion = TopicQuestionPresenter.getQuestionOption(questionEntity.getQid());
                    adapter.setCheckedItemPosition(mChoiceQuestion.getChoice());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                footOptionAnswerBinding.questionAnswer.setText(ExaminationBaseActivity.getAnswerNoticeSentence(mChoiceQuestion != null ? mChoiceQuestion.choice : "", questionEntity.getAnswer()));
                break;
        }
        // The host receives the RecyclerView before the adapter is set on it. The option data is
        // bound last, after the adapter is attached.
        if (fragmentViewInflateListener != null)
            fragmentViewInflateListener.onFragmentViewInflate(this, binding.recyclerview);
        binding.recyclerview.setAdapter(headerFooterAdapter);
        adapter.bindData(true, questionEntity.getOption());
    }

    @Override
    protected int bindView() {
        return -1;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Only exam mode registers this listener. After the checked row is marked and the list is
        // redrawn, the adapter position is shifted back by the header count to index
        // OPTIONS_IDENTIFY. With one header, tapping position 2 sends OPTIONS_IDENTIFY[1].
        this.adapter.setCheckedItemPosition(position);
        headerFooterAdapter.notifyDataSetChanged();
        if (requestNextlistener != null)
            requestNextlistener.onNextPage(TrainingOptionFragment.this, OptionAnswerAdapter.OPTIONS_IDENTIFY[position - headerFooterAdapter.getHeaderCount()]);
    }
}
