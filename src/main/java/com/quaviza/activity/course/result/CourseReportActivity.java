/*
 * Shows the score report for a finished course exercise and uploads the result. If the base
 * activity has no article details loaded, the stored report is fetched from the server and only
 * displayed. Otherwise the score is computed from the article's sentences on a background thread,
 * shown in the ring, and then posted with per-sentence details. The ring's progress is the score
 * that gets uploaded, and getTotalScore fills the word totals that getLogs reads, so the display
 * step must come before the upload. A local pass flag is set to 1 when scoring locally and reset
 * to 0 if the upload fails, and replay clears the local records and restarts the exercise.
 */
package com.quaviza.activity.course.result;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dao.listenwritelog.ListenWritedLog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.quaviza.activity.LoadingDialog;
import com.quaviza.activity.SignStatisticalActivity;
import com.quaviza.activity.conversations.SessionChallengesActivity;
import com.quaviza.activity.course.CourseBaseActivity;
import com.quaviza.activity.course.video.CourseExamActivity;
import com.quaviza.daomanager.CourseDaoManager;
import com.quaviza.entity.Content;
import com.quaviza.entity.StatisticalType;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.presenter.ListenWriteLogPresenter;
import com.quaviza.time.UseTimeUtils;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.TimeUtils;
import com.quaviza.widget.RoundProgressBar;
import com.velviria.R;
import com.news.utils.JsonFactory;

