/*
 * Shows one single-choice question in a list, with the question text in a header and, outside exam
 * mode, a footer with the answer, analysis and statistics. getInstance stores mode, exam type,
 * column id and topic id in the arguments, and onActivityCreated builds the list and starts
 * getData. getData loads a TopicQuestionEntity, reports it to the host activity and fills the
 * views through processData. In exam mode a tapped option is marked and sent to the host as an
 * option identifier, and the checked position is saved back into the arguments under "Choice" when
 * the fragment is hidden.
 */
package com.quaviza.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.activity.ExaminationBaseActivity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.HeaderFooterAdapter;
import com.quaviza.adapter.OptionAnswerAdapter;
import com.quaviza.entity.QuestionEntity;
import com.quaviza.entity.TopicQuestionEntity;
import com.quaviza.entity.TopicQuestionPresenter;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.velviria.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 单选 Fragment
 * <p>
 * 1.支持单选
 */
public class VocabularyRadioFragment extends AbRefreshFragment implements BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Argument keys shared by getInstance and every later read of getArguments().
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_MODE = "mode";
    private static final String KEY_TOPIC_ID = "topicId";
    private static final String KEY_COLUMN_ID = "columnid";
    @SuppressWarnings("FieldCanBeLocal")
    View footView;
    @SuppressWarnings("FieldCanBeLocal")
    View haderView;
    RecyclerView recyclerView;
    OptionAnswerAdapter adapter;
    HeaderFooterAdapter<OptionAnswerAdapter> headerFooterAdapter;
    RecyclerView.LayoutManager layoutManager;
    TextView
            question,
            question_source,
            question_Analysis,
            question_statistics,
            tvTranslation,
            question_answer,
            question_title;

    private ExaminationBaseActivity.MODE mode;
    private OnFragmentDataChangeListener onFragmentDataChangeListener;
    private OnRequestNextPageListener onRequestNextPageListener;
    /**
     * Last loaded topic; it stays null until a load succeeds, and processData checks for that.
     */
    private TopicQuestionEntity entity;

    /**
     * @param mode      模式
     * @param type      考试类型id
     * @param columnid  过关类型id
     * @param topicId   第几关
     * @return Fragment
     */
    public static VocabularyRadioFragment getInstance(ExaminationBaseActivity.MODE mode, int type, int columnid, int topicId) {
        VocabularyRadioFragment instance = new VocabularyRadioFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_MODE, mode);
        bundle.putInt(KEY_TYPE, type);
        bundle.putInt(KEY_TOPIC_ID, topicId);
        bundle.putInt(KEY_COLUMN_ID, columnid);
        instance.setArguments(bundle);
        return instance;
    }


    @Override
    protected int bindView() {
        return R.layout.fragment_vocabulary_radio;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Mode is read first because the adapter, the footer and the choice of data source all
        // depend on it.
        mode = (ExaminationBaseActivity.MODE) getArguments().getSerializable(KEY_MODE);

        recyclerView = findViewById(R.id.recyclerview);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin5Divider(context, true));

        // The header is inflated without a parent and handed to the wrapping adapter, which shows
        // it above the options.
        haderView = View.inflate(context, R.layout.header_option_answer, null);
        question = haderView.findViewById(R.id.question);
        question_source = findViewById(R.id.question_source);

        // The wrapped adapter holds only the options; list positions seen through
        // headerFooterAdapter include the header.
        adapter = new OptionAnswerAdapter(mode, getArguments().getInt(KEY_TYPE), "");
        headerFooterAdapter = new HeaderFooterAdapter<>(adapter);
        headerFooterAdapter.addHeader(haderView);



        switch (mode) {
            case MODE_EXAM:
                adapter.setOnItemClickListener(this);
                // Restores a choice saved by setUserVisibleHint; with nothing saved the default -1
                // plus 1 gives 0.
                adapter.setCheckedItemPosition(getArguments().getInt("Choice", -1) + 1);
                break;
            case MODE_REVIEW:
            case MODE_ERRROR:
            case MODE_COLLECT:
            case MODE_HISTORY:
            case MODE_VIEW_ALL:
                // Inflating against recyclerView with attach set to false gives the footer list
                // layout params without adding it twice.
                footView = LayoutInflater.from(context).inflate(R.layout.footer_option_answer, recyclerView, false);
                headerFooterAdapter.addFooter(footView);
                question_answer = footView.findViewById(R.id.question_answer);
                tvTranslation = footView.findViewById(R.id.tvTranslation);
                question_Analysis = footView.findViewById(R.id.question_Analysis);
                question_statistics = footView.findViewById(R.id.question_statistics);
                break;
        }
        // The adapter is set after the header and footer are added, so the first layout already
        // includes them.
        recyclerView.setAdapter(headerFooterAdapter);
        getData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only exam mode saves a choice, and only when the fragment goes out of view. The catch
        // covers calls made before onActivityCreated, when adapter is still null.
        if (mode == ExaminationBaseActivity.MODE.MODE_EXAM && !isVisibleToUser) {
            try {
                getArguments().putInt("Choice", adapter.getCheckedItemPosition());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement both listener interfaces. If the first cast fails,
            // the second is skipped and both listeners stay null, which later code checks for.
            onFragmentDataChangeListener = (OnFragmentDataChangeListener) activity;
            onRequestNextPageListener = (OnRequestNextPageListener) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }


    private void getData() {
        // Exam and review modes read the topic through an observable keyed only by topic id. Other
        // modes ask ExaminationBaseActivity.getQuestions with mode, type, column id and topic id.
        if (mode == ExaminationBaseActivity.MODE.MODE_EXAM || mode == ExaminationBaseActivity.MODE.MODE_REVIEW) {
            ExaminationBaseActivity.getContentByTopicId(getArguments().getInt(KEY_TOPIC_ID)).subscribe(new SimpleSubscriber<TopicQuestionEntity>() {
                @Override
                public void onNext(TopicQuestionEntity topicQuestionEntity) {
                    // A null topic is ignored, so the views keep their empty state.
                    if (topicQuestionEntity == null) return;
                    entity = topicQuestionEntity;
                    if (onFragmentDataChangeListener != null) {
                        // The listener gets the same object that processData then changes, so it
                        // later sees the set topicid and columnid.
                        onFragmentDataChangeListener.onDataChange(VocabularyRadioFragment.this, entity);
                    }
                    processData();
                }
            });

        } else {
            ExaminationBaseActivity.getQuestions(mode,
                    getArguments().getInt(KEY_TYPE, 0),
                    getArguments().getInt(KEY_COLUMN_ID, 0),
                    getArguments().getInt(KEY_TOPIC_ID, 0),
                    new RequestCallBack<TopicQuestionEntity>() {

                        @Override
                        public void onSuccess(ResponseInfo<TopicQuestionEntity> responseInfo) {
                            if (responseInfo != null && responseInfo.result != null) {
                                entity = responseInfo.result;
                                if (onFragmentDataChangeListener != null) {
                                    onFragmentDataChangeListener.onDataChange(VocabularyRadioFragment.this, responseInfo.result);
                                }
                                processData();
                            }
                        }
                    });
        }
    }

    /**
     * Only the first question of the topic is shown. Any exception, such as a null option list or
     * an exam type outside EXAMTITLES, is caught and printed, which can leave views partly filled.
     */
    private void processData() {
        try {
            if (entity != null && entity.questions != null && !entity.questions.isEmpty()) {
                QuestionEntity questionEntity = entity.questions.get(0);
                // Copies the topic id into the question and the column id from the arguments into
                // the topic before the views are filled.
                questionEntity.setTopicid(entity.topicid);
                entity.columnid = getArguments().getInt(KEY_COLUMN_ID, 0);
                // The exam type from the arguments is used directly as an index into EXAMTITLES.
                String examTitle = ExaminationBaseActivity.EXAMTITLES[getArguments().getInt(KEY_TYPE, 0)];
                question_source.setText(entity.source + "•" + examTitle);
                // For exam type 14, option words found in the question are underlined.
                if (getArguments().getInt(KEY_TYPE) == 14) {
                    // underline every option word that appears in the question
                    ArrayList<String> options = questionEntity.getOption();
                    StringBuilder pattern = new StringBuilder("\\b(");
                    for (int i = 0, size = options.size(); i < size; i++) {
                        // Pattern.quote makes each option match literally. For options "cat" and
                        // "dog", the regex is \b(\Qcat\E|\Qdog\E)\b, so "cat" in "concatenate" is
                        // not matched.
                        pattern.append(Pattern.quote(options.get(i)));
                        if (i < size - 1)
                            pattern.append("|");
                    }
                    pattern.append(")\\b");
                    Matcher matcher = Pattern.compile(pattern.toString()).matcher(questionEntity.getQuestion());
                    SpannableString spannableString = SpannableUtils.setTextUnderline(questionEntity.getQuestion(), matcher);



                    question.setText(spannableString);
                } else {
                    question.setText(questionEntity.getQuestion());
                }
                adapter.setCorrectOption(questionEntity.getAnswer());
                adapter.bindData(true, questionEntity.getOption());
                switch (mode) {
                    case MODE_EXAM:
                        // Registers the click listener again, in addition to the one set in
                        // onActivityCreated.
                        adapter.setOnItemClickListener(this);
                        break;
                    case MODE_REVIEW:
                        // Concatenating with "" turns a null analysis or statistics value into the
                        // text "null" rather than throwing.
                        question_Analysis.setText("" + questionEntity.getAnaly());
                        question_statistics.setText("" + questionEntity.statistical_msg);
                        QuestionEntity questionOption = null;
                        try {
                            // The saved choice for review comes from TopicQuestionPresenter by
                            // question id. If that lookup throws, questionOption stays null and
                            // the answer line below receives an empty choice.
                            questionOption = TopicQuestionPresenter.getQuestionOption(questionEntity.getQid());
                            adapter.setCheckedItemPosition(questionOption.getChoice());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        question_answer.setText(ExaminationBaseActivity.getAnswerNoticeSentence(questionOption != null ? questionOption.choice : "", questionEntity.getAnswer()));

                        break;
                    case MODE_ERRROR:
                    case MODE_COLLECT:
                    case MODE_HISTORY:
                    case MODE_VIEW_ALL:
                        question_answer.setText(ExaminationBaseActivity.getAnswerNoticeSentence(questionEntity.choice, questionEntity.getAnswer()));
                        question_statistics.setText("" + questionEntity.statistical_msg);
                        // In these modes the analysis is rendered as HTML, while review mode shows
                        // it as plain text.
                        question_Analysis.setText(Html.fromHtml("" + questionEntity.getAnaly()));
                        adapter.setCheckedItemPosition(questionEntity.getChoice());
                        break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // The position comes from the wrapping adapter, so it counts the header.
        this.adapter.setCheckedItemPosition(position);
        // The wrapping adapter is notified so that its header and footer positions stay
        // consistent.
        headerFooterAdapter.notifyDataSetChanged();

        if (onRequestNextPageListener != null) {
            // The header count is subtracted to index OPTIONS_IDENTIFY: with one header, a tap at
            // list position 1 selects identifier index 0.
            onRequestNextPageListener.onNextPage(this, OptionAnswerAdapter.OPTIONS_IDENTIFY[position - headerFooterAdapter.getHeaderCount()]);
        }
    }
}
