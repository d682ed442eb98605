/*
 * Shows one paragraph-matching question as a five-column grid of lettered options and, depending
 * on the mode in its arguments, either takes the learner's choice or appends a footer with answer,
 * analysis, statistics and an optional translation. newInstance stores the question and mode,
 * onCreateView inflates the list and footer bindings, and onActivityCreated reads the arguments
 * and wires the option adapter inside a header/footer wrapper. The host activity is cast to
 * BeikaoParagraphMatchAct to read its shared option list and translation, record clicks and save
 * progress. Optional activity listeners hear when the list is ready and after each choice.
 */
package com.quaviza.beikao;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.HeaderFooterAdapter;
import com.quaviza.beikao.adapter.ParagraphMatchOptionAdapter;
import com.quaviza.beikao.entity.QuestionMsg;
import com.quaviza.fragment.AbRefreshFragment;
import com.velviria.databinding.FooterOptionAnswerBinding;
import com.velviria.databinding.ViewRecyclerviewBinding;

import java.util.ArrayList;

public class BeikaoParagraphMatchFragment extends AbRefreshFragment implements BaseRecyclerAdapter.OnItemClickListener {

    private ViewRecyclerviewBinding binding;
    /**
     * Inflated for every mode but only attached to the list as a footer in the non-exam modes.
     */
    private FooterOptionAnswerBinding footOptionAnswerBinding;
    private static final String KEY_QUESTION = "QuestionEntity";
    private static final String KEY_MODE = "mode";
    ParagraphMatchOptionAdapter optionAdapter;
    HeaderFooterAdapter<ParagraphMatchOptionAdapter> headerFooterAdapter;
    QuestionMsg questionEntity;
    BeikaoBaseActivity.MODE mode;
    OnRequestNextPageListener requestNextlistener;
    OnFragmentViewInflateListener fragmentViewInflateListener;