import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CourseReportActivity extends CourseBaseActivity {
    TextView mTextProgress;
    TextView mTitleContent;
    RoundProgressBar mRoundProgress;
    TextView mScoreText;
    RelativeLayout mRlProgress;
    TextView mExecutionTime;
    TextView mTvCredit;
    TextView mSign;
    /**
     * Pixel size read from a dimension resource and passed to SpannableUtils to size the number in
     * the score text.
     */
    int dp17;

    /**
     * 耗时
     */
    private int executionTime;
    /**
     * Intent flag that only matters for type 5: 0 selects the first title and any other value
     * selects the second.
     */
    private int isSession;

    @Override
    protected void loadArticleSuccess() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_nine_grid_report);
        mRoundProgress = (RoundProgressBar) findViewById(R.id.roundProgress);
        mTitleContent = (TextView) findViewById(R.id.title_content);
        mTextProgress = (TextView) findViewById(R.id.textProgress);
        mScoreText = (TextView) findViewById(R.id.scoreText);
        mRlProgress = (RelativeLayout) findViewById(R.id.rl_progress);
        mExecutionTime = (TextView) findViewById(R.id.executionTime);
        mTvCredit = (TextView) findViewById(R.id.tv_credit);
        mSign = (TextView) findViewById(R.id.sign);
        dp17 = getResources().getDimensionPixelSize(R.dimen.app_downicon_height);
        findViewById(R.id.title_goback).setOnClickListener(this::onClick);
        findViewById(R.id.replay).setOnClickListener(this::onClick);
        findViewById(R.id.next).setOnClickListener(this::onClick);
        findViewById(R.id.toResult).setOnClickListener(this::onClick);
        mSign.setOnClickListener(this::onClick);
        // All three extras default to 0 when missing; a courseType of 0 matches no case in the
        // title switch below, so the title text is left unchanged.
        courseType = getIntent().getIntExtra("courseType", 0);
        isSession = getIntent().getIntExtra("isSession", 0);
        executionTime = getIntent().getIntExtra("executionTime", 0);
        listenWriteLogPresenter = new ListenWriteLogPresenter(this);
        mScoreText.setText("得分");
        // Without article details there is nothing to score locally, so the server's stored report
        // is shown instead. With details, the score is computed and uploaded here, and the pass is
        // recorded locally as 1 before the upload result is known.
        if (mArticleDetailsT34 == null) {
            getData();
        } else {
            setExecutionTime();
            initData();
            CourseDaoManager.getInstance().insertCoursePass(mArticleId, courseType, 1);
        }
        switch (courseType) {
            case 1:
                mTitleContent.setText("九宫格报告");
                break;
            case 2:
                mTitleContent.setText("听写报告");
                // Only the type 2 report shows the sign-in button, which onClick handles.
                mSign.setVisibility(View.VISIBLE);
                break;
            case 3:
                mTitleContent.setText("跟读报告");
                break;
            case 5:
                if (isSession == 0) {
                    mTitleContent.setText("课文复述报告");
                } else {
                    mTitleContent.setText("会话闯关报告");
                }
                break;
        }
    }

    /**
     * Fetches the saved report for this article and type; on success it only displays point, time
     * and credit, with no upload, and a null result returns without touching the views.
     */
    private void getData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("newsid", mArticleId);
        jsonObject.addProperty("type", CourseDaoManager.getServerType(courseType));
        JVolleyUtils.getInstance().send("course_getmystudyreport", jsonObject, new RequestCallBack<ReportEntity>() {
            @Override
            public void onSuccess(ResponseInfo<ReportEntity> responseInfo) {
                if (responseInfo.result == null) return;
                executionTime = responseInfo.result.seconds;
                // The integer point is widened to float so setProgressPoint is shared with the
                // locally computed path.
                setProgressPoint(responseInfo.result.point + 0f);
                setExecutionTime();
                mTvCredit.setText(String.format(Locale.getDefault(), "奖励：%d", responseInfo.result.credit));
            }

            @Override
            public void onFailure(UltimateError uError) {
                // If article details have become available by the time the request fails, fall
                // back to the locally saved time and to local scoring, which also uploads;
                // otherwise the default failure handling runs.
                if (mArticleDetailsT34 != null) {
                    executionTime = CourseDaoManager.getInstance().queryCourseTime(mArticleId, courseType);
                    setExecutionTime();
                    initData();
                    CourseDaoManager.getInstance().insertCoursePass(mArticleId, courseType, 1);
                } else {
                    super.onFailure(uError);
                }
            }

            @Override
            public void onStart() {
                // The dialog field is shared with sendResult and created only once, so its message
                // is the one set by whichever request created it first.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(getThis());
                    loadingDialog.setMessage("");
                }
                loadingDialog.show();
            }

            @Override
            public void onFinish(boolean isSuccess) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected int getCourseType() {
        return courseType;
    }

    /**
     * Runs getTotalScore on the computation scheduler, then shows and uploads the score on the
     * main thread. sendResult has to follow setProgressPoint because getLogs reads the point back
     * from the progress ring.
     */
    private void initData() {
        Observable.create((Observable.OnSubscribe<Float>) subscriber -> subscriber.onNext(getTotalScore()))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Float>() {
                    @Override
                    public void onNext(Float point) {
                        setProgressPoint(point);
                        sendResult();
                    }
                });
    }

    private void setExecutionTime() {
        // The same executionTime is uploaded under "seconds" in getLogs, clamped at 0 there but
        // shown here as it is.
        mExecutionTime.setText("耗时：" + TimeUtils.getFormatRecord(executionTime));
    }

    private void setProgressPoint(Float point) {
        //设置进度条分值
        mRoundProgress.setMax(100);
        // intValue truncates, so 87.9 is shown and uploaded as 87; with a max of 100 the ring
        // fills in proportion to the score.
        mRoundProgress.setProgress(point.intValue());
        String text = point.intValue() + "分";
        SpannableString spannableString = SpannableUtils.setNumberSize(dp17, text);
        mTextProgress.setText(spannableString);
    }

    private void sendResult() {
        // Types 3 and 5 also add one use to the oral usage counter, once per upload attempt.
        if (courseType == 3 || courseType == 5) {
            UseTimeUtils.getInstance(UseTimeUtils.TYPE_ORAL).addCurrentNum();
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("logs", getLogs());
        JVolleyUtils.getInstance().send("course_setstudycourselog", jsonObject, new RequestCallBack<JsonElement>() {

            @Override
            public void onStart() {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(getThis());
                    loadingDialog.setMessage("提交中...");
                }
                loadingDialog.show();
            }

            @Override
            public void onFinish(boolean isSuccess) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                try {
                    // The credit text is updated only if the response is an object with an integer
                    // "credit"; any parse error is printed and the text stays unchanged.
                    int credit = responseInfo.result.getAsJsonObject().get("credit").getAsInt();
                    mTvCredit.setText(String.format(Locale.getDefault(), "奖励：%d", credit));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                // After the default failure handling, the local pass flag that was set to 1 before
                // the upload is reset to 0.
                CourseDaoManager.getInstance().insertCoursePass(mArticleId, courseType, 0);
            }
        });
    }

    /**
     * Builds the upload payload. For types other than 3 and 5 it also writes a local dictation log
     * as a side effect, so each call replaces that log entry.
     */
    private JsonElement getLogs() {
        JsonObject jsonElements = new JsonObject();
        jsonElements.addProperty("catid", mArticleDetailsT34.catid);
        jsonElements.addProperty("newsid", mArticleId);
        // The point comes from the ring, which holds the truncated score set by setProgressPoint.
        jsonElements.addProperty("point", mRoundProgress.getProgress());
        jsonElements.addProperty("seconds", Math.max(0, executionTime));
        jsonElements.addProperty("type", CourseDaoManager.getServerType(courseType));
        if (courseType == 1 || courseType == 2) {
            // Word totals are filled by getTotalScore on its types 1 and 2 path and cast down from
            // float here.
            jsonElements.addProperty("total_word_num", (int) totalWordNum);
            jsonElements.addProperty("total_correct", (int) totalCorrect);
        }
        jsonElements.add("sentenceinfoes", getSentenceList());
        // Read-aloud types carry no word counts, so they leave the local dictation log as it is.
        if (courseType == 3 || courseType == 5) return jsonElements;
        try {
            // The local log is keyed by the article id, stamped with the current time, and carries
            // sync state 0; any failure here is printed and does not stop the upload.
            ListenWritedLog listenWritedLog = new ListenWritedLog();
            listenWritedLog.setId(Long.valueOf(mArticleId));
            listenWritedLog.setCompleteDeadline(System.currentTimeMillis());
            listenWritedLog.setTakeTime((long) (executionTime > 0 ? executionTime : 0));
            listenWritedLog.setWord_count((int) totalWordNum);
            listenWritedLog.setRight_count((int) totalCorrect);
            listenWritedLog.setSync_state(0);
            listenWriteLogPresenter.inertOrReplace(listenWritedLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonElements;
    }

    /**
     * Adds one entry for each sentence that is non-null and has is_join set. rownum is the index
     * in the full contents list, so skipped sentences leave gaps. For types other than 3 and 5 the
     * score is the correct count times 100 over the result count, so 3 of 4 gives 75; types 3 and
     * 5 send getScore1 instead. If serializing the result throws, an empty array is sent.
     */
    private JsonElement getSentenceList() {
        JsonArray jsonElements = new JsonArray();
        for (int i = 0; i < mArticleDetailsT34.contents.size(); i++) {
            Content item = mArticleDetailsT34.contents.get(i);
            if (item == null || !item.is_join) continue;
            JsonObject json = new JsonObject();
            json.addProperty("start_time", item.millisecond);
            json.addProperty("end_time", item.endMillisecond);
            json.addProperty("en", item.en);
            json.addProperty("cn", item.cn);
            json.addProperty("rownum", i);
            if (courseType != 3 && courseType != 5) {
                json.addProperty("correct", item.getCorrect());
                json.addProperty("score", item.getCorrect() * 100 / item.result.size());
            } else {
                json.addProperty("score", item.getScore1());
            }
            try {
                json.add("result", JsonFactory.toJsonTree(item.getResult()));
            } catch (Exception e) {
                json.add("result", new JsonArray());
            }
            jsonElements.add(json);
        }
        return jsonElements;
    }

    /**
     * 总正确率
     */
    private float totalWordNum;
    private float totalCorrect;
    private LoadingDialog loadingDialog;


    /**
     * Types 3 and 5 average getScore1 over the sentences. Other types give the percentage of
     * correct words across all sentences and, as a side effect, keep the word totals in fields for
     * getLogs.
     */
    private Float getTotalScore() {
        float score = 0;
        if (courseType == 3 || courseType == 5) {

            float size = 0;
            for (Content content : mArticleDetailsT34.contents) {
                // Sentences whose English text is 180 characters or longer count toward neither
                // the sum nor the size: scores of 80 and 60 plus a 200-character sentence average
                // to 70.
                if (content.en.length() >= 180) {
                    continue;
                }
                score += content.getScore1();
                size++;
            }
            return score / size;
        } else {
            totalWordNum = 0f;
            totalCorrect = 0f;
            for (Content content : mArticleDetailsT34.contents) {
                totalWordNum += content.getWordNum();
                totalCorrect += content.getCorrect();
            }
            // The correct count is capped at the word total: 30 of 40 gives 75, while 45 of 40 is
            // clamped to 40 and gives 100.
            if (totalWordNum < totalCorrect) totalCorrect = totalWordNum;
            score = (totalCorrect * 100) / totalWordNum;
            return score;
        }
    }

    private ListenWriteLogPresenter listenWriteLogPresenter;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toResult://结果解析
                CourseResultActivity.launchResult(this, mArticleId, courseType);
                break;
            case R.id.title_goback:
            case R.id.next:
                finish();
                break;
            case R.id.sign:
                int todayRightWords = 0;
                try {
                    // A failed query leaves the count at 0, so the toast is shown.
                    todayRightWords = listenWriteLogPresenter.queryTodayYesterdayRightWords();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The required number of correctly dictated words comes from preferences and is 90
                // when unset; the sign-in statistics screen opens only when the count reaches it.
                Integer wordNum = SPUtil.get("study_task_dictation", 90);
                if (todayRightWords >= wordNum)
                    SignStatisticalActivity.launch(context, StatisticalType.Listener);
                else showToast("请听对" + wordNum + "个单词进行打卡");
                break;
            case R.id.replay:
                //删除原来的记录
                CourseDaoManager.getInstance().deleteArticleResult(mArticleId, courseType);
                CourseDaoManager.getInstance().deleteCourseRecord(mArticleId, courseType);
                CourseDaoManager.getInstance().deleteCoursePass(mArticleId, courseType);
                CourseDaoManager.getInstance().deleteCourseTime(mArticleId, courseType);
                mArticleDetailsT34 = null;
                // Video-based courses restart through the exam screen whatever their type.
                if (getIntent().getBooleanExtra("isVideo", false)) {
                    CourseExamActivity.launch(this, mArticleId, courseType);
                    finish();
                    break;
                }
                // Other types return to their first exercise screen; an unlisted type just closes
                // the report.
                switch (courseType) {
                    case 1:
                        launch2First(this, mArticleId);
                        break;
                    case 2:
                        launch3First(this, mArticleId);
                        break;
                    case 3:
                        launch4First(this, mArticleId);
                        break;
                    case 5:
                        SessionChallengesActivity.launch(this, mArticleId);
                        break;
                }
                finish();
                break;
        }
    }

    /**
     * Gson mapping of the course_getmystudyreport response; getData reads credit, point and
     * seconds from it.
     */
    public static class ReportEntity {
        @SerializedName("credit")
        public int credit;
        @SerializedName("point")
        public int point;
        @SerializedName("seconds")
        public int seconds;
        @SerializedName("dateline")
        public int dateline;
    }
}
