/*
 * Shows one word-choice cloze question as a vertical list of choices from a single QuestionMsg
 * entry. In exam mode, tapping choice i stores the letter 'A' + i as the entry's only reply, then
 * tells the host BeikaoParagraphWordAct to record the choice text, fill the blank and save
 * progress, and reloads the host's beikaoOptionList into the adapter. The other modes add a footer
 * with the reply against the answer, the analysis, statistics and the article translation. refresh
 * re-reads the host's option list and redraws.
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
import com.quaviza.beikao.adapter.BeikaoClozeWordOptionAdapter;
import com.quaviza.beikao.entity.QuestionMsg;
import com.quaviza.fragment.AbRefreshFragment;
import com.velviria.databinding.FooterOptionAnswerBinding;
import com.velviria.databinding.ViewRecyclerviewBinding;

import java.util.ArrayList;

/**
 * The host is expected to be a BeikaoParagraphWordAct, since the footer setup, clicks and refresh
 * cast getActivity() to it.
 */
public class BeikaoParagraphWordFragment extends AbRefreshFragment implements BaseRecyclerAdapter.OnItemClickListener {

    private static final String KEY_QUESTION = "QuestionEntity";
    private static final String KEY_MODE = "mode";

    /**
     * Each listener stays null when the host does not implement its interface; only
     * fragmentViewInflateListener is used, and it is null-checked.
     */
    OnFragmentViewInflateListener fragmentViewInflateListener;
    OnRequestNextPageListener requestNextlistener;

    private ViewRecyclerviewBinding binding;
    private FooterOptionAnswerBinding footOptionAnswerBinding;
    /**
     * The single question read from the arguments; onItemClick replaces its reply list.
     */
    QuestionMsg questionEntity;
    BeikaoBaseActivity.MODE mode;
    BeikaoClozeWordOptionAdapter optionAdapter;
    HeaderFooterAdapter<BeikaoClozeWordOptionAdapter> headerFooterAdapter;

    public static BeikaoParagraphWordFragment newInstance(QuestionMsg question, BeikaoBaseActivity.MODE mode) {

        BeikaoParagraphWordFragment instance = new BeikaoParagraphWordFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_QUESTION, question);
        args.putSerializable(KEY_MODE, mode);

