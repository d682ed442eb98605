/*
 * Study-record dashboard: one request in onCreate fetches the study-time summary, fills the cards
 * and remembers the total time and the weekly report address. Taps are routed to the history,
 * review, course, weekly report and time-detail screens. Until that request succeeds, totalTime is
 * 0 and weeklyReportUrl is null, and any tap in the meantime passes those values on.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quaviza.activity.course.main.CourseFinishActivity;
import com.quaviza.activity.data.UseTimeActivity;
import com.quaviza.activity.data.entity.UseTimeEntity;
import com.quaviza.activity.review.video.VideoReviewListActivity;
import com.quaviza.activity.speech.SpeechHistoryListActivity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.SpannableUtils;
import com.velviria.databinding.ActivityStudyRecordBinding;
import com.evbedor.lib.utils.DensityUtil;

public class StudyRecordActivity extends BaseActivity implements View.OnClickListener {
    private ActivityStudyRecordBinding binding;
    /**
     * Built as the report base address from the response with ktoken appended to it.
     */
    private String weeklyReportUrl;
    /**
     * Total study time kept unconverted in seconds and passed as-is to UseTimeActivity.
     */
    private int totalTime;

    public static void launch(Context context) {
        Intent intent = new Intent(context, StudyRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStudyRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView runs first only to attach listeners; the labels stay at their layout defaults
        // until the request returns.
        initView();
        initData();
    }

    private void initView() {
        binding.backBtn.setOnClickListener(this);
        binding.itemVideo.setOnClickListener(this);
        binding.itemCourse.setOnClickListener(this);
        binding.itemOral.setOnClickListener(this);
        binding.itemSuduku.setOnClickListener(this);
        binding.itemReadRecord.setOnClickListener(this);
        binding.itemListenWrite.setOnClickListener(this);
        binding.itemWeeklyReport.setOnClickListener(this);
        binding.cardLeft.setOnClickListener(this);
        binding.cardRight.setOnClickListener(this);
        binding.bottomNum1.setOnClickListener(this);
        binding.bottomText1.setOnClickListener(this);
        binding.bottomNum2.setOnClickListener(this);
        binding.bottomText2.setOnClickListener(this);
        binding.bottomNum3.setOnClickListener(this);
        binding.bottomText3.setOnClickListener(this);
        binding.bottomText3.setOnClickListener(this);
    }

    private void initData() {
        JVolleyUtils.getInstance().send("customer_kekestudytimeindex", new RequestCallBack<UseTimeEntity>() {
            @Override
            public void onSuccess(ResponseInfo<UseTimeEntity> responseInfo) {
                // 12dp converted to pixels for SpannableUtils.setUnitSize to apply to the unit
                // suffix.
                int textSize = DensityUtil.dip2px(getThis(), 12.0F);

                totalTime = responseInfo.result.totalTime;
                weeklyReportUrl = responseInfo.result.week_report_url + responseInfo.result.ktoken;
                // Times are in seconds; round up to whole minutes / hours
                binding.leftNum.setText(SpannableUtils.setUnitSize(textSize, (responseInfo.result.todayTime + 59) / 60 + " min"));
                // Adding 3599 before integer division rounds up: 3601 s gives (3601 + 3599) / 3600
                // = 2 h, while 0 s stays 0. The minute fields do the same with 59, so 61 s gives 2
                // min.
                binding.rightNum1.setText(SpannableUtils.setUnitSize(textSize, (responseInfo.result.totalTime + 3599) / 3600 + " h"));
                // The sign-in count is shown as a day count with no conversion.
                binding.rightNum2.setText(SpannableUtils.setUnitSize(textSize, responseInfo.result.sginNum + " day"));
                binding.bottomNum1.setText(SpannableUtils.setUnitSize(textSize, (responseInfo.result.todayTingliTime + 59) / 60 + " min"));
                binding.bottomNum2.setText(SpannableUtils.setUnitSize(textSize, (responseInfo.result.todayKouyuTime + 59) / 60 + " min"));
                binding.bottomNum3.setText(SpannableUtils.setUnitSize(textSize, (responseInfo.result.todayWordTime + 59) / 60 + " min"));
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == binding.backBtn) {
            finish();
        } else if (v == binding.itemSuduku) {
            // Three tiles open HistoryListActivity and differ only by the third argument, which
            // selects the list shown there.
            HistoryListActivity.launch(context, userId, 1);
        } else if (v == binding.itemReadRecord) {
            SpeechHistoryListActivity.launch(context, userId);
        } else if (v == binding.itemOral) {
            HistoryListActivity.launch(context, userId, 0);
        } else if (v == binding.itemVideo) {
            VideoReviewListActivity.launch(this, 0, "");
        } else if (v == binding.itemCourse) {
            CourseFinishActivity.launch(this, 0);
        } else if (v == binding.itemListenWrite) {
            HistoryListActivity.launch(context, userId, 3);
        } else if (v == binding.itemWeeklyReport) {
            BaseWebActivity.launchWeeklyReport(this, weeklyReportUrl);
        } else if (v == binding.cardLeft) {
            // The second argument picks the time breakdown UseTimeActivity shows: 1 for the left
            // card, 0 for the right card and 2 to 4 for the bottom figures. Each figure and its
            // label open the same view, so either one can be tapped.
            UseTimeActivity.launch(this, 1, totalTime);
        } else if (v == binding.cardRight) {
            UseTimeActivity.launch(this, 0, totalTime);
        } else if (v == binding.bottomNum1 || v == binding.bottomText1) {
            UseTimeActivity.launch(this, 2, totalTime);
        } else if (v == binding.bottomNum2 || v == binding.bottomText2) {
            UseTimeActivity.launch(this, 3, totalTime);
        } else if (v == binding.bottomNum3 || v == binding.bottomText3) {
            UseTimeActivity.launch(this, 4, totalTime);
        }
    }
}
