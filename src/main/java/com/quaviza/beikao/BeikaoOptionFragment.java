/*
 * Shows one question's answer options in a RecyclerView, and its behaviour depends on a mode
 * stored in the fragment arguments. newInstance packs the question and mode into those arguments,
 * and onActivityCreated reads them back and wraps the option adapter in a header/footer adapter.
 * In every mode except exam, it fills and appends an answer footer with the reply, analysis,
 * statistics and the host activity's article translation. In exam mode, tapping an option stores
 * it as a letter, saves progress through the host and notifies the host listener.
 */
package com.quaviza.beikao;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.HeaderFooterAdapter;
import com.quaviza.beikao.adapter.ReadingOptionAdapter;
import com.quaviza.beikao.entity.QuestionMsg;
import com.quaviza.fragment.AbRefreshFragment;
import com.velviria.databinding.FooterOptionAnswerBinding;
import com.velviria.databinding.ViewRecyclerviewBinding;

import java.util.ArrayList;
import java.util.List;

public class BeikaoOptionFragment extends AbRefreshFragment implements BaseRecyclerAdapter.OnItemClickListener {

    private static final String KEY_QUESTION = "QuestionEntity";
    private static final String KEY_MODE = "mode";
    /**
     * Wraps optionAdapter so the answer footer can sit below the options, and this wrapper is the
     * adapter actually set on the RecyclerView.
     */
    HeaderFooterAdapter<ReadingOptionAdapter> headerFooterAdapter;
    ReadingOptionAdapter optionAdapter;
    QuestionMsg questionEntity;
    OnRequestNextPageListener requestNextlistener;
    BeikaoBaseActivity.MODE mode;

    private ViewRecyclerviewBinding binding;
    /**
     * Inflated for every mode in onCreateView, but only attached as a footer outside exam mode.
     */
    private FooterOptionAnswerBinding footOptionAnswerBinding;
    OnFragmentViewInflateListener fragmentViewInflateListener;


    /**
     * Use this factory to create the fragment, because onActivityCreated reads both argument keys
     * and would fail on a fragment without arguments.
     */
    public static BeikaoOptionFragment newInstance(QuestionMsg questionEntity, BeikaoBaseActivity.MODE mode) {
        BeikaoOptionFragment fragment = new BeikaoOptionFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_QUESTION, questionEntity);
        args.putSerializable(KEY_MODE, mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ViewRecyclerviewBinding.inflate(inflater);
        footOptionAnswerBinding = FooterOptionAnswerBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        try {
            // Both casts share one try, so if the first cast fails the second is skipped and both
            // listeners stay null; later code null-checks each before use.
            requestNextlistener = (OnRequestNextPageListener) context;
            fragmentViewInflateListener = (OnFragmentViewInflateListener) context;
        } catch (ClassCastException e) {
            // the host activity may not implement the listeners
        }
    }

    @Override
    protected int bindView() {
        return -1;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Mode and question are read here rather than in onCreateView, so the adapter is built
        // only after the host activity exists.
        mode = (BeikaoBaseActivity.MODE) getArguments().getSerializable(KEY_MODE);
        questionEntity = getArguments().getParcelable(KEY_QUESTION);
        optionAdapter = new ReadingOptionAdapter(mode, questionEntity);
        headerFooterAdapter = new HeaderFooterAdapter<>(optionAdapter);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(context));

