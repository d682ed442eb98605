/*
 * Shows a report screen for one category and article. It reads the ids and title from the
 * launching intent and requests the report from the server. A non-null ExamProgress goes to
 * initData, which fills a rating bar, the time, accuracy and rank labels, and the per-stage counts
 * and scores. Separately, a one-shot layout listener resizes the share image toward a 375:812
 * shape, independent of the data.
 */
package com.quaviza.activity.articles.exam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.google.gson.JsonObject;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.articles.exam.entity.ExamProgress;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.TimeUtils;
import com.velviria.databinding.ActivityAllTestReportBinding;
import com.evbedor.lib.utils.DensityUtil;

import java.util.Locale;

public class AllTestReportActivity extends BaseActivity {
    private ActivityAllTestReportBinding binding;
    private String categoryId;
    private ExamProgress examProgress;
    private String share_image;
    private String title;
    private String newsId;
    int numberSize;

    /**
     * Starts the screen. The three extra keys must stay the same as the ones read in onCreate.
     */
    public static void launch(Context context, String categoryId, String newsId, String title) {
        Intent intent = new Intent(context, AllTestReportActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("newsId", newsId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryId = getIntent().getStringExtra("categoryId");
        newsId = getIntent().getStringExtra("newsId");
        title = getIntent().getStringExtra("title");
        // Text size in pixels for the numeric part of each statistic label. It is converted from
        // 22dp once so initData can reuse it.
        numberSize = DensityUtil.dip2px(this, 22);
        binding = ActivityAllTestReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.setText(title);
        getData();
        binding.shareImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the adjustment runs after the first layout pass only; the
                // requestLayout below would otherwise fire it again.
                binding.shareImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int w = binding.shareImage.getWidth();
                int h = binding.shareImage.getHeight();
                // The image already has the 375:812 proportion, so no margin change is needed.
                // This is an exact float comparison.
                if (w / 375f == h / 812f) {
                    return;
                }
                // b is the height the image would need at its width, minus its actual height. For
                // 750x1500: 750 / 375 * 812 = 1624, so b = 124 and the bottom margin is set to
                // -124.
                float b = w / 375f * 812 - h;
                LogUtil.e("margin b ==" + b);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.shareImage.getLayoutParams();
                layoutParams.bottomMargin = (int) -b;
                binding.shareImage.requestLayout();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getData() {
        JsonObject param = new JsonObject();
        param.addProperty("catid", categoryId);
        param.addProperty("news_id", newsId);
        JVolleyUtils.getInstance().send("text_read_getexcellcoursereport",
                param,
                new RequestCallBack<ExamProgress>() {
                    @Override
                    public void onSuccess(ResponseInfo<ExamProgress> responseInfo) {
                        // A missing result shows a toast and leaves every view unfilled.
                        if (responseInfo.result == null) {
                            showToast("获取数据失败");
                            return;
                        }
                        examProgress = responseInfo.result;
                        initData(examProgress);
                    }
                });
    }

    private void initData(ExamProgress progress) {

        // Stars come from the average point: 90 and above gives 3, 80 to 89 gives 2, 70 to 79
        // gives 1, anything lower gives 0. An average of 85 gives 2.
        binding.ratingBar.setRating(progress.avg_point >= 90 ? 3 : progress.avg_point >= 80 ? 2 : progress.avg_point >= 70 ? 1 : 0);
        // Each statistic puts its value on the first line and its caption on the second. The text
        // goes to SpannableUtils.setNumberSize together with numberSize.
        binding.useTime.setText(SpannableUtils.setNumberSize(numberSize, TimeUtils.getFormatMS(progress.used_time_all) + "\n测试用时"));
        binding.point.setText(SpannableUtils.setNumberSize(numberSize, progress.avg_point + "%\n正确率"));
        binding.rank.setText(SpannableUtils.setNumberSize(numberSize, progress.rank + "名\n当前排名"));
        binding.oralDesc.setText(String.format(Locale.CHINA,"共%d题", progress.kouyu_exam_num));
        binding.examDesc.setText(String.format(Locale.CHINA,"共%d题", progress.syn_exam_num));
        binding.oralScore.setText(String.format(Locale.CHINA,"%d分", progress.kouyu_point));
        binding.examScore.setText(String.format(Locale.CHINA,"%d分", progress.syn_point));
        // A stage with a count of zero or less hides its whole row. This is the same test
        // ExamHomeFragment uses to leave that stage out of its list.
        if (progress.syn_exam_num <= 0) {
            binding.examLayout.setVisibility(View.GONE);
        } else {
            binding.examLayout.setVisibility(View.VISIBLE);
        }
        if (progress.kouyu_exam_num <= 0) {
            binding.oralLayout.setVisibility(View.GONE);
        } else {
            binding.oralLayout.setVisibility(View.VISIBLE);
        }

        // The back button gets its listener only here, so it is wired only once a report has
        // loaded.
        binding.backBtn.setOnClickListener(v -> finish());
    }


}
