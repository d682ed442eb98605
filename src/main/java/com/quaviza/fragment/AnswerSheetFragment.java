/*
 * Shows the answer sheet for one exam topic as a grid, runs the timer in the host activity's title
 * bar and submits the answers. The caller hands in the topic with setTopicQuestionEntity and the
 * cells with refreshUI. Tapping a cell asks the host activity, through the page-change listener it
 * is expected to implement, to move to that page. Submitting pairs each question with the cell at
 * the same index and posts them as JSON. On success it saves history, opens the result screen,
 * updates the column's topic queue and the stored topic status, then finishes the activity. On
 * failure it restarts the timer so the exam can go on.
 */
package com.quaviza.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaviza.activity.ExaminationBaseActivity;
import com.quaviza.activity.LoadingDialog;
import com.quaviza.activity.ReadingComprehResult;
import com.quaviza.adapter.AnswerSheetAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.daomanager.ExamDaoManager;
import com.quaviza.entity.AnswerSheetEntity;
import com.quaviza.entity.QuestionEntity;
import com.quaviza.entity.TopicQuestionEntity;
import com.quaviza.entity.TopicQuestionPresenter;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.ExamTopicIdManager;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.velviria.R;

import java.util.List;

/**
 * 答题卡界面
 */

public class AnswerSheetFragment extends AbRefreshFragment implements BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Bundle keys written by newInstance and read back at submit time, each read defaulting to 0
     * when absent.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_COLUMN_ID = "columnid";
    private static final String KEY_SEARCHTYPE = "searchtype";

    RecyclerView answerRecyclerView;
    AnswerSheetAdapter answerSheetAdapter;

    Button submit;

    AbRefreshFragment.OnRequestPageChangeListener onRequestPageChangeListener;

    TopicQuestionEntity topicQuestionEntity;

    public AnswerSheetFragment() {
        super();
    }

    /**
     * Puts type, column id and search type into the arguments Bundle, which synchronousData and
     * the submit callback read back later.
     */
    public static AnswerSheetFragment newInstance(int type, int columnId, int searchType) {
        AnswerSheetFragment answerSheetFragment = new AnswerSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putInt(KEY_COLUMN_ID, columnId);
        bundle.putInt(KEY_SEARCHTYPE, searchType);
        answerSheetFragment.setArguments(bundle);
        return answerSheetFragment;
    }

    /**
     * Must be set before submit; synchronousData does nothing while this is null or its questions
     * list is null.
     */
    public void setTopicQuestionEntity(TopicQuestionEntity topicQuestionEntity) {
        this.topicQuestionEntity = topicQuestionEntity;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // If the activity does not implement the listener, the failed cast is only printed and
            // the listener stays null, so onItemClick ignores taps.
            onRequestPageChangeListener = (AbRefreshFragment.OnRequestPageChangeListener) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it timerBase and topicQuestionEntity, across configuration
        // changes of the activity.
        setRetainInstance(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        answerRecyclerView = (RecyclerView) findViewById(R.id.answer_recyclerView);
        // Two cells per row.
        answerRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        answerRecyclerView.addItemDecoration(ItemDecorationUtils.getCommTrans10Divider(context, false));
        answerRecyclerView.setAdapter(answerSheetAdapter = new AnswerSheetAdapter());
        answerSheetAdapter.setOnItemClickListener(this);

        try {
            // Any exception from this lookup is swallowed and the timer stays null; every later
            // use of it checks for null.
            activityTitleTimer = (Chronometer) getActivity().findViewById(R.id.title_timer);
        } catch (Exception e) {
        }
        if (activityTitleTimer != null) {
            activityTitleTimer.setVisibility(View.VISIBLE);
            // The base is set when this sheet is first shown and kept when the view is recreated,
            // so elapsed time counts from that first showing.
            if (timerBase == 0) {
                timerBase = SystemClock.elapsedRealtime();
            }
            activityTitleTimer.setBase(timerBase);
            activityTitleTimer.start();
        }

        submit = (Button) findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping first freezes the shown time, so the minute and seconds read in
                // synchronousData match the moment of submitting.
                if (activityTitleTimer != null) {
                    activityTitleTimer.stop();
                }
                synchronousData();
            }
        });
    }

    private Chronometer activityTitleTimer;

    private long timerBase;

    private void synchronousData() {
        // Without a topic, its questions or the adapter there is nothing to pair, so nothing is
        // sent.
        if (topicQuestionEntity == null || topicQuestionEntity.questions == null || answerSheetAdapter == null) {
            return;
        }
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        // Question i is paired with adapter row i. A question whose row is null gets no choice and
        // no JSON entry, so with 5 questions and row 3 null the array holds 4 entries.
        for (int i = 0; i < topicQuestionEntity.questions.size(); i++) {
            QuestionEntity questionEntity = topicQuestionEntity.questions.get(i);
            if (questionEntity != null) {
                // Copies the topic id onto each question so the questions saved in saveHistory
                // carry their topic.
                questionEntity.setTopicid(topicQuestionEntity.topicid);
                AnswerSheetEntity answerSheetEntity = answerSheetAdapter.getData(i);
                if (answerSheetEntity != null) {
                    // The choice is also written into the question so that saveHistory persists
                    // it.
                    questionEntity.setChoice(answerSheetEntity.choice);
                    JsonObject questionJsonObject = new JsonObject();
                    questionJsonObject.addProperty("qid", answerSheetEntity.qid);
                    questionJsonObject.addProperty("is_right", answerSheetEntity.is_rigth);
                    questionJsonObject.addProperty("choice", answerSheetEntity.choice);
                    jsonArray.add(questionJsonObject);
                }
            }
        }
        jsonObject.add("questions", jsonArray);
        jsonObject.addProperty("type", topicQuestionEntity.type);
        // Both values are read from the timer stopped in the click handler.
        jsonObject.addProperty("minute", ExaminationBaseActivity.getChronometerMinute(activityTitleTimer));
        jsonObject.addProperty("seconds", ExaminationBaseActivity.getChronometerSeconds(activityTitleTimer));
        jsonObject.addProperty("columnid", getArguments().getInt(KEY_COLUMN_ID, 0));
        jsonObject.addProperty("searchtype", getArguments().getInt(KEY_SEARCHTYPE, 0));
        // Posted under the name "exam_setexamlog". The callback's onStart shows the loading
        // dialog, and onFinish handles both outcomes.
        JVolleyUtils.getInstance().send("exam_setexamlog", jsonObject, new RequestCallBack<JsonObject>() {

            @Override
            public void onStart() {
                super.onStart();
                // Created once and reused on later submits, such as a retry after a failure.
                if (null == loadingDialog) {
                    loadingDialog = new LoadingDialog(getActivity());
                }
                loadingDialog.showLoading("提交中...");
            }

            // This is left empty because all post-submit work is in onFinish. That method returns
            // early when fromSuccess is false, leaving the exam open for another submit.
            @Override
            public void onSuccess(ResponseInfo<JsonObject> info) {

            }

            @Override
            public void onFinish(boolean fromSuccess) {
                super.onFinish(fromSuccess);
                // Failure path: hides the dialog and resumes the stopped timer, leaving the sheet
                // open for another submit.
                if (!fromSuccess) {
                    loadingDialog.dismissLoading();
                    if (activityTitleTimer != null) {
                        activityTitleTimer.start();
                    }
                    return;
                }
                // Saves locally while topicQuestionEntity is still in use. The steps after it,
                // launching results, updating the topic queue and status, then finishing the
                // activity, happen only on success.
                saveHistory(true);
                loadingDialog.dismissLoading();
                ReadingComprehResult.launch(context,
                        getArguments().getInt(KEY_TYPE, 0),
                        getArguments().getInt(KEY_COLUMN_ID, 0),
                        topicQuestionEntity.topicid,
                        getArguments().getInt(KEY_SEARCHTYPE, 0));
                // Drops the first queued topic id for this column, then marks this topic's stored
                // status as 1.
                ExamTopicIdManager.getInstance().removeFirstByColumnId(getArguments().getInt(KEY_COLUMN_ID, 0));
                ExamDaoManager.getInstance().updateStatusByTopicId(topicQuestionEntity.topicid, 1);
                getActivity().finish();
            }
        });
    }

    private void saveHistory(boolean finish) {
        try {
            topicQuestionEntity.finish = finish;
            if (activityTitleTimer != null) {
                // Takes the text before the first colon as minutes, e.g. "12:34" gives 12, and
                // empty text gives 0. If parsing throws, the catch below also skips both save
                // calls.
                topicQuestionEntity.take_minute = Integer.parseInt(TextUtils.isEmpty(activityTitleTimer.getText()) ? "0" : activityTitleTimer.getText().toString().split(":")[0]);
            }
            TopicQuestionPresenter.saveQuestions(topicQuestionEntity.questions);
            TopicQuestionPresenter.saveQuestionTopic(topicQuestionEntity);
        } catch (Exception e) {
        }
    }

    LoadingDialog loadingDialog;

    /**
     * Ignored when called before onActivityCreated has created the adapter; otherwise the list
     * goes to bindData with true.
     */
    public void refreshUI(List<AnswerSheetEntity> answerSheetEntities) {
        if (answerSheetAdapter == null) {
            return;
        }
        answerSheetAdapter.bindData(true, answerSheetEntities);
    }

    @Override
    protected int bindView() {
        return R.layout.fragment_answer_sheet;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        if (onRequestPageChangeListener != null) {
            // The tapped position is passed as the page to show, with direction LEFT.
            onRequestPageChangeListener.onRequestPage(this, position, AbRefreshFragment.Direction.LEFT);
        }
    }
}