        instance.setArguments(args);
        return instance;
    }

    @Override
    protected int bindView() {
        return -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The footer is inflated without a parent and attached only in the read-only modes.
        binding = ViewRecyclerviewBinding.inflate(inflater);
        footOptionAnswerBinding = FooterOptionAnswerBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            requestNextlistener = (OnRequestNextPageListener) activity;
            fragmentViewInflateListener = (OnFragmentViewInflateListener) activity;
        } catch (ClassCastException ignored) {
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mode = (BeikaoBaseActivity.MODE) getArguments().getSerializable(KEY_MODE);
        // The arguments must be the bundle built by newInstance.
        questionEntity = getArguments().getParcelable(KEY_QUESTION);

        optionAdapter = new BeikaoClozeWordOptionAdapter(mode, questionEntity);
        headerFooterAdapter = new HeaderFooterAdapter<>(optionAdapter);

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        String info = questionEntity.getInfo();
        // Shown in place of the reply when the entry's reply list is empty.
        String noAnswerStr = "未作答";

        switch (mode) {
            // Review mode sets the analysis and statistics first, then the answer line; the reply
            // shown is the first element of the reply list.
            case MODE_REVIEW:
                //答案解析
                footOptionAnswerBinding.questionAnalysis.setText(questionEntity.getAnalyze());
                if (!TextUtils.isEmpty(info)) {
                    footOptionAnswerBinding.questionStatistics.setText(info);
                } else {
                    footOptionAnswerBinding.questionStatisticsTitle.setVisibility(View.GONE);
                    footOptionAnswerBinding.questionStatistics.setVisibility(View.GONE);
                }

                //答案
                footOptionAnswerBinding.questionAnswer.setText(
                        BeikaoBaseActivity.getAnswerNoticeSentence(questionEntity.getReply().isEmpty() ?
                                noAnswerStr : questionEntity.getReply().get(0),
                                questionEntity.getAnswer())
                );

                if (getActivity() != null) {
                    String articleCn = ((BeikaoParagraphWordAct) getActivity()).questionInfo.getArticle_cn();
                    if (!TextUtils.isEmpty(articleCn)) {
                        footOptionAnswerBinding.tv1.setVisibility(View.VISIBLE);
                        footOptionAnswerBinding.tvTranslation.setVisibility(View.VISIBLE);
                        footOptionAnswerBinding.tvTranslation.setText(articleCn);
                    } else {
                        footOptionAnswerBinding.tv1.setVisibility(View.GONE);
                        footOptionAnswerBinding.tvTranslation.setVisibility(View.GONE);
                    }
                }

                headerFooterAdapter.addFooter(footOptionAnswerBinding.getRoot());
                break;
            // These modes fill the same footer as review mode, with the answer line set first.
            case MODE_ERRROR:
            case MODE_COLLECT:
            case MODE_HISTORY:
            case MODE_VIEW_ALL:
                //答案
                footOptionAnswerBinding.questionAnswer.setText(
                        BeikaoBaseActivity.getAnswerNoticeSentence(questionEntity.getReply().isEmpty() ?
                                noAnswerStr : questionEntity.getReply().get(0),
                                questionEntity.getAnswer())
                );

                //答案解析
                footOptionAnswerBinding.questionAnalysis.setText(questionEntity.getAnalyze());
                if (!TextUtils.isEmpty(info)) {
                    footOptionAnswerBinding.questionStatistics.setText(info);
                } else {
                    footOptionAnswerBinding.questionStatisticsTitle.setVisibility(View.GONE);
                    footOptionAnswerBinding.questionStatistics.setVisibility(View.GONE);
                }
                if (getActivity() != null) {
                    String articleCn = ((BeikaoParagraphWordAct) getActivity()).questionInfo.getArticle_cn();
                    if (!TextUtils.isEmpty(articleCn)) {
                        footOptionAnswerBinding.tv1.setVisibility(View.VISIBLE);
                        footOptionAnswerBinding.tvTranslation.setVisibility(View.VISIBLE);
                        footOptionAnswerBinding.tvTranslation.setText(articleCn);
                    } else {
                        footOptionAnswerBinding.tv1.setVisibility(View.GONE);
                        footOptionAnswerBinding.tvTranslation.setVisibility(View.GONE);
                    }
                }
                //设置答案行布局
                headerFooterAdapter.addFooter(footOptionAnswerBinding.getRoot());

                break;
            case MODE_EXAM:
                // Only exam mode takes choice taps; the other modes show the choices without a
                // listener from this fragment.
                optionAdapter.setOnItemClickListener(this);
                if (fragmentViewInflateListener != null) {
                    fragmentViewInflateListener.onFragmentViewInflate(this,
                            binding.recyclerview);
                }

                break;
            default:
                break;

        }
        if (fragmentViewInflateListener != null && mode != BeikaoBaseActivity.MODE.MODE_EXAM) {
            fragmentViewInflateListener.onFragmentViewInflate(this,
                    binding.recyclerview);
        }
        binding.recyclerview.setAdapter(headerFooterAdapter);
        // The host's option list is handed over before the choices are bound, so the first draw
        // already has it; this step is skipped when detached.
        if (getActivity() != null)
            optionAdapter.setQuizzIndexList(((BeikaoParagraphWordAct) getActivity()).beikaoOptionList);
        // Choices are bound in every mode.
        optionAdapter.bindData(true, questionEntity.getOption());
        headerFooterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {

        ArrayList<String> userReplies = new ArrayList<>();
        // Position 0 gives "A" and position 2 gives "C".
        String index = String.valueOf((char) (position + 'A'));
        userReplies.add(index);
        // A one-element list replaces any earlier reply, so a second tap overrides the first.
        questionEntity.setReply(userReplies);

        if (getActivity() != null) {
            // The host receives the choice text for its click record and the letter for the blank.
            String option = questionEntity.getOption().get(position);
            ((BeikaoParagraphWordAct) getActivity()).addOptionClickRecord(option);
            ((BeikaoParagraphWordAct) getActivity()).setBlankText(index);
            // The adapter reloads the host's list after the host has updated it and before
            // progress is saved.
            optionAdapter.setQuizzIndexList(((BeikaoParagraphWordAct) getActivity()).beikaoOptionList);
            ((BeikaoParagraphWordAct) getActivity()).saveProgress();
        }

        headerFooterAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing while detached from the host.
     */
    public void refresh() {
        if (getActivity() != null) {
            optionAdapter.setQuizzIndexList(((BeikaoParagraphWordAct) getActivity()).beikaoOptionList);
            headerFooterAdapter.notifyDataSetChanged();
        }
    }
}
