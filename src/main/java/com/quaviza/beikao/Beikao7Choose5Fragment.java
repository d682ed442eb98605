/*
 * Shows one question's options as a RecyclerView list and ties it to the host activity,
 * Beikao7Choose5Act. Arguments go in through newInstance. onAttach picks up the host's listeners,
 * onCreateView inflates the list and footer bindings, and onActivityCreated builds the adapters
 * from the mode. In exam mode, a tapped option becomes the reply letter. That text goes to the
 * host's blank, progress is saved, and the next page is requested. The other modes add a footer
 * with the answer, analysis, statistics and translation. The host's beikaoOptionList is shared
 * with the option adapter, and refresh() re-pushes it.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.HeaderFooterAdapter;
import com.quaviza.beikao.adapter.BeikaoClozeWordOptionAdapter;
import com.quaviza.beikao.entity.QuestionMsg;
import com.quaviza.fragment.AbRefreshFragment;
import com.velviria.databinding.FooterOptionAnswerBinding;
import com.velviria.databinding.ViewRecyclerviewBinding;

import java.util.ArrayList;
import java.util.List;

public class Beikao7Choose5Fragment extends AbRefreshFragment implements BaseRecyclerAdapter.OnItemClickListener {
    private ViewRecyclerviewBinding binding;
    private static final String KEY_QUESTION = "QuestionEntity";
    private static final String KEY_MODE = "mode";
    private FooterOptionAnswerBinding footOptionAnswerBinding;
    BeikaoBaseActivity.MODE mode;
    QuestionMsg questionEntity;
    OnRequestNextPageListener requestNextlistener;

    /**
     * Mode and question are stored in the arguments Bundle, which onActivityCreated reads back. A
     * fragment built without this factory has null arguments and fails there.
     */
    public static Beikao7Choose5Fragment newInstance(QuestionMsg entiy, BeikaoBaseActivity.MODE mode) {
        Beikao7Choose5Fragment fragment = new Beikao7Choose5Fragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_QUESTION, entiy);
        bundle.putSerializable(KEY_MODE, mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int bindView() {
        // No layout id is returned; the view comes from the binding inflated in onCreateView.
        return View.NO_ID;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ViewRecyclerviewBinding.inflate(inflater);
        // The footer is inflated with no parent so it can be handed to the HeaderFooterAdapter
        // later. Only the non-exam modes ever attach it.
        footOptionAnswerBinding = FooterOptionAnswerBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both casts share one try. If the host lacks OnRequestNextPageListener, the second cast
        // never runs and both listeners can stay null, which is why each is null-checked before
        // use.
        try {
            requestNextlistener = (OnRequestNextPageListener) activity;
            fragmentViewInflateListener = (OnFragmentViewInflateListener) activity;
        } catch (ClassCastException e) {

        }
    }

    OnFragmentViewInflateListener fragmentViewInflateListener;
    BeikaoClozeWordOptionAdapter optionAdapter;
    HeaderFooterAdapter<BeikaoClozeWordOptionAdapter> headerFooterAdapter;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mode = (BeikaoBaseActivity.MODE) getArguments().getSerializable(KEY_MODE);
        questionEntity = getArguments().getParcelable(KEY_QUESTION);
        optionAdapter = new BeikaoClozeWordOptionAdapter(mode,questionEntity);

        headerFooterAdapter = new HeaderFooterAdapter<>(optionAdapter);

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        String questionStatistics = questionEntity.getInfo();
        // Placeholder shown as the user's answer when the reply list is empty.
        String answer = "未作答";

        // Review and the four listing modes build the same footer. Exam mode wires clicks instead,
        // so only exam mode reacts to taps, and any other mode value gets neither.
        switch (mode) {
            case MODE_REVIEW://解析模式
                footOptionAnswerBinding.questionAnalysis.setText(questionEntity.getAnalyze());
                if (!TextUtils.isEmpty(questionStatistics)) {
                    footOptionAnswerBinding.questionStatistics.setText(questionStatistics);
                } else {
                    footOptionAnswerBinding.questionStatisticsTitle.setVisibility(View.GONE);
                    footOptionAnswerBinding.questionStatistics.setVisibility(View.GONE);
                }
                // Only the first reply entry is shown; an empty reply list falls back to the
                // placeholder.
                String userAnswer1 = questionEntity.getReply().isEmpty() ? answer : questionEntity.getReply().get(0);
                footOptionAnswerBinding.questionAnswer.setText(BeikaoBaseActivity.getAnswerNoticeSentence(userAnswer1, questionEntity.getAnswer()));
                if (getActivity() != null) {
                    // The cast assumes the host is Beikao7Choose5Act. The translation comes from
                    // the host's questionInfo, not from this question, and both views are hidden
                    // when it is empty.
                    String questionTranslate = ((Beikao7Choose5Act) getActivity()).questionInfo.getArticle_cn();
                    if (!TextUtils.isEmpty(questionTranslate)) {
                        footOptionAnswerBinding.tv1.setVisibility(View.VISIBLE);
                        footOptionAnswerBinding.tvTranslation.setVisibility(View.VISIBLE);
                        footOptionAnswerBinding.tvTranslation.setText(questionTranslate);
                    } else {
                        footOptionAnswerBinding.tv1.setVisibility(View.GONE);
                        footOptionAnswerBinding.tvTranslation.setVisibility(View.GONE);
                    }
                }
                headerFooterAdapter.addFooter(footOptionAnswerBinding.getRoot());
                break;
            case MODE_ERRROR://错题
            case MODE_COLLECT: //收藏
            case MODE_HISTORY:
            case MODE_VIEW_ALL:
                String userAnswer4 = questionEntity.getReply().isEmpty() ? answer : questionEntity.getReply().get(0);
                footOptionAnswerBinding.questionAnswer.setText(BeikaoBaseActivity.getAnswerNoticeSentence(userAnswer4, questionEntity.getAnswer()));
                footOptionAnswerBinding.questionAnalysis.setText(questionEntity.getAnalyze());
                if (!TextUtils.isEmpty(questionStatistics)) {
                    footOptionAnswerBinding.questionStatistics.setText(questionStatistics);
                } else {
                    footOptionAnswerBinding.questionStatisticsTitle.setVisibility(View.GONE);
                    footOptionAnswerBinding.questionStatistics.setVisibility(View.GONE);
                }
                if (getActivity() != null) {
                    String questionTranslate = ((Beikao7Choose5Act) getActivity()).questionInfo.getArticle_cn();
                    if (!TextUtils.isEmpty(questionTranslate)) {
                        footOptionAnswerBinding.tv1.setVisibility(View.VISIBLE);
                        footOptionAnswerBinding.tvTranslation.setVisibility(View.VISIBLE);
                        footOptionAnswerBinding.tvTranslation.setText(questionTranslate);
                    } else {
                        footOptionAnswerBinding.tv1.setVisibility(View.GONE);
                        footOptionAnswerBinding.tvTranslation.setVisibility(View.GONE);
                    }
                }
                headerFooterAdapter.addFooter(footOptionAnswerBinding.getRoot());
                break;
            case MODE_EXAM://考试模式
                // Without this listener onItemClick is never called, so non-exam modes stay
                // read-only.
                optionAdapter.setOnItemClickListener(this);
                break;
        }

        if (fragmentViewInflateListener != null) {
            // The host is notified before the adapter is attached, so the RecyclerView it receives
            // has no adapter yet.
            fragmentViewInflateListener.onFragmentViewInflate(this, binding.recyclerview);
        }
        binding.recyclerview.setAdapter(headerFooterAdapter);
        if (getActivity() != null) {
            // The option adapter gets the host's shared selection list before data is bound.
            optionAdapter.setQuizzIndexList(((Beikao7Choose5Act) getActivity()).beikaoOptionList);
        }
        optionAdapter.bindData(true, questionEntity.getOption());
        headerFooterAdapter.notifyDataSetChanged();
    }


    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder vh, View v, int position) {
        // option index as letter: 0 -> 'A', 1 -> 'B', ...
        ArrayList<String> userAnswer1 = new ArrayList<>();
        // Position maps to a letter by character code, e.g. position 2 gives 65 + 2 = 67, which is
        // 'C'.
        userAnswer1.add(String.valueOf((char) (65 + position)));
        // Replaces any earlier reply with this single letter.
        questionEntity.setReply(userAnswer1);
        if (getActivity() != null) {
            // The option text at the tapped position is what the host records and writes into its
            // blank.
            String questionOptionContent = questionEntity.getOption().get(position);
            ((Beikao7Choose5Act) getActivity()).addOptionClickRecord(questionOptionContent);
            ((Beikao7Choose5Act) getActivity()).setBlankText(questionOptionContent);
            // The host's list is handed to the adapter again after the two host calls, so the
            // redraw below reflects the updated selection.
            optionAdapter.setQuizzIndexList(((Beikao7Choose5Act) getActivity()).beikaoOptionList);
            ((Beikao7Choose5Act) getActivity()).saveProgress();
        }
        headerFooterAdapter.notifyDataSetChanged();
        if (requestNextlistener != null) {
            // The second argument is the character code, e.g. 67 for 'C', not the list position.
            requestNextlistener.onNextPage(this, 65 + position);
        }
    }

    /**
     * Lets the host push its current selection list into the adapter and redraw. It does nothing
     * while detached from an activity.
     */
    public void refresh() {
        if (getActivity() != null) {
            optionAdapter.setQuizzIndexList(((Beikao7Choose5Act) getActivity()).beikaoOptionList);
            headerFooterAdapter.notifyDataSetChanged();
        }
    }
}
