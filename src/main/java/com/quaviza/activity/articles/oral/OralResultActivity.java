/*
 * Shows one stored oral test result, looked up by category and news id, as a progress ring, a pass
 * or fail message and a row of numbered sentence chips, and uploads it once. onCreate finishes at
 * once when no stored result exists. Otherwise initData fills the header, calcTypeResult builds
 * the chips, and commitResult posts a score event and sends the log unless sync_status is already
 * 1 or more. A score below 70 counts as failing in the chips, the header and the right button.
 */
package com.quaviza.activity.articles.oral;

import android.content.Context;
import android.content.Intent;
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
import com.quaviza.activity.articles.exam.AllTestReportActivity;
import com.quaviza.activity.articles.exam.entity.CommitServerResult;
import com.quaviza.activity.articles.exam.entity.ExamOralCallback;
import com.quaviza.activity.articles.exam.entity.ExamType;
import com.quaviza.activity.articles.exam.widget.BubbleTextView;
import com.quaviza.activity.articles.oral.entity.OralProgramDaoManager;
import com.quaviza.activity.articles.oral.entity.ProgramOralResultEntity;
import com.quaviza.activity.articles.oral.entity.ProgramOralSentence;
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

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;
import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OralResultActivity extends BaseActivity {

    TextView mTitleContent;
    TextView mProgramTitle;
    TextView mSyncDesc;
    WaveProgressBar mProgress;
    TextView mScore;
    //再试一次
    TextView mLeftBtn;
    TextView mRight_btn;
    LinearLayout mLlBottom;
    FlowLayout mAnswerLayout;
    BubbleTextView mBtDesc;
    //不达标
    View mFailureLayout;

    private String categoryId;
    private String newsId;
    int answerSize, answerPadding;
    private Drawable colorStateRed;
    LayoutInflater inflater;
    private ProgramOralResultEntity oralResultEntity;

    /**
     * Both ids travel as extras and key the stored result and the preferences record.
     */
    public static void launch(Context context, String categoryId, String newsId) {
        Intent intent = new Intent(context, OralResultActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("newsId", newsId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        categoryId = getIntent().getStringExtra("categoryId");
        newsId = getIntent().getStringExtra("newsId");
        setContentView(R.layout.activity_program_test_result);
        mTitleContent = findViewById(R.id.title_content);
        mProgramTitle = findViewById(R.id.program_title);
        mSyncDesc = findViewById(R.id.sync_desc);
        mProgress = findViewById(R.id.progress);
        mScore = findViewById(R.id.score);
        mLeftBtn = findViewById(R.id.left_btn);
        mRight_btn = findViewById(R.id.right_btn);
        mLlBottom = findViewById(R.id.ll_bottom);
        mFailureLayout = findViewById(R.id.failure_layout);
        mAnswerLayout = findViewById(R.id.answerLayout);
        mBtDesc = findViewById(R.id.bt_desc);
        findViewById(R.id.right_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.left_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.back_btn).setOnClickListener(this::onViewClicked);
        // Loaded before calcTypeResult runs, since every failing chip reuses this drawable as its
        // background.
        colorStateRed = ContextCompat.getDrawable(this, R.drawable.rect_red_gradient);

        // Chips are 26dp squares with 10dp side and bottom margins.
        answerSize = DensityUtil.dip2px(this, 26);
        answerPadding = DensityUtil.dip2px(this, 10);

        oralResultEntity = OralProgramDaoManager.getInstance().getResultEntity(categoryId, newsId);
        // Every later method reads oralResultEntity without a null check, so they are all skipped
        // when nothing is stored.
        if (oralResultEntity == null) {
            finish();
        } else {
            initData();
            calcTypeResult();
            commitResult();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void commitResult() {
        // Once a sync has succeeded, reopening the screen neither posts the event nor sends the
        // log again.
        if (oralResultEntity.sync_status >= 1) return;
        // Posted before the request, whatever its outcome.
        EventBus.getDefault().post(new ExamOralCallback(ExamType.oral, oralResultEntity.point));
        // The body's log_list holds one object with category_id, news_id, used_time, point, time
        // and test_result. test_result is a list of id and point per sentence, where point carries
        // the sentence score.
        JsonArray logList = new JsonArray();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("category_id", oralResultEntity.category_id);
        jsonObject.addProperty("news_id", oralResultEntity.news_id);
        jsonObject.addProperty("used_time", oralResultEntity.usedTime);
        jsonObject.addProperty("point", oralResultEntity.point);
        jsonObject.addProperty("time", oralResultEntity.time);
        JsonArray testResults = new JsonArray();
        for (ProgramOralSentence questionResultEntity : oralResultEntity.test_result) {
            JsonObject resultEntity = new JsonObject();
            resultEntity.addProperty("id", questionResultEntity.id);
            resultEntity.addProperty("point", questionResultEntity.score);
            testResults.add(resultEntity);
        }
        jsonObject.add("test_result", testResults);
        logList.add(jsonObject);
        JsonObject body = new JsonObject();
        body.add("log_list", logList);
        // On success only the first returned item is used; its sid becomes log_id, and its share
        // and sign fields are copied alongside.
        JVolleyUtils.getInstance().send("text_read_setexcellentkouyutestlog", body, new RequestCallBack<ArrayList<CommitServerResult>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<CommitServerResult>> responseInfo) {
                // An empty or null result leaves sync_status below 1, so the next visit sends
                // again.
                if (responseInfo.result == null || responseInfo.result.size() == 0) return;
                CommitServerResult commitServerResult = responseInfo.result.get(0);
                oralResultEntity.log_id = commitServerResult.sid;
                oralResultEntity.kouyu_sign = commitServerResult.kouyu_sign;
                oralResultEntity.kouyu_share = commitServerResult.kouyu_share;
                oralResultEntity.kouyu_share_gold = commitServerResult.kouyu_share_gold;
                oralResultEntity.kouyu_sign_gold = commitServerResult.kouyu_sign_gold;
                oralResultEntity.sync_status = 1;
                OralProgramDaoManager.getInstance().saveResult(oralResultEntity);
                // Refreshes the header from the updated entity.
                initData();
            }
        });
    }

    private void calcTypeResult() {
        // Inflates one chip per sentence on a computation thread and hands them to the main thread
        // in lists of up to 500. For example, 12 sentences arrive as one list of 12 when the
        // source completes, and 1200 arrive as 500, 500 and 200.
        Observable.create((Observable.OnSubscribe<View>) subscriber -> {
            for (int i = 0; i < oralResultEntity.test_result.size(); i++)
                subscriber.onNext(inflaterTextView(i, oralResultEntity.test_result.get(i).score));
            subscriber.onCompleted();
        })
                .buffer(500)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<View>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(List<View> views) {
                for (View view : views) {
                    FlowLayout.LayoutParams layoutParam = new FlowLayout.LayoutParams(answerSize, answerSize);
                    layoutParam.leftMargin = answerPadding;
                    layoutParam.rightMargin = answerPadding;
                    layoutParam.bottomMargin = answerPadding;
                    // Taps go to answerOnclickListener, which reads the index tag set in
                    // inflaterTextView.
                    view.setOnClickListener(answerOnclickListener);
                    mAnswerLayout.addView(view, layoutParam);
                }
            }
        });

    }

    public View.OnClickListener answerOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // The tag is the zero-based sentence index; any failure here, such as a missing
                // tag, is only printed.
                int index = (int) v.getTag();
                ProgramOralActivity.launchDisplay(getThis(), categoryId, newsId, index, oralResultEntity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The label is one-based, so index 0 shows 1; a point below 70 gets the red background, and
     * others keep the layout's default.
     */
    private TextView inflaterTextView(int i, int point) {
        if (inflater == null) inflater = LayoutInflater.from(this);
        TextView itemView = (TextView) inflater.inflate(R.layout.item_program_result_score, mAnswerLayout, false);
        itemView.setText(String.valueOf(i + 1));
        itemView.setTag(i);
        if (point < 70) ViewCompat.setBackground(itemView, colorStateRed);
        return itemView;
    }

    /**
     * Runs once from onCreate and again after a successful upload.
     */
    private void initData() {
        mLeftBtn.setText("重新练习");
        mProgress.setProgress(oralResultEntity.point);
        // 70 is the pass mark here, in the chips and for the right button.
        if (oralResultEntity.point < 70) {
            mProgress.setColorStartAndEnd(0xffff6200, 0xffff3300);
            mScore.setTextColor(0xffff0000);
            mSyncDesc.setText("很遗憾，您没有通过本口语的闯关");
            mFailureLayout.setVisibility(View.VISIBLE);
            mRight_btn.setText("回顾视频");
        } else {
            mProgress.setColorStartAndEnd(0xff84e4ff, 0xff4dc4ff);
            mScore.setTextColor(0xffffffff);
            mSyncDesc.setText("恭喜您完成本次课程的口语闯关");
            mRight_btn.setText("查看报告");
            mFailureLayout.setVisibility(View.GONE);
        }
        // Shows the score followed by 分, passing SpannableUtils a size of 50dp converted to
        // pixels.
        mScore.setText(SpannableUtils.setNumberSize(com.evbedor.lib.utils.DensityUtil.dip2px(this, 50), oralResultEntity.point + "分"));
        mLlBottom.setVisibility(View.GONE);
        mLlBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Handles the two buttons and back; the retry path asks for confirmation first.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                new AlertDialog(this).builder().setTitle("提示").setMsg("要重新测试一遍吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", v -> {
                            // Removes both the stored result and the saved position and time, so
                            // the relaunched test finds neither.
                            OralProgramDaoManager.getInstance().clearRecord(categoryId, newsId);
                            OralProgramConfig.getInstance().clearRecord(categoryId, newsId);
                            ProgramOralActivity.launch(getThis(), categoryId, newsId);
                            finish();
                        }).show();
                break;
            case R.id.right_btn:
                // Passing opens the report. Failing marks an open VideoT5DetailActivity, if any,
                // with isFinishOpenVideo and closes this screen.
                if (oralResultEntity.point >= 70) {
                    AllTestReportActivity.launch(this, categoryId, newsId, "闯关报告");
                    finish();
                } else {
                    VideoT5DetailActivity videoActivity = AppManager.getActivity(VideoT5DetailActivity.class);
                    if (videoActivity != null) videoActivity.isFinishOpenVideo = true;
                    finish();
                }
                break;
            case R.id.menu_more:
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }

}
