/*
 * Builds a paragraph-ordering question from a list of QuestionMsg entries, one entry per blank,
 * and shows the blanks as a three-column grid in the header above a five-column grid of lettered
 * options. onActivityCreated joins the entries' answers into one answer string and reads the
 * letters already given in the first entry's description as fixed answers; both are shared by the
 * head and option adapters. In exam mode, tapping an option places its letter into a blank, writes
 * every blank back to its entry's reply list and asks the host activity to save progress. In the
 * other modes a footer shows the reply against the answer, the analysis of the tapped blank,
 * statistics and a translation.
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
import com.quaviza.beikao.adapter.ParagraphSortHeadAdapter;
import com.quaviza.beikao.adapter.ParagraphSortOptionAdapter;
import com.quaviza.beikao.entity.BeikaoOption;
import com.quaviza.beikao.entity.QuestionMsg;
import com.quaviza.fragment.AbRefreshFragment;
import com.velviria.databinding.FooterOptionAnswerBinding;
import com.velviria.databinding.HeadParagraphSortBinding;
import com.velviria.databinding.ViewRecyclerviewBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The host is expected to be a BeikaoParagraphSortAct, because the read-only modes and onItemClick
 * cast getActivity() to it.
 */
public class BeikaoParagraphSortFragment extends AbRefreshFragment implements BaseRecyclerAdapter.OnItemClickListener {

    private static final String KEY_QUESTION = "QuestionEntity";
    private static final String KEY_MODE = "mode";

    /**
     * Either listener stays null when the host does not implement its interface, and every use of
     * fragmentViewInflateListener checks for null first.
     */
    OnFragmentViewInflateListener fragmentViewInflateListener;
    OnRequestNextPageListener requestNextlistener;

    private ViewRecyclerviewBinding binding;
    private HeadParagraphSortBinding headParagraphSortBinding;
    private FooterOptionAnswerBinding footOptionAnswerBinding;
    ArrayList<QuestionMsg> questionEntities;
    BeikaoBaseActivity.MODE mode;
    HeaderFooterAdapter<ParagraphSortOptionAdapter> headerFooterAdapter;
    /**
     * Concatenation of every entry's answer in list order; for example, entries answering "C", "A"
     * and "B" give "CAB".
     */
    private String answer;
    /**
     * One-letter strings found in the first entry's description; those letters are fixed, cannot
     * be picked and are skipped when the starting focus is set.
     */
    private List<String> knownAnswer;