        String statistics = questionEntity.getInfo();
        // Placeholder shown in the answer line when the question has no reply yet.
        String answerEmpty = "未作答";
        switch (mode) {

            // Only exam mode makes options clickable. The inflate callback after the switch is
            // skipped in this mode, so it fires once.
            case MODE_EXAM://答题模式
                optionAdapter.setOnItemClickListener(this);
                if (fragmentViewInflateListener != null) {
                    fragmentViewInflateListener.onFragmentViewInflate(this, binding.recyclerview);
                }
                break;
            // View-all, error and collect modes have no body and fall through to the history
            // branch, so all four build the same footer.
            case MODE_VIEW_ALL:
            case MODE_ERRROR:
            case MODE_COLLECT://收藏试题

            case MODE_HISTORY: {
                List<String> reply = questionEntity.getReply();
                // Only the first reply is shown, and an empty reply list uses the placeholder
                // instead of indexing into it.
                String emptyFlag = reply.isEmpty() ? answerEmpty : reply.get(0);
                footOptionAnswerBinding.questionAnswer.setText(BeikaoBaseActivity.getAnswerNoticeSentence(emptyFlag, questionEntity.getAnswer()));
                footOptionAnswerBinding.questionAnalysis.setText(questionEntity.getAnalyze());
                // Without statistics text, both its title and its body are hidden, so no empty
                // heading is left behind.
                if (!TextUtils.isEmpty(statistics)) {
                    footOptionAnswerBinding.questionStatistics.setText(statistics);
                } else {
                    footOptionAnswerBinding.questionStatisticsTitle.setVisibility(View.GONE);
                    footOptionAnswerBinding.questionStatistics.setVisibility(View.GONE);
                }
                if (getActivity() != null) {
                    // The host must be a ReadingComprehensionAct here, because the article
                    // translation is read from its questionInfo field.
                    String translation = ((ReadingComprehensionAct) getActivity()).questionInfo.getArticle_cn();
                    if (!TextUtils.isEmpty(translation)) {
                        footOptionAnswerBinding.tv1.setVisibility(View.VISIBLE);
                        footOptionAnswerBinding.tvTranslation.setVisibility(View.VISIBLE);
                        footOptionAnswerBinding.tvTranslation.setText(translation);
                    } else {
                        footOptionAnswerBinding.tv1.setVisibility(View.GONE);
                        footOptionAnswerBinding.tvTranslation.setVisibility(View.GONE);
                    }
                }
                headerFooterAdapter.addFooter(footOptionAnswerBinding.getRoot());
                break;
            }
            case MODE_REVIEW: {//背考模式
                // This branch sets the same footer fields as the history branch, only in a
                // different order.
                footOptionAnswerBinding.questionAnalysis.setText(questionEntity.getAnalyze());
                if (!TextUtils.isEmpty(statistics)) {
                    footOptionAnswerBinding.questionStatistics.setText(statistics);
                } else {
                    footOptionAnswerBinding.questionStatisticsTitle.setVisibility(View.GONE);
                    footOptionAnswerBinding.questionStatistics.setVisibility(View.GONE);
                }
                List<String> reply = questionEntity.getReply();
                String emptyFlag = reply.isEmpty() ? answerEmpty : reply.get(0);
                footOptionAnswerBinding.questionAnswer.setText(BeikaoBaseActivity.getAnswerNoticeSentence(emptyFlag, questionEntity.getAnswer()));
                if (getActivity() != null) {
                    String translation = ((ReadingComprehensionAct) getActivity()).questionInfo.getArticle_cn();
                    if (!TextUtils.isEmpty(translation)) {
                        footOptionAnswerBinding.tv1.setVisibility(View.VISIBLE);
                        footOptionAnswerBinding.tvTranslation.setVisibility(View.VISIBLE);
                        footOptionAnswerBinding.tvTranslation.setText(translation);
                    } else {
                        footOptionAnswerBinding.tv1.setVisibility(View.GONE);
                        footOptionAnswerBinding.tvTranslation.setVisibility(View.GONE);
                    }
                }
                headerFooterAdapter.addFooter(footOptionAnswerBinding.getRoot());
                break;
            }
        }
        // Exam mode already fired this callback inside the switch, so this check keeps it from
        // running a second time.
        if (mode != BeikaoBaseActivity.MODE.MODE_EXAM && fragmentViewInflateListener != null) {
            fragmentViewInflateListener.onFragmentViewInflate(this, binding.recyclerview);
        }
        // The adapter is set before the data is bound, and notifyDataSetChanged on the wrapper
        // then redraws both the options and the footer.
        binding.recyclerview.setAdapter(headerFooterAdapter);
        optionAdapter.bindData(true, questionEntity.getOption());
        headerFooterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        ArrayList<String> ele = new ArrayList<>();
        // Maps the tapped position to a capital letter: position 0 gives 'A' (code 65), and
        // position 2 gives 'C'.
        ele.add(String.valueOf((char) (65 + position)));
        // Replaces any earlier reply with a list holding only this single letter.
        questionEntity.setReply(ele);

        if (getActivity() != null) {
            ((ReadingComprehensionAct) getActivity()).saveProgress();
        }

        // Redraws through the wrapper so the list reflects the new reply.
        headerFooterAdapter.notifyDataSetChanged();
        if (requestNextlistener != null) {
            // Passes the character code rather than the position, for example 67 for the third
            // option.
            requestNextlistener.onNextPage(this, 65 + position);
        }
    }
}
