/*
 * Ranking screen for one video. The video id from launch feeds two tab fragments, a test ranking
 * and a dubbing ranking, hosted in a ViewPager under a tab strip. A detail request fills the
 * header with the thumbnail and the title. It also builds a source line whose highlighted part
 * opens the video's topic list, prefixes that line with the learner count and difficulty, and
 * shows counts of exam items, words and sentences.
 */
package com.quaviza.activity.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.articles.entity.VideoTopEntity;
import com.quaviza.activity.video.VideoTopListActivity;
import com.quaviza.activity.video.entity.VideoDetailEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class VideoExamRankActivity extends BaseActivity {
    TextView mTitleContent;
    PagerSlidingTabStrip indicator;
    ViewPager viewPager;
    private List<Fragment> fragments;
    private FragmentAdapter fragmentAdapter;

    /**
     * Defaults to 0 when the intent lacks the extra, and is passed unchanged to both fragments and
     * to the detail request.
     */
    private int videoId;

    RoundedImageView ivThumb;
    TextView tvTitle;

    TextView tvLevel;
    TextView tv1;
    TextView tv2;
    TextView tv3;

    public static void launch(Context context, int videoId){
        Intent intent = new Intent(context,VideoExamRankActivity.class);
        intent.putExtra("videoId",videoId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        videoId = intent.getIntExtra("videoId",0);

        setContentView(R.layout.activity_video_exam_rank);
        mTitleContent = findViewById(R.id.title_content);

        indicator = findViewById(R.id.indicator);
        viewPager = findViewById(R.id.viewPager);

        tvTitle = findViewById(R.id.tvTitle);
        tvLevel = findViewById(R.id.tvLevel);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);

        ivThumb = (RoundedImageView) findViewById(R.id.ivThumb);

        findViewById(R.id.goback).setOnClickListener(view -> onViewClicked());

        mTitleContent.setText("课程训练排行榜");

        List<String> indicatorList = new ArrayList<>();
        indicatorList.add("测试排行");
        indicatorList.add("跟读配音");

        // The order must match indicatorList: position 0 is the test ranking and position 1 the
        // dubbing ranking.
        fragments = new ArrayList<>();
        fragments.add(VideoExamRankFragment.newInstance(videoId));
        fragments.add(VideoDubbingRankFragment.getInstance(videoId));
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), 1);
        viewPager.setAdapter(fragmentAdapter);
        indicator.setViewPager(viewPager, indicatorList);

        getVideoInfo();
    }

    /**
     * Builds the header from the video detail. The source text gets a blue colour and a click span
     * from the fixed offset 9 up to the index where the marker substring starts. A tap opens the
     * topic list only when topicname is non-empty, after copying the topic id, category, title,
     * thumbnail and access fields into a VideoTopEntity.
     */
    public void getVideoInfo(){
        JsonObject params = new JsonObject();
        params.addProperty("videoid",videoId);
        JVolleyUtils.getInstance().send("listen_video_getvideoextensivelisten", params, new RequestCallBack<VideoDetailEntity>() {
            @Override
            public void onSuccess(ResponseInfo<VideoDetailEntity> result) {
                VideoDetailEntity videoDetailEntity = result.result;
                Images.getInstance().display(videoDetailEntity.thumb,ivThumb);
                //标题
                tvTitle.setText(videoDetailEntity.title);

                String desc = videoDetailEntity.source;
                int i = desc.indexOf("\",版权归制片方所有");
                SpannableStringBuilder builder = new SpannableStringBuilder(desc);
                builder.setSpan(new ForegroundColorSpan(BaseApplication.getThemeColor(R.color.blue_neutral)), 9, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //字体颜色Span
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(BaseApplication.getThemeColor(R.color.blue_neutral));    //设置文字颜色
                        ds.setUnderlineText(false);      //去掉下划线
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        if (!TextUtils.isEmpty(videoDetailEntity.topicname)) {
                            VideoTopEntity entity = new VideoTopEntity();
                            entity.id = videoDetailEntity.topicid;
                            entity.catid = videoDetailEntity.catid;
                            entity.setTitle(videoDetailEntity.topicname);
                            entity.thumb = videoDetailEntity.thumb;
                            entity.isBook = videoDetailEntity.is_book;
                            entity.is_vip = videoDetailEntity.is_vip;
                            VideoTopListActivity.launch(VideoExamRankActivity.this, entity);
                        }
                    }
                };

                // Both spans cover the same range, so the tappable text is exactly the coloured
                // text; the LinkMovementMethod set below is what lets the span receive taps.
                builder.setSpan(clickableSpan, 9, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvLevel.setText(builder);
                tvLevel.setMovementMethod(LinkMovementMethod.getInstance());
                //难度
                String examLev = "";
                switch (videoDetailEntity.level) {
                    //难度：1容易，2偏易，3适中，4偏难，5困难
                    case 1:
                        examLev ="容易";
                        break;
                    case 2:
                        examLev ="偏易";
                        break;
                    case 3:
                        examLev ="适中";
                        break;
                    case 4:
                        examLev ="偏难";
                        break;
                    case 5:
                        examLev ="困难";
                        break;
                    default:
                        break;
                }
                // Inserting at 0 shifts the existing spans along with their text, so the link
                // stays on the same words. For example, 120 hits and level 3 give a first line
                // made of the count, spaces and the level word, followed by the source line.
                // Levels outside 1–5 leave the level word empty.
                tvLevel.setText(builder.insert(0, videoDetailEntity.hits + "人已学完   "+examLev+"\n"));
                // Shows the sizes of the exam, word and sentence lists from the detail as the
                // three counters.
                tv1.setText(""+videoDetailEntity.examInfo.size());
                tv2.setText(""+videoDetailEntity.words.size());
                tv3.setText(""+videoDetailEntity.sentenceInfo.size());
            }
        });
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    public void onViewClicked() {
        finish();
    }

    /**
     * Serves the prebuilt fragments by position. getCount is fixed at 2, matching the two
     * fragments and two tab titles added in onCreate, so adding a tab means changing all three.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {
        public FragmentAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
