/*
 * Shows the options of one word-bank cloze question in a two-column grid wrapped by
 * HeaderFooterAdapter; the host activity must be a BeikaoClozeWordAct. newInstance stores the
 * question and mode in the arguments, and onActivityCreated reads them back and builds the
 * adapters. In exam mode, tapping an option records a letter reply and writes the option into the
 * activity's blank. In the other modes, a footer with answer feedback, analysis, statistics and
 * translation is added. refresh and onItemClick both re-read the activity's beikaoOptionList so
 * the grid reflects which options are already used.
 */
package com.quaviza.beikao;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.HeaderFooterAdapter;
import com.quaviza.beikao.adapter.BeikaoClozeWordOptionAdapter;
import com.quaviza.beikao.entity.QuestionMsg;
import com.quaviza.fragment.AbRefreshFragment;
import com.velviria.databinding.FooterOptionAnswerBinding;
import com.velviria.databinding.ViewRecyclerviewBinding;

import java.util.ArrayList;

/**
 * 选词填空
 */
public class BeikaoClozeWordFragment extends AbRefreshFragment implements
        BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Argument keys shared by newInstance and onActivityCreated; the mode is stored as
     * Serializable and the question as Parcelable.
     */
    private static final String KEY_MODE = "mode";
    private static final String KEY_QUESTION = "QuestionEntity";
    OnRequestNextPageListener requestNextlistener;
    QuestionMsg questionEntity;
    OnFragmentViewInflateListener fragmentViewInflateListener;
    private ViewRecyclerviewBinding binding;
    BeikaoClozeWordOptionAdapter optionAdapter;
    BeikaoBaseActivity.MODE mode;
    private FooterOptionAnswerBinding footOptionAnswerBinding;
    HeaderFooterAdapter<BeikaoClozeWordOptionAdapter> headerFooterAdapter;

    public static BeikaoClozeWordFragment newInstance(QuestionMsg question, BeikaoBaseActivity.MODE mode) {
        BeikaoClozeWordFragment fragment = new BeikaoClozeWordFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_QUESTION, question);
        args.putSerializable(KEY_MODE, mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int bindView() {
        // Returns -1; the view is built with view binding in onCreateView instead.
        return -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ViewRecyclerviewBinding.inflate(inflater);
        // The footer binding is inflated up front but only attached to the list in modes other
        // than MODE_EXAM.
        footOptionAnswerBinding = FooterOptionAnswerBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the activity does not implement these interfaces, the cast failure is swallowed and
        // the affected listener stays null. Later code null-checks fragmentViewInflateListener
        // before use.
        try {
            requestNextlistener = (OnRequestNextPageListener) activity;
            fragmentViewInflateListener = (OnFragmentViewInflateListener) activity;
        } catch (ClassCastException e) {
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Expects arguments created by newInstance; the adapters and footer all depend on these
        // two values.
        mode = (BeikaoBaseActivity.MODE) getArguments().getSerializable(KEY_MODE);
        questionEntity = getArguments().getParcelable(KEY_QUESTION);
        optionAdapter = new BeikaoClozeWordOptionAdapter(mode, questionEntity);
        headerFooterAdapter = new HeaderFooterAdapter<>(optionAdapter);
        binding.recyclerview.setLayoutManager(new GridLayoutManager(context, 2));
        String stat = questionEntity.getInfo();
        // MODE_EXAM only enables option clicks. The review and the four browse modes fill and
        // attach the answer footer without click handling. The plain mode constant matches no
        // case, so it gets neither.
        switch (mode) {
            case MODE_EXAM://模考
                optionAdapter.setOnItemClickListener(this);
                if (fragmentViewInflateListener != null) {
                    fragmentViewInflateListener.onFragmentViewInflate(this, binding.recyclerview);
                }
                break;
            case MODE_REVIEW://复习
                footOptionAnswerBinding.questionAnalysis.setText(questionEntity.getAnalyze());
                if (!TextUtils.isEmpty(stat)) {
                    footOptionAnswerBinding.questionStatistics.setText(stat);
                } else {
                    footOptionAnswerBinding.questionStatisticsTitle.setVisibility(View.GONE);
                    footOptionAnswerBinding.questionStatistics.setVisibility(View.GONE);
                }
                // An empty reply list is passed on as the text 未作答; otherwise the first stored
                // reply letter is used.
                String mReply = questionEntity.getReply().isEmpty() ? "未作答" : questionEntity.getReply().get(0);
                footOptionAnswerBinding.questionAnswer.setText(BeikaoBaseActivity.getAnswerNoticeSentence(mReply, questionEntity.getAnswer()));
                if (getActivity() != null) {
                    // The translation rows are shown only when the host activity's questionInfo
                    // has non-empty Chinese article text; otherwise both the label and the text
                    // are hidden.
                    String article_cn = ((BeikaoClozeWordAct) getActivity()).questionInfo.getArticle_cn();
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
            case MODE_ERRROR:
            case MODE_COLLECT:
            case MODE_HISTORY:
            case MODE_VIEW_ALL:
                mReply = questionEntity.getReply().isEmpty() ? "未作答" : questionEntity.getReply().get(0);
                footOptionAnswerBinding.questionAnswer.setText(BeikaoBaseActivity.getAnswerNoticeSentence(mReply, questionEntity.getAnswer()));
                footOptionAnswerBinding.questionAnalysis.setText(questionEntity.getAnalyze());
                if (!TextUtils.isEmpty(stat)) {
                    footOptionAnswerBinding.questionStatistics.setText(stat);
                } else {
                    footOptionAnswerBinding.questionStatisticsTitle.setVisibility(View.GONE);
                    footOptionAnswerBinding.questionStatistics.setVisibility(View.GONE);
                }
                if (getActivity() != null) {
                    String article_cn = ((BeikaoClozeWordAct) getActivity()).questionInfo.getArticle_cn();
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
        // Exam mode already called the inflate listener inside its case, so the mode check stops
        // it from firing twice.
        if (fragmentViewInflateListener != null && mode != BeikaoBaseActivity.MODE.MODE_EXAM) {
            fragmentViewInflateListener.onFragmentViewInflate(this, binding.recyclerview);
        }
        binding.recyclerview.setAdapter(headerFooterAdapter);
        if (getActivity() != null) {
            // The option adapter gets the activity's list of already chosen options before the
            // option data is bound; bindData is then called with true.
            optionAdapter.setQuizzIndexList(((BeikaoClozeWordAct) getActivity()).beikaoOptionList);
        }
        optionAdapter.bindData(true, questionEntity.getOption());
        headerFooterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        ArrayList<String> reply = new ArrayList<>();
        // The position becomes a letter reply, so 0 gives "A" and 2 gives "C". It replaces any
        // earlier reply with a one-item list.
        reply.add(String.valueOf((char) ('A' + position)));
        questionEntity.setReply(reply);
        //填充空格
        if (getActivity() != null) {
            // The option text at the same position is recorded by the activity and written into
            // its current blank, the adapter's used-option list is refreshed, and progress is
            // saved, in that order.
            String option = questionEntity.getOption().get(position);
            ((BeikaoClozeWordAct) getActivity()).addOptionClickRecord(option);
            ((BeikaoClozeWordAct) getActivity()).setBlankText(option);
            optionAdapter.setQuizzIndexList(((BeikaoClozeWordAct) getActivity()).beikaoOptionList);
            ((BeikaoClozeWordAct) getActivity()).saveProgress();
        }
        headerFooterAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新数据
     */
    public void refresh() {
        // Re-reads the activity's option list and redraws the grid; it does nothing when the
        // fragment is detached.
        if (getActivity() != null) {
            optionAdapter.setQuizzIndexList(((BeikaoClozeWordAct) getActivity()).beikaoOptionList);
            headerFooterAdapter.notifyDataSetChanged();
        }
    }

}
