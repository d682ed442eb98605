/*
 * Shows a grid answer sheet for a cloze exercise and submits it. The column and topic ids travel
 * through the fragment arguments, while the question set arrives later through setReadContent and
 * feeds the grid adapter, whose cells mark which questions are answered. Taps on a cell are
 * handled by the host activity. Tapping submit stops the host's timer, saves the attempt locally,
 * then posts each question's choice and correctness as an exam_setexamlog request, and a
 * successful request opens the result screen and closes the host.
 */
package com.quaviza.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaviza.activity.ClozeWordActivity;
import com.quaviza.activity.ReadingComprehResult;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.daomanager.ExamDaoManager;
import com.quaviza.entity.QuestionEntity;
import com.quaviza.entity.TopicQuestionEntity;
import com.quaviza.entity.TopicQuestionPresenter;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.ExamTopicIdManager;
import com.quaviza.utils.LogUtil;
import com.velviria.R;

import java.util.ArrayList;

/**
 * readContent stays null until setReadContent is called; adapter setup and the upload check for
 * that case, and saveHistory catches the exception it causes.
 */
public class ClozeAnswerSheetFragment extends BaseFragment implements View.OnClickListener {
    private int topicId;
    private AnswerSheetAdapter answerSheetAdapter;
    private TopicQuestionEntity readContent;
    private GridView mGridView;
    private View mSubmit;
    private int columnId;

    /**
     * The ids are stored as arguments so that onCreate can read them back even after the system
     * recreates the fragment; topicId may later be replaced by setReadContent.
     */
    public static ClozeAnswerSheetFragment newInstance(int columnId, int topicid) {
        ClozeAnswerSheetFragment fragment = new ClozeAnswerSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("columnId", columnId);
        bundle.putInt("topicId", topicid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        columnId = getArguments().getInt("columnId");
        topicId = getArguments().getInt("topicId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cloze_answer_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSubmit = view.findViewById(R.id.submit);
        mGridView = (GridView) view.findViewById(R.id.gridView);
        // The host activity must implement AdapterView.OnItemClickListener, otherwise this cast
        // throws ClassCastException when the view is created.
        mGridView.setOnItemClickListener((AdapterView.OnItemClickListener) getActivity());
        mSubmit.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If setReadContent has not run yet, the adapter starts with a null list and gets the
        // questions later through setReadContent.
        if (readContent != null) {
            answerSheetAdapter = new AnswerSheetAdapter(getActivity(), readContent.questions);
        } else {
            answerSheetAdapter = new AnswerSheetAdapter(getActivity(), null);
        }
        mGridView.setAdapter(answerSheetAdapter);
    }

    /**
     * A null argument is ignored, keeping the previous content and topicId. The content's own
     * topic id replaces the one given at creation, so the status update and the result screen use
     * it.
     */
    public void setReadContent(TopicQuestionEntity readContent) {
        if (readContent != null) {
            this.readContent = readContent;
            topicId = readContent.topicid;
            if (answerSheetAdapter != null) {
                answerSheetAdapter.notifyDataSetChanged(readContent.questions);
            }

        }
    }

    /**
     * Call this only after onActivityCreated has built the adapter, since answerSheetAdapter is
     * null before that.
     */
    public void notifyAdapter() {
        answerSheetAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Saving runs before the upload, so the local record is marked finished whatever the
        // request's outcome. A failure to stop the timer is only printed and does not block
        // submission.
        if (v == mSubmit) {
            try {
                ((ClozeWordActivity) getActivity()).timerStop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            saveHistory();
            addQuestionErrors();
        }
    }

    private void saveHistory() {
        try {
            readContent.finish = true;
            try {
                String timerM = ((ClozeWordActivity) getActivity()).getTimerM();
                // A minute string that is not numeric, or a host that is not ClozeWordActivity,
                // leaves take_minute unchanged instead of aborting the save.
                readContent.take_minute = Integer.valueOf(timerM);
            } catch (Exception e) {
            }
            TopicQuestionPresenter.saveQuestions(readContent.questions);
            TopicQuestionPresenter.saveQuestionTopic(readContent);
        } catch (Exception e) {
            LogUtil.d("------>saveHistory Exception：" + e);
        }
    }

    private void addQuestionErrors() {
        if (readContent == null)
            return;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", readContent.type);
        try {
            // minute is sent as the timer's string; when reading it fails, the string "0" is sent
            // instead.
            jsonObject.addProperty("minute", ((ClozeWordActivity) getActivity()).getTimerM());
        } catch (Exception e) {
            jsonObject.addProperty("minute", "0");
        }
        // seconds falls back to 0 when the host is not ClozeWordActivity.
        if (getActivity() instanceof ClozeWordActivity) {
            jsonObject.addProperty("seconds", ((ClozeWordActivity) getActivity()).getTimerSeconds());
        } else {
            jsonObject.addProperty("seconds", 0);
        }
        jsonObject.addProperty("columnid", columnId);
        JsonArray json_QUESTIONS = new JsonArray();
        for (QuestionEntity question : readContent.questions) {
            JsonObject object = new JsonObject();
            object.addProperty("qid", question.getQid());
            // A question counts as right only when its answer equals the choice: answer "B" with
            // choice "B" gives 1, while an unanswered question with a null choice gives 0.
            object.addProperty("is_right", question.getAnswer().equals(question.choice) ? 1 : 0);
            object.addProperty("choice", question.choice);
            json_QUESTIONS.add(object);
        }
        jsonObject.add("questions", json_QUESTIONS);
        JVolleyUtils.getInstance().send("exam_setexamlog", jsonObject,
                new RequestCallBack<JsonObject>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgressDialog();
                    }

                    @Override
                    public void onFinish(boolean success) {
                        // The result screen, queue removal and status update run only after a
                        // successful request; onSuccess does nothing.
                        super.onFinish(success);
                        FragmentActivity activity = getActivity();
                        // If the activity is gone or finishing, the handler returns before closing
                        // the progress dialog or launching anything.
                        if (activity == null || activity.isFinishing())
                            return;
                        closeProgressDialog();
                        if (!success)
                            return;
                        ReadingComprehResult.launch(context, readContent.type, columnId, topicId);
                        // The first queued topic id for this column is removed and the topic's
                        // status is set to 1 before the activity closes.
                        ExamTopicIdManager.getInstance().removeFirstByColumnId(columnId);
                        ExamDaoManager.getInstance().updateStatusByTopicId(topicId, 1);
                        activity.finish();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<JsonObject> info) {
                    }
                });
    }

    public class AnswerSheetAdapter extends MyBaseAdapter<QuestionEntity> {

        public AnswerSheetAdapter(Context context, ArrayList<QuestionEntity> mData) {
            super(context, mData);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_answer_sheet;
        }

        @Override
        protected void bindView(View view, QuestionEntity item, int position) {
            TextView viewById = (TextView) ViewHolder.get(view, R.id.position);
            // Cells show one-based numbers, so position 0 displays "1".
            viewById.setText(position + 1 + "");
            // A null or empty choice counts as unanswered and gets the unselected style; any other
            // choice gets the selected style with white text.
            if (!TextUtils.isEmpty(item.choice)) {
                viewById.setBackgroundResource(R.drawable.position_background_selected);
                viewById.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                viewById.setBackgroundResource(R.drawable.position_background_unselected);
                viewById.setTextColor(context.getResources().getColor(R.color.light_text_blue));
            }
        }
    }
}
