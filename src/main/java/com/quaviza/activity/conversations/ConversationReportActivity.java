/*
 * Final report screen after a conversation exercise, with two ways to fill its score fields. When
 * article details with per-sentence scores are at hand, getLogs averages them, shows them through
 * setPoints and saves a local log, sendResult uploads them, and the pass is stored with an update
 * event posted; otherwise getData fetches the saved report from the server. Both paths end in the
 * same views, including the credit line. Recommended courses load into a two-column grid on their
 * own, and the buttons restart the exercise after wiping its stored results, open a review, or
 * close.
 */
package com.quaviza.activity.conversations;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dao.listenwritelog.ListenWritedLog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.quaviza.activity.LoadingDialog;
import com.quaviza.activity.boutique.ProgramHomeActivity;
import com.quaviza.activity.conversations.adapter.RecommendAdapter;
import com.quaviza.activity.course.CourseBaseActivity;
import com.quaviza.activity.speech.entity.SpeechDbManager;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.daomanager.CourseDaoManager;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.BaseEntity;
import com.quaviza.entity.Content;
import com.quaviza.entity.FightResult;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.FilePathManager;
import com.quaviza.presenter.ListenWriteLogPresenter;
import com.quaviza.time.UseTimeUtils;
import com.velviria.R;
import com.velviria.databinding.ActivityConversationReportBinding;
import com.mob.tools.utils.FileUtils;
import com.news.utils.JsonFactory;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ConversationReportActivity extends CourseBaseActivity implements BaseRecyclerAdapter.OnItemClickListener {
    private long catid;
    private ReportEntity reportEntity;
    @Override
    protected void loadArticleSuccess() {
    }

    /**
     * Passes the category id, article id, elapsed seconds and the article details as extras; the
     * details object goes in as a parcelable or serializable extra.
     */
    public static void launch(Context context, long catid, String articleId, ArticleDetailsT34 articleDetailsT34, int executionTime) {
        context.startActivity(new Intent(context, ConversationReportActivity.class).putExtra("catid", catid).putExtra("articleId", articleId).putExtra("executionTime", executionTime).putExtra("articleDetailsT34", articleDetailsT34));
    }

    /**
     * Fixed at SESSION_REPEAT_SECOND. It keys every CourseDaoManager record here and selects the
     * score branch in getSentenceList.
     */
    private int courseType = CourseDaoManager.SESSION_REPEAT_SECOND;
    private int executionTime;
    private ListenWriteLogPresenter listenWriteLogPresenter;
    private ActivityConversationReportBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConversationReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        executionTime = getIntent().getIntExtra("executionTime", 0);
        catid = getIntent().getLongExtra("catid", 0);
        listenWriteLogPresenter = new ListenWriteLogPresenter(this);
        // Without article details there are no local scores to submit, so the stored report is
        // fetched instead. With them, the results are uploaded and the article is marked passed;
        // the posted ACTION_UPDATE event carries the article id.
        if (mArticleDetailsT34 == null) {
            getData();
        } else {
            sendResult();
            CourseDaoManager.getInstance().insertCoursePass(mArticleId, courseType, 1);
            BaseEntity entity = new BaseEntity();
            entity.data = mArticleId;
            entity.setEventAction(BaseEntity.EventAction.ACTION_UPDATE);
            EventBus.getDefault().post(entity);
        }

        binding.tvRepeat.setOnClickListener(this::onClick);
        binding.tvReview.setOnClickListener(this::onClick);
        binding.backBtn.setOnClickListener(this::onClick);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recommendAdapter = new RecommendAdapter();
        binding.recyclerView.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(this);
        getRecommendCourses();
    }

    private void getData() {
        JsonObject params = new JsonObject();
        params.addProperty("catid", catid);
        params.addProperty("newsid", mArticleId);
        params.addProperty("type", CourseDaoManager.getServerType(courseType));
        // The request type is the server-side code derived from courseType, the same as in the
        // uploaded log.
        JVolleyUtils.getInstance().send("course_getmystudyreport", params, new RequestCallBack<ReportEntity>() {

            @Override
            public void onSuccess(ResponseInfo<ReportEntity> response) {
                reportEntity = response.result;
                if (reportEntity == null) return;
                // The server's seconds replace the launch extra so the screen shows the time that
                // was stored.
                executionTime = response.result.seconds;
                setPoints(reportEntity.point, reportEntity.seconds, reportEntity.fluency, reportEntity.integrity, reportEntity.accuracy);
                // With credit 12 this reads "12个" over "奖励可可豆"; the span enlarges just the digits,
                // whose count is the length of the number's decimal form.
                String html1 = String.format("%d个\n奖励可可豆", reportEntity.credit);
                SpannableStringBuilder style1 = new SpannableStringBuilder(html1);    //支持图文混排效果的类
                style1.setSpan(new AbsoluteSizeSpan(22, true), 0, ("" + reportEntity.credit).length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.nationalRanking.setText(style1);

            }

            @Override
            public void onFailure(UltimateError error) {
                // With local details present, a failed fetch falls back to the locally stored time
                // and still records the pass; otherwise the base class handles the error.
                if (mArticleDetailsT34 != null) {
                    executionTime = CourseDaoManager.getInstance().queryCourseTime(mArticleId, courseType);
                    CourseDaoManager.getInstance().insertCoursePass(mArticleId, courseType, 1);
                } else {
                    super.onFailure(error);
                }
            }

            @Override
            public void onStart() {
                // The dialog is shared with sendResult and its message is set only when it is
                // first created, so whichever request creates it fixes its text.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(getThis());
                    loadingDialog.setMessage("");
                }
                loadingDialog.show();
            }

            @Override
            public void onFinish(boolean isSuccess) {
                if (loadingDialog != null) loadingDialog.dismiss();
            }
        });
    }

    /**
     * The third argument fills the accuracy view and the fifth the correct-count view; both
     * callers pass fluency third and accuracy fifth.
     */
    private void setPoints(int point, int time, int accuracy, int complete, int correct) {
        binding.point.setText("" + point);
        // Splits seconds into minutes and seconds: 125 gives minute 2 and second 5, shown as
        // "2分5秒".
        int minute = time / 60;
        int second = time - minute * 60;
        String html2 = String.format("%d分%d秒\n挑战用时", minute, second);
        SpannableStringBuilder style2 = new SpannableStringBuilder(html2);    //支持图文混排效果的类
        style2.setSpan(new AbsoluteSizeSpan(22, true), 0, ("" + minute).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second span skips the one-character 分 after the minutes: for "2分5秒" the spans cover
        // characters 0 to 1 and 2 to 3.
        style2.setSpan(new AbsoluteSizeSpan(22, true), ("" + minute).length() + 1, ("" + minute).length() + 1 + ("" + second).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.fightTime.setText(style2);
        binding.accuracy.setText("" + accuracy);
        binding.completeCount.setText("" + complete);
        binding.correctCount.setText("" + correct);
    }

    @Override
    protected int getCourseType() {
        return courseType;
    }

    private LoadingDialog loadingDialog;
    private RecommendAdapter recommendAdapter;

    private void getRecommendCourses() {
        JsonObject params = new JsonObject();
        params.addProperty("catid", catid);
        JVolleyUtils.getInstance().send("v9_news_getconversationrecommend", params, new RequestCallBack<ArrayList<FightResult.RecomListBean>>() {

            @Override
            public void onSuccess(ResponseInfo<ArrayList<FightResult.RecomListBean>> response) {
                // A null result leaves the grid as it was.
                if (response.result != null) recommendAdapter.bindData(true, response.result);
            }

        });
    }


    private void sendResult() {
        // The usage counter is bumped as soon as a submission starts, whatever its outcome.
        UseTimeUtils.getInstance(UseTimeUtils.TYPE_ORAL).addCurrentNum();
        JsonObject params = new JsonObject();
        // getLogs also fills the score views and writes the local log, so the screen shows results
        // before the upload answers.
        params.add("logs", getLogs());
        JVolleyUtils.getInstance().send("course_setstudycourselog", params, new RequestCallBack<JsonElement>() {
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
                if (loadingDialog != null) loadingDialog.dismiss();

            }

            @Override
            public void onSuccess(ResponseInfo<JsonElement> response) {
                try {
                    // Any missing or non-numeric credit field throws here and is caught, leaving
                    // the credit line unchanged.
                    JsonElement result = response.result.getAsJsonObject().get("credit");
                    int credit = result.getAsInt();
                    String html1 = String.format("%d个\n奖励可可豆", credit);
                    SpannableStringBuilder style1 = new SpannableStringBuilder(html1);    //支持图文混排效果的类
                    style1.setSpan(new AbsoluteSizeSpan(22, true), 0, ("" + credit).length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.nationalRanking.setText(style1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(UltimateError error) {
                super.onFailure(error);
                // A failed upload writes the pass with 0 instead of the 1 that onCreate writes.
                CourseDaoManager.getInstance().insertCoursePass(mArticleId, courseType, 0);
            }
        });


    }

    private JsonElement getLogs() {
        int point = 0;
        int accuracy = 0;
        int fluency = 0;
        int complete = 0;
        // The averages assume at least one content, since each sum is divided by the content count
        // below.
        for (int i = 0; i < mArticleDetailsT34.contents.size(); i++) {
            point += mArticleDetailsT34.contents.get(i).score1;
            accuracy += mArticleDetailsT34.contents.get(i).pronunciation;
            fluency += mArticleDetailsT34.contents.get(i).fluency;
            complete += mArticleDetailsT34.contents.get(i).integrity;
        }

        // Integer division truncates: sentence scores 80, 90 and 95 sum to 265 and average to 88.
        point = point / mArticleDetailsT34.contents.size();
        accuracy = accuracy / mArticleDetailsT34.contents.size();
        fluency = fluency / mArticleDetailsT34.contents.size();
        complete = complete / mArticleDetailsT34.contents.size();


        setPoints(point, executionTime, fluency, complete, accuracy);
        JsonObject json = new JsonObject();
        json.addProperty("catid", mArticleDetailsT34.catid);
        json.addProperty("newsid", mArticleId);
        json.addProperty("point", point);
        // A negative elapsed time is sent as 0, and the local log clamps it the same way.
        json.addProperty("seconds", Math.max(0, executionTime));
        json.addProperty("accuracy", accuracy);
        json.addProperty("fluency", fluency);
        json.addProperty("integrity", complete);
        json.addProperty("type", CourseDaoManager.getServerType(courseType));
        json.add("sentenceinfoes", getSentenceList());
        try {
            ListenWritedLog data = new ListenWritedLog();
            // The article id must parse as a long; if it does not, the exception is caught, the
            // local log is skipped and the JSON is still returned.
            data.setId(Long.valueOf(mArticleId));
            data.setCompleteDeadline(System.currentTimeMillis());
            data.setTakeTime((long) (executionTime > 0 ? executionTime : 0));
            data.setSync_state(0);
            listenWriteLogPresenter.inertOrReplace(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }


    /**
     * Only non-null contents marked is_join are sent; rownum keeps each sentence's index in the
     * full list, so skipped sentences leave gaps.
     */
    private JsonElement getSentenceList() {

        JsonArray array = new JsonArray();
        for (int i = 0; i < mArticleDetailsT34.contents.size(); i++) {
            Content content = mArticleDetailsT34.contents.get(i);
            if (content == null) continue;
            if (!content.is_join) continue;
            JsonObject json = new JsonObject();
            json.addProperty("start_time", content.millisecond);
            json.addProperty("end_time", content.endMillisecond);
            json.addProperty("en", content.en);
            json.addProperty("cn", content.cn);
            json.addProperty("rownum", i);
            if (courseType == 3 || courseType == 5) {
                json.addProperty("score", content.getScore1());
            } else {
                json.addProperty("correct", content.getCorrect());
                // The score is the percentage of correct entries, truncated: 3 correct out of 4
                // results gives 75.
                json.addProperty("score", content.getCorrect() * 100 / content.result.size());
            }
            // If the result cannot be turned into JSON, an empty array is sent so the entry still
            // has a result field.
            try {
                json.add("result", JsonFactory.toJsonTree(content.getResult()));
            } catch (Exception e) {
                json.add("result", new JsonArray());
            }
            array.add(json);
        }
        return array;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                this.finish();
                break;
            case R.id.tv_repeat:
                // Restarting wipes every stored record for this article and type, the speech
                // results and the session and challenge recording folders, then posts ACTION_DEL
                // before the challenge screen opens and this one closes.
                CourseDaoManager.getInstance().deleteArticleResult(mArticleId, courseType);
                CourseDaoManager.getInstance().deleteCourseRecord(mArticleId, courseType);
                CourseDaoManager.getInstance().deleteCoursePass(mArticleId, courseType);
                CourseDaoManager.getInstance().deleteCourseTime(mArticleId, courseType);
                SpeechDbManager.getInstance().clearSpeechResult(mArticleId);
                FileUtils.deleteDir(new File(FilePathManager.getInstance().getCourseSessionPath()));
                FileUtils.deleteDir(new File(FilePathManager.getInstance().getSessionChallengesPath()));
                mArticleDetailsT34 = null;
                BaseEntity entity = new BaseEntity();
                entity.data = mArticleId;
                entity.setEventAction(BaseEntity.EventAction.ACTION_DEL);
                EventBus.getDefault().post(entity);
                ConversationChallengesActivity.launch(this, mArticleId);
                finish();
                break;
            case R.id.tv_review:
                // Passes the current details, which are null when the report was loaded from the
                // server.
                SessionRepeatActivity1.launch(this, mArticleId, mArticleDetailsT34);
                break;
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder vh, View view, int pos) {
        FightResult.RecomListBean recomListBean = recommendAdapter.getItem(pos);
        // The fourth argument is true when isBook equals "0"; calling equals on the literal also
        // copes with a null isBook.
        ProgramHomeActivity.launch(this, recomListBean.catid, recomListBean.type, recomListBean.dir_type, "0".equals(recomListBean.isBook), recomListBean.skip_type);
    }

    /**
     * Gson model of the stored report returned by course_getmystudyreport.
     */
    public static class ReportEntity {
        @SerializedName("point")
        public int point;
        @SerializedName("seconds")
        public int seconds;
        @SerializedName("accuracy")
        public int accuracy;
        @SerializedName("fluency")
        public int fluency;
        @SerializedName("integrity")
        public int integrity;
        @SerializedName("dateline")
        public int dateline;
        @SerializedName("credit")
        public int credit;
    }

}