    /**
     * Arguments are the only source of question and mode; onActivityCreated reads them back, so
     * other construction paths leave getArguments null.
     */
    public static BeikaoParagraphMatchFragment newInstance(QuestionMsg questionEntity, BeikaoBaseActivity.MODE mode) {
        BeikaoParagraphMatchFragment fragment = new BeikaoParagraphMatchFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_QUESTION, questionEntity);
        bundle.putSerializable(KEY_MODE, mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int bindView() {
        // Returns -1 rather than a layout id; the view is built through view binding in
        // onCreateView below.
        return -1;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ViewRecyclerviewBinding.inflate(inflater);
        // Inflated without a parent, so its root stays detached until addFooter puts it under the
        // options.
        footOptionAnswerBinding = FooterOptionAnswerBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        // Both casts share one try: if the activity lacks the first interface both listeners stay
        // null, and if it lacks only the second the first is kept. Later calls null-check them, so
        // the fragment still works without either.
        try {
            requestNextlistener = (OnRequestNextPageListener) activity;
            fragmentViewInflateListener = (OnFragmentViewInflateListener) activity;
        } catch (ClassCastException ex) {
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mode = (BeikaoBaseActivity.MODE) getArguments().getSerializable(KEY_MODE);
        questionEntity = getArguments().getParcelable(KEY_QUESTION);
        optionAdapter = new ParagraphMatchOptionAdapter(mode, questionEntity);
        headerFooterAdapter = new HeaderFooterAdapter<>(optionAdapter);

        // Five columns, so options A to E fill the first row.
        binding.recyclerview.setLayoutManager(new GridLayoutManager(context, 5));
        String statistics = questionEntity.getInfo();
        // Placeholder shown as the reply when the reply list is empty.
        String noAnswer = "未作答";
        // Exam mode makes options clickable and adds no footer; every other mode is read-only and
        // shows the answer footer.
        switch (mode) {
            case MODE_EXAM:
                optionAdapter.setOnItemClickListener(this);
                if (fragmentViewInflateListener != null) {
                    // Exam mode notifies here; the other modes notify after the switch, once the
                    // footer has been added.
                    fragmentViewInflateListener.onFragmentViewInflate(this, binding.recyclerview);
                }
                break;

            case MODE_REVIEW:
                footOptionAnswerBinding.questionAnalysis.setText(questionEntity.getAnalyze());

                if (!TextUtils.isEmpty(statistics)) {
                    footOptionAnswerBinding.questionStatistics.setText(statistics);
                } else {
                    footOptionAnswerBinding.questionStatisticsTitle.setVisibility(View.GONE);
                    footOptionAnswerBinding.questionStatistics.setVisibility(View.GONE);
                }

                // Only the first reply is used, matching onItemClick, which always stores a
                // one-element list.
                footOptionAnswerBinding.questionAnswer.setText(BeikaoBaseActivity.getAnswerNoticeSentence(!questionEntity.getReply().isEmpty() ? questionEntity.getReply().get(0) : noAnswer, questionEntity.getAnswer()));

//                如果有文章中文，则添加文章中文
                if (getActivity() != null) {
                    // Assumes the host is BeikaoParagraphMatchAct; any other activity makes this
                    // cast throw.
                    String article_cn = ((BeikaoParagraphMatchAct) getActivity()).questionInfo.getArticle_cn();
                    if (!TextUtils.isEmpty(article_cn)) {
                        footOptionAnswerBinding.tv1.setVisibility(View.VISIBLE);
                        footOptionAnswerBinding.tvTranslation.setVisibility(View.VISIBLE);
                        footOptionAnswerBinding.tvTranslation.setText(article_cn);
                    } else {
                        footOptionAnswerBinding.tv1.setVisibility(View.GONE);
                        footOptionAnswerBinding.tvTranslation.setVisibility(View.GONE);
                    }
                }

                headerFooterAdapter.addFooter(footOptionAnswerBinding.getRoot());
                break;

            // These four modes fill the same footer fields as review mode.
            case MODE_ERRROR:
            case MODE_COLLECT:
            case MODE_HISTORY:
            case MODE_VIEW_ALL:
                footOptionAnswerBinding.questionAnswer.setText(BeikaoBaseActivity.getAnswerNoticeSentence(!questionEntity.getReply().isEmpty() ? questionEntity.getReply().get(0) : noAnswer, questionEntity.getAnswer()));
                footOptionAnswerBinding.questionAnalysis.setText(questionEntity.getAnalyze());

                if (!TextUtils.isEmpty(statistics)) {
                    footOptionAnswerBinding.questionStatistics.setText(statistics);
                } else {
                    footOptionAnswerBinding.questionStatisticsTitle.setVisibility(View.GONE);
                    footOptionAnswerBinding.questionStatistics.setVisibility(View.GONE);
                }
//                如果有文章中文，则添加文章中文
                if (getActivity() != null) {
                    String article_cn = ((BeikaoParagraphMatchAct) getActivity()).questionInfo.getArticle_cn();
                    if (!TextUtils.isEmpty(article_cn)) {
                        footOptionAnswerBinding.tv1.setVisibility(View.VISIBLE);
                        footOptionAnswerBinding.tvTranslation.setVisibility(View.VISIBLE);
                        footOptionAnswerBinding.tvTranslation.setText(article_cn);
                    } else {
                        footOptionAnswerBinding.tv1.setVisibility(View.GONE);
                        footOptionAnswerBinding.tvTranslation.setVisibility(View.GONE);
                    }
                }

                headerFooterAdapter.addFooter(footOptionAnswerBinding.getRoot());
                break;
        }
        if (fragmentViewInflateListener != null && mode != BeikaoBaseActivity.MODE.MODE_EXAM) {
            fragmentViewInflateListener.onFragmentViewInflate(this, binding.recyclerview);
        }
        binding.recyclerview.setAdapter(headerFooterAdapter);
        if (getActivity() != null) {
            // The adapter is given the activity's option list before binding data, so earlier
            // choices show on the first draw.
            optionAdapter.setQuizzIndexList(((BeikaoParagraphMatchAct) getActivity()).beikaoOptionList);
        }
        optionAdapter.bindData(true, questionEntity.getOption());
        headerFooterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        ArrayList<String> replys = new ArrayList<>();
        // Maps the grid position to a capital letter: position 0 gives 65, "A", position 3 gives
        // 68, "D".
        String optionStr = String.valueOf((char) (65 + position));
        replys.add(optionStr);
        // Replaces any earlier reply, so only the latest choice is kept.
        questionEntity.setReply(replys);
        // Order matters: the choice is recorded in the activity first, then the adapter re-reads
        // the updated list, then progress is saved with the new choice included.
        if (getActivity() != null) {
            ((BeikaoParagraphMatchAct) getActivity()).addOptionClickRecord(optionStr);
            optionAdapter.setQuizzIndexList(((BeikaoParagraphMatchAct) getActivity()).beikaoOptionList);
            ((BeikaoParagraphMatchAct) getActivity()).saveProgress();
        }
        // Notifies the wrapper rather than the inner adapter so the whole list, footer positions
        // included, is redrawn.
        headerFooterAdapter.notifyDataSetChanged();
        if (requestNextlistener != null) {
            // Passes the character code, not the position: tapping position 2 sends 67.
            requestNextlistener.onNextPage(this, 65 + position);
        }
    }

    /**
     * Re-reads the activity's shared option list and redraws, for when choices change outside this
     * fragment; does nothing while detached.
     */
    public void refresh(){
        if (getActivity() != null) {
            optionAdapter.setQuizzIndexList(((BeikaoParagraphMatchAct)getActivity()).beikaoOptionList);
            headerFooterAdapter.notifyDataSetChanged();
        }
    }
}
