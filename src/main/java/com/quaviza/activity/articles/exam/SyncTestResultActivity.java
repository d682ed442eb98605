/*
 * Displays the stored result of one synchronized test, keyed by category and news id, and uploads
 * it to the server once. launch passes the ids and the isKouyu flag as extras. onCreate reads
 * them, loads the result from SyncTestDbManager, and finishes at once if none exists. Otherwise it
 * styles the score screen, builds one numbered answer cell per question on a background thread,
 * and sends the result unless it is already marked as synced. A successful upload writes the
 * server fields back into the shared syncTestResult, saves it and redraws the score views. Button
 * clicks then open answer details, start a retest, or move on, depending on the 70-point pass
 * mark.
 */
package com.quaviza.activity.articles.exam;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.VideoT5DetailActivity;
import com.quaviza.activity.articles.exam.entity.CommitServerResult;
import com.quaviza.activity.articles.exam.entity.ExamOralCallback;
import com.quaviza.activity.articles.exam.entity.ExamType;
import com.quaviza.activity.articles.exam.entity.SyncTestDbManager;
import com.quaviza.activity.articles.exam.entity.SyncTestEntity;
import com.quaviza.activity.articles.exam.entity.SyncTestResult;
import com.quaviza.activity.articles.exam.widget.BubbleTextView;
import com.quaviza.activity.articles.oral.ProgramOralActivity;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.AppManager;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.widget.WaveProgressBar;
import com.news.utils.JsonFactory;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;
import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SyncTestResultActivity extends BaseActivity {
    TextView mTitleContent;
    TextView mProgramTitle;
    TextView mSyncDesc;
    WaveProgressBar mProgress;
    TextView mScore;
    TextView mLeftBtn;
    TextView mRight_btn;
    LinearLayout mLlBottom;
    FlowLayout mAnswerLayout;
    LinearLayout mContentLayout;
    BubbleTextView mBtDesc;
    /**
     * Loaded once in onCreate and shared by every method; the upload callback changes it and saves
     * it back to the database.
     */
    private SyncTestResult syncTestResult;
    private String categoryId;
    private String newsId;
    private boolean isKouyu;
    /**
     * Shown only when the point is below 70.
     */
    View mFailureLayout;


    /**
     * The extra keys must match those read in onCreate. When isKouyu is absent, it is read back as
     * true.
     */
    public static void launch(Context context, String categoryId, String newsId, boolean isKouyu) {
        Intent intent = new Intent(context, SyncTestResultActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("newsId", newsId);
        intent.putExtra("isKouyu", isKouyu);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        categoryId = getIntent().getStringExtra("categoryId");
        newsId = getIntent().getStringExtra("newsId");
        isKouyu = getIntent().getBooleanExtra("isKouyu", true);
        setContentView(R.layout.activity_program_test_result);

        mTitleContent = findViewById(R.id.title_content);
        mProgramTitle = findViewById(R.id.program_title);
        mSyncDesc = findViewById(R.id.sync_desc);
        mProgress = findViewById(R.id.progress);
        mScore = findViewById(R.id.score);
        mLeftBtn = findViewById(R.id.left_btn);
        mRight_btn = findViewById(R.id.right_btn);
        mLlBottom = findViewById(R.id.ll_bottom);
        mAnswerLayout = findViewById(R.id.answerLayout);
        mContentLayout = findViewById(R.id.content_layout);
        mBtDesc = findViewById(R.id.bt_desc);
        mFailureLayout = findViewById(R.id.failure_layout);

        findViewById(R.id.progress).setOnClickListener(SyncTestResultActivity.this::onViewClicked);
        findViewById(R.id.right_btn).setOnClickListener(SyncTestResultActivity.this::onViewClicked);
        findViewById(R.id.left_btn).setOnClickListener(SyncTestResultActivity.this::onViewClicked);
        findViewById(R.id.back_btn).setOnClickListener(SyncTestResultActivity.this::onViewClicked);

        // These three values must be set before calcTypeResult runs, because inflaterTextView and
        // the batch subscriber read them.
        colorStateRed = ContextCompat.getDrawable(this, R.drawable.rect_red_gradient);
        answerSize = DensityUtil.dip2px(this, 26);
        answerPadding = DensityUtil.dip2px(this, 10);

        // A null result finishes the activity before any method below touches syncTestResult,
        // which they all dereference.
        syncTestResult = SyncTestDbManager.getInstance().getResult(categoryId, newsId);

        if (syncTestResult == null) {
            finish();
            return;
        }
        // initData runs first because the upload callback calls it again to refresh the views.
        // calcTypeResult returns at once and fills the answer grid later.
        initData();
        calcTypeResult();
        commitResult();
    }

    private Drawable colorStateRed;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void commitResult() {
        // A stored isSync of 1 or more means the result was already uploaded, so nothing is posted
        // or sent. The EventBus event is posted before the request, whether or not the upload
        // later succeeds.
        if (syncTestResult.isSync >= 1) return;
        EventBus.getDefault().post(new ExamOralCallback(ExamType.exam, syncTestResult.point));
        JsonArray array = new JsonArray();

        // Payload shape: {"log_list":[{category_id, news_id, used_time, point, time,
        // test_result:[...]}]}, always holding exactly one log.
        JsonObject logObject = new JsonObject();
        logObject.addProperty("category_id", syncTestResult.category_id);
        logObject.addProperty("news_id", syncTestResult.news_id);
        logObject.addProperty("used_time", syncTestResult.used_time);
        logObject.addProperty("point", syncTestResult.point);
        logObject.addProperty("time", syncTestResult.time);

        JsonArray testResultAry = new JsonArray();

        for (SyncTestEntity entity : syncTestResult.test_result) {
            JsonObject resultObj = new JsonObject();
            resultObj.addProperty("id", entity.id);
            resultObj.addProperty("type", entity.type);
            resultObj.addProperty("catid", entity.catid);
            // The server field "point" is filled from each entity's score.
            resultObj.addProperty("point", entity.score);
            resultObj.addProperty("used_time", entity.used_time);
            resultObj.add("reply", JsonFactory.toJsonTree(entity.reply));
            testResultAry.add(resultObj);
        }
        logObject.add("test_result", testResultAry);
        array.add(logObject);
        JsonObject object = new JsonObject();
        object.add("log_list",array);

        JVolleyUtils.getInstance().send(
                "text_read_setexcellentsyntestlog",
                object, new RequestCallBack<ArrayList<CommitServerResult>>() {
                    @Override
                    public void onSuccess(ResponseInfo<ArrayList<CommitServerResult>> responseInfo) {
                        // On a null or empty reply, nothing is saved and isSync is left unchanged,
                        // so the guard in commitResult does not block a later attempt.
                        if (responseInfo.result != null && responseInfo.result.size() != 0) {
                            CommitServerResult result = responseInfo.result.get(0);
                            syncTestResult.log_id = result.sid;
                            syncTestResult.syn_sign = result.syn_sign;
                            syncTestResult.syn_share = result.syn_share;
                            syncTestResult.syn_share_gold = result.syn_share_gold;
                            syncTestResult.syn_sign_gold = result.syn_sign_gold;
                            // Setting isSync to 1 before saving makes every later commitResult
                            // return early for this stored result.
                            syncTestResult.isSync = 1;
                            SyncTestDbManager.getInstance().saveResult(syncTestResult);
                            initData();
                        }
                    }
                });
    }

    /**
     * Each entry's cell is built on the computation scheduler. buffer(500) groups up to 500 cells
     * per list, and the final partial list is released on completion. For example, 12 questions
     * arrive on the main thread as one list of 12.
     */
    private void calcTypeResult() {
        // Inflate the answer cells off the main thread, then add them to the layout in batches
        Observable.create(new Observable.OnSubscribe<View>() {
                    @Override
                    public void call(Subscriber<? super View> subscriber) {
                        for (int i = 0; i < syncTestResult.test_result.size(); i++) {
                            subscriber.onNext(inflaterTextView(i, syncTestResult.test_result.get(i).score));
                        }
                        subscriber.onCompleted();
                    }
                }).buffer(500)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<View>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(List<View> textViews) {
                        for (View textView : textViews) {
                            // Each cell is a 26dp square with 10dp left, right and bottom margins;
                            // no top margin is set.
                            FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(answerSize, answerSize);
                            layoutParams.leftMargin = answerPadding;
                            layoutParams.rightMargin = answerPadding;
                            layoutParams.bottomMargin = answerPadding;
                            textView.setOnClickListener(answerOnclickListener);
                            mAnswerLayout.addView(textView, layoutParams);
                        }
                    }
                });
    }

    LayoutInflater inflater;
    int answerSize;
    int answerPadding;

    /**
     * The cell is inflated against mAnswerLayout for its layout params but not attached, because
     * it is added later on the main thread. The label is 1-based and the tag is 0-based: i = 0
     * shows "1" with tag 0. Any score other than exactly 100 gets the red background, so 99 is red
     * and 100 keeps the default.
     */
    private TextView inflaterTextView(int i, int score) {
        // The inflater is created lazily on first use and reused for every cell.
        if (inflater == null)
            inflater = LayoutInflater.from(this);

        TextView textView = (TextView) inflater.inflate(R.layout.item_program_result_score, mAnswerLayout, false);
        textView.setText(String.valueOf(i + 1));
        textView.setTag(i);
        if (score != 100) {
            ViewCompat.setBackground(textView, colorStateRed);
        }
        return textView;
    }

    private void initData() {
        mLeftBtn.setText("重新练习");
        mProgress.setProgress(syncTestResult.point);
        // The pass mark is 70: a point of 69 gets the orange-red wave, red score and failure
        // panel, while 70 gets the blue style.
        if (syncTestResult.point < 70) {
            mProgress.setColorStartAndEnd(0xFFFF6200, 0xFFFF3300);
            mScore.setTextColor(0xFFFF0000);
            mSyncDesc.setText("很遗憾，您没有通过本课程的测试");
            mFailureLayout.setVisibility(View.VISIBLE);
            mRight_btn.setText("回顾视频");
        } else {
            mProgress.setColorStartAndEnd(0xFF84E4FF, 0xFF4DC4FF);
            mScore.setTextColor(Color.WHITE);
            mSyncDesc.setText("恭喜您完成本次课程的强化习题");
            // The pass-state right button reads "next level" in the oral flow and "view report"
            // otherwise, matching the branches in onViewClicked.
            if (isKouyu)
                mRight_btn.setText("下一关");
            else
                mRight_btn.setText("查看报告");
            mFailureLayout.setVisibility(View.GONE);
        }
        // For example, a point of 85 becomes "85分", with the number sized at 50dp through
        // SpannableUtils.
        mScore.setText(SpannableUtils.setNumberSize(DensityUtil.dip2px(this, 50), syncTestResult.point + "分"));

        mLlBottom.setVisibility(View.GONE);
        mLlBottom.setVisibility(View.VISIBLE);
    }

    /**
     * The tag is the 0-based index set in inflaterTextView and is passed on as the question
     * position. Errors from the cast or the launch are printed and ignored.
     */
    public View.OnClickListener answerOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                int position = (int) v.getTag();
                SyncTestDetailActivity.launchDisplay(getThis(), categoryId, newsId, position, isKouyu, syncTestResult);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * A single handler for the progress, right, left and back views registered in onCreate.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.menu_more:
                break;
            case R.id.left_btn: {
                new AlertDialog(SyncTestResultActivity.this).builder()
                        .setTitle("提示")
                        .setMsg("要重新测试一遍吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", v -> {
                            // The stored exam and its config record are cleared before the retest
                            // starts. Only entities with a score below 100 have their ids, cast to
                            // int, collected. For scores 100, 60, 100, only the second entity's id
                            // is passed.
                            SyncTestDbManager.getInstance().clearExam(categoryId, newsId);
                            ProgramSyncExamConfig.getInstance().clearRecord(categoryId, newsId);
                            ArrayList<Integer> positions = new ArrayList<>();
                            for (SyncTestEntity ent : syncTestResult.test_result)
                                if (ent.score < 100)
                                    positions.add((int) ent.id);
                            // The previous point goes along with the retest, and this screen
                            // closes.
                            SyncTestDetailActivity.launchReTest(getThis(), categoryId, newsId, syncTestResult.point, positions, isKouyu);
                            finish();
                        })
                        .show();
            }
            break;
            case R.id.right_btn:

                // Uses the same 70 threshold as initData, so the action always matches the label
                // shown on the button.
                if (syncTestResult.point >= 70) {
                    if (isKouyu) {
                        ProgramOralActivity.launch(this,categoryId,newsId);
                        finish();
                    } else {
                        AllTestReportActivity.launch(this, categoryId, newsId, "闯关报告");
                        finish();
                    }
                } else {
                    // On failure, the flag is set only if AppManager currently holds a
                    // VideoT5DetailActivity. This screen finishes either way.
                    VideoT5DetailActivity videoT5DetailActivity = AppManager.getActivity(VideoT5DetailActivity.class);
                    if (videoT5DetailActivity != null)
                        videoT5DetailActivity.isFinishOpenVideo = true;
                    finish();
                }
                break;
            case R.id.progress:

                break;
        }
    }
}