    public static BeikaoParagraphSortFragment newInstance(ArrayList<QuestionMsg> question, BeikaoBaseActivity.MODE mode) {

        BeikaoParagraphSortFragment instance = new BeikaoParagraphSortFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_QUESTION, question);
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
        // Header and footer are inflated without a parent and attached to headerFooterAdapter
        // later in onActivityCreated; only the recycler view becomes the fragment's root.
        binding = ViewRecyclerviewBinding.inflate(inflater);
        footOptionAnswerBinding = FooterOptionAnswerBinding.inflate(inflater);
        headParagraphSortBinding = HeadParagraphSortBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the first cast fails, the second is never reached, so fragmentViewInflateListener
        // stays null even when the host implements it.
        try {
            requestNextlistener = (OnRequestNextPageListener) activity;
            fragmentViewInflateListener = (OnFragmentViewInflateListener) activity;
        } catch (ClassCastException ignored) {
        }
    }

    ParagraphSortHeadAdapter headAdapter;
    ParagraphSortOptionAdapter optionAdapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The arguments must be the bundle built by newInstance, and the entry list must be
        // non-empty because its first element is read below.
        mode = (BeikaoBaseActivity.MODE) getArguments().getSerializable(KEY_MODE);
        questionEntities = getArguments().getParcelableArrayList(KEY_QUESTION);
        StringBuilder builder = new StringBuilder();
        for (QuestionMsg questionEntity : questionEntities) {
            builder.append(questionEntity.getAnswer());
        }
        answer = builder.toString();
        // Statistics text and known letters come from the first entry only.
        String info = questionEntities.get(0).getInfo();

        // For example, a description "A _ _ D" yields ["A", "D"].
        knownAnswer = extractLettersByRegex(questionEntities.get(0).getQuestion_desc());
        optionAdapter = new ParagraphSortOptionAdapter(mode, answer, knownAnswer);

        headerFooterAdapter = new HeaderFooterAdapter<>(optionAdapter);
        binding.recyclerview.setLayoutManager(new GridLayoutManager(context, 5));

        headerFooterAdapter.addHeader(headParagraphSortBinding.getRoot());
        headParagraphSortBinding.rcvHead.setLayoutManager(new GridLayoutManager(context, 3));
        headAdapter = new ParagraphSortHeadAdapter(mode, answer, knownAnswer);
        headParagraphSortBinding.rcvHead.setAdapter(headAdapter);
        // optionList mirrors questionEntities one to one: each blank takes its entry's first
        // reply, or "" when there is none.
        List<BeikaoOption> optionList = new ArrayList<>();

        // Unanswered blanks add a space here, so replies "B", none, "A" give "B A"; when every
        // blank is empty the trimmed string is empty and noAnswerStr is shown instead.
        StringBuilder builderOption = new StringBuilder();
        for (QuestionMsg questionEntity : questionEntities) {
            BeikaoOption option = new BeikaoOption();
            if (!questionEntity.getReply().isEmpty()) {
                builderOption.append(questionEntity.getReply().get(0));
                option.setOption(questionEntity.getReply().get(0));
            } else {
                builderOption.append(" ");
                option.setOption("");
            }
            optionList.add(option);
        }
        String noAnswerStr = "未作答";
        switch (mode) {
            case MODE_REVIEW:
                // Tapping a blank shows that entry's analysis; the statistics row shows the first
                // entry's info, or is hidden when info is empty.
                headAdapter.setOnItemClickListener((adapter, holder, view, position) -> {
                    //答案解析
                    footOptionAnswerBinding.questionAnalysis.setText(questionEntities.get(position).getAnalyze());
                    if (!TextUtils.isEmpty(info)) {
                        footOptionAnswerBinding.questionStatistics.setText(info);
                    } else {
                        footOptionAnswerBinding.questionStatisticsTitle.setVisibility(View.GONE);
                        footOptionAnswerBinding.questionStatistics.setVisibility(View.GONE);
                    }

                });
                headAdapter.bindData(true, optionList);
                // The listener is fired once by hand for blank 0 so the footer shows the first
                // analysis without a tap; holder and view are passed as null, and the lambda does
                // not read them.
                headAdapter.getOnItemClickListener().onItemClick(headAdapter, null, null, 0);
                //答案
                footOptionAnswerBinding.questionAnswer.setText(BeikaoBaseActivity.
                        getAnswerNoticeSentence(TextUtils.isEmpty(builderOption.toString().trim()) ? noAnswerStr : builderOption.toString(), answer));
                if (getActivity() != null) {
                    // The translation comes from the host's questionInfo; both translation views
                    // are hidden when it is empty.
                    String articleCn = ((BeikaoParagraphSortAct) getActivity()).questionInfo.getArticle_cn();
                    if (!TextUtils.isEmpty(articleCn)) {
                        footOptionAnswerBinding.tv1.setVisibility(View.VISIBLE);
                        footOptionAnswerBinding.tvTranslation.setVisibility(View.VISIBLE);
                        footOptionAnswerBinding.tvTranslation.setText(articleCn);
                    } else {
                        footOptionAnswerBinding.tv1.setVisibility(View.GONE);
                        footOptionAnswerBinding.tvTranslation.setVisibility(View.GONE);
                    }
                }

                // The footer is added only in the read-only modes; exam mode shows no answers.
                headerFooterAdapter.addFooter(footOptionAnswerBinding.getRoot());
                break;
            // These modes fill the same footer as review mode, with the answer line set before the
            // click listener instead of after.
            case MODE_ERRROR:
            case MODE_COLLECT:
            case MODE_HISTORY:
            case MODE_VIEW_ALL:
                //答案
                footOptionAnswerBinding.questionAnswer.setText(BeikaoBaseActivity.
                        getAnswerNoticeSentence(TextUtils.isEmpty(builderOption.toString().trim()) ? noAnswerStr : builderOption.toString(), answer));

                headAdapter.setOnItemClickListener((adapter, holder, view, position) -> {
                    //答案解析
                    footOptionAnswerBinding.questionAnalysis.setText(questionEntities.get(position).getAnalyze());
                    if (!TextUtils.isEmpty(info)) {
                        footOptionAnswerBinding.questionStatistics.setText(info);
                    } else {
                        footOptionAnswerBinding.questionStatisticsTitle.setVisibility(View.GONE);
                        footOptionAnswerBinding.questionStatistics.setVisibility(View.GONE);
                    }
                });

                headAdapter.bindData(true, optionList);
                headAdapter.getOnItemClickListener().onItemClick(headAdapter, null, null, 0);
                if (getActivity() != null) {
                    String articleCn = ((BeikaoParagraphSortAct) getActivity()).questionInfo.getArticle_cn();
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
            // Moves the starting focus past blanks that hold a known letter. The loop stops at the
            // first blank without one, or at the last blank.
            case MODE_EXAM:
                //已知 单词
                //得到focusIndex
                while (knownAnswer.contains(optionList.get(headAdapter.getFocusIndex()).getOption())) {
                    //未到结尾，焦点后移
                    if (headAdapter.getFocusIndex() + 1 < optionList.size())
                        headAdapter.setFocusIndex(headAdapter.getFocusIndex() + 1);
                    else
                        break;
                }
                // The focus loop reads optionList directly, so the list can be bound after the
                // focus index is moved.
                headAdapter.bindData(true, optionList);

                // Tapping a blank moves the focus to it unless it holds a known letter; the mode
                // check inside always holds in this case.
                headAdapter.setOnItemClickListener((adapter, holder, view, position) -> {
                    BeikaoOption item = headAdapter.getItem(position);
                    if (mode == BeikaoBaseActivity.MODE.MODE_EXAM) {
                        if (!knownAnswer.contains(item.getOption())) {
                            headAdapter.setFocusIndex(position);
                        }
                    }
                });
                // Option taps in exam mode are handled by onItemClick below.
                optionAdapter.setOnItemClickListener(this);
                if (fragmentViewInflateListener != null) {
                    fragmentViewInflateListener.onFragmentViewInflate(this,
                            binding.recyclerview);
                }

                break;
            default:
                break;
        }
        // The host is notified once in every mode (exam mode in its own case), after header and
        // footer are added and before the adapter is set.
        if (fragmentViewInflateListener != null && mode != BeikaoBaseActivity.MODE.MODE_EXAM) {
            fragmentViewInflateListener.onFragmentViewInflate(this,
                    binding.recyclerview);
        }
        binding.recyclerview.setAdapter(headerFooterAdapter);
        // Only exam mode binds the option grid; letters already placed in blanks are marked as
        // used first.
        if (mode == BeikaoBaseActivity.MODE.MODE_EXAM) {
            optionAdapter.setUsedOptions(headAdapter.options());
            optionAdapter.bindData(true, questionEntities);
        }
        headerFooterAdapter.notifyDataSetChanged();
    }

    /**
     * Returns each ASCII letter of input as a one-letter string, in order and with duplicates
     * kept; for example, "1.C 3.A" gives ["C", "A"].
     */
    private List<String> extractLettersByRegex(String input) {
        // 正则表达式模式，匹配任意字母
        String pattern = "[A-Za-z]";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(input);

        // 提取字母
        List<String> results = new ArrayList<>();
        while (matcher.find()) {
            // The pattern matches exactly one character, so charAt(0) is the whole match.
            results.add(String.valueOf(matcher.group().charAt(0)));
        }
        return results;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Maps the tapped position to a letter one step back from 'A' + position: position 1 gives
        // "A" and position 3 gives "C".
        String optionStr = String.valueOf((char) (position + 'A' - 1));
        //如果是已知答案，不可添加
        if (knownAnswer.contains(optionStr)) return;
        // The letter is cleared first and then placed, both through the head adapter; the focus
        // index saved below is read after these calls.
        headAdapter.clearSelect(optionStr);
        headAdapter.selectToBlank(optionStr);
        headAdapter.notifyDataSetChanged();

        // The used set is taken again from the blanks after the placement, so the option grid
        // matches what the blanks now hold.
        optionAdapter.setUsedOptions(headAdapter.options());
        optionAdapter.notifyDataSetChanged();
        headerFooterAdapter.notifyDataSetChanged();

        // Each blank is written back to the entry at the same index: a letter becomes a
        // one-element reply list, an empty blank becomes an empty list, which onActivityCreated
        // reads as unanswered.
        for (int i = 0; i < headAdapter.dataList.size(); i++) {
            BeikaoOption option = headAdapter.dataList.get(i);
            ArrayList<String> results = new ArrayList<>();
            if (!TextUtils.isEmpty(option.getOption()))
                results.add(option.getOption());
            questionEntities.get(i).setReply(results);
        }

        // Progress is saved with the head adapter's current focus index, and only while attached
        // to the host.
        if (getActivity() != null) {
            ((BeikaoParagraphSortAct) getActivity()).saveProgress(headAdapter.getFocusIndex());
        }
    }

    /**
     * Kept so the host can call refresh on this fragment; it changes nothing here.
     */
    public void refresh() {

    }
}
