/*
 * Two-tab pager screen, with a video tab built from VideoTopHomeFragment and an audio tab built
 * from CourseSelectFragment. The static launchers fill the checkId, checkPosition and hide_other
 * extras, and onCreate reads them before initView runs. initView builds the pages, selects the
 * starting tab from checkId, and hides the other tab's title when hide_other is set. The search
 * icon shows only on the video page and the level button only on the audio page; the level button
 * opens a CourseDiffDialog.
 */
package com.quaviza.activity.course;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.video.VideoSearchActivity;
import com.quaviza.activity.video.fragment.VideoTopHomeFragment;
import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.dialog.CourseDiffDialog;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;

public class MoreCourseActivity extends BaseActivity implements View.OnClickListener {


    ImageView mTitleGoback;
    PagerSlidingTabStrip mSlidingTabStrip;
    ViewPager mViewPager;
    ImageView ivSearch;
    TextView tvLevel;

    /**
     * Opens on the video tab with the audio tab's title hidden.
     */
    public static void launchVideo(Context context) {
        Intent intent = new Intent(context, MoreCourseActivity.class);
        intent.putExtra("checkId", R.id.tab_left);
        intent.putExtra("hide_other", true);
        context.startActivity(intent);
    }

    /**
     * Opens on the audio tab with the video tab's title hidden.
     */
    public static void launchAudio(Context context) {
        Intent intent = new Intent(context, MoreCourseActivity.class);
        intent.putExtra("checkId", R.id.tab_right);
        intent.putExtra("hide_other", true);
        context.startActivity(intent);
    }

    public static void launch(Context context, int checkId) {
        // Both tab titles stay visible.
        launch(context, checkId, false);
    }

    public static void launch(Context context, int checkId, boolean hideOther) {
        Intent intent = new Intent(context, MoreCourseActivity.class);
        intent.putExtra("checkId", checkId);
        intent.putExtra("hide_other", hideOther);
        context.startActivity(intent);
    }

    /**
     * checkPosition is passed to VideoTopHomeFragment.newInstance. The screen opens on the video
     * tab with the audio title hidden.
     */
    public static void launchPosition(Context context, int checkPosition) {
        Intent intent = new Intent(context, MoreCourseActivity.class);
        intent.putExtra("checkId", R.id.tab_left);
        intent.putExtra("checkPosition", checkPosition);
        intent.putExtra("hide_other", true);
        context.startActivity(intent);
    }

    int checkId;
    int checkPosition;
    boolean hideOther;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_more_course);
        mTitleGoback = findViewById(R.id.title_goback);
        mSlidingTabStrip = findViewById(R.id.sliding_layout);
        mViewPager = findViewById(R.id.viewPager);
        ivSearch = findViewById(R.id.ivSearch);
        tvLevel = findViewById(R.id.tvLevel);
        checkPosition = getIntent().getIntExtra("checkPosition", 0);
        // Defaults to tab_left; any id other than tab_right selects the video tab.
        checkId = getIntent().getIntExtra("checkId", R.id.tab_left);
        hideOther = getIntent().getBooleanExtra("hide_other", false);
        mTitleGoback.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        tvLevel.setOnClickListener(this);
        // In hide-other mode the tab strip gets a white indicator and skin_text_color_1 text.
        if (hideOther) {
            mSlidingTabStrip.setIndicatorColor(Color.WHITE);
            mSlidingTabStrip.setIndicatorTextColor(ContextCompat.getColor(this, R.color.skin_text_color_1));
        }
        initView();
    }

    private void initView() {
        SimpleBaseFragmentAdapter baseFragmentAdapter = new SimpleBaseFragmentAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(baseFragmentAdapter);
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(VideoTopHomeFragment.newInstance(checkPosition));
        fragmentList.add(new CourseSelectFragment());
        // Titles follow fragmentList order, so index 0 is the video page and index 1 is the audio
        // page; checkId and the listener below rely on this.
        baseFragmentAdapter.bindTitle(true, Arrays.asList(new String[]{"视频精听", "音频精听"}));
        baseFragmentAdapter.bindData(true, fragmentList);
        mSlidingTabStrip.setViewPager(mViewPager);
        // Visibility is also set in each branch below, because selecting page 0 while it is
        // already current triggers no page change.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ivSearch.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                tvLevel.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            }
        });
        if (checkId == R.id.tab_right) {
            ivSearch.setVisibility(View.GONE);
            tvLevel.setVisibility(View.VISIBLE);
            mViewPager.setCurrentItem(1, true);
            if (hideOther) {
                mSlidingTabStrip.getTitleView(0).setVisibility(View.GONE);
            }
        } else {
            ivSearch.setVisibility(View.VISIBLE);
            tvLevel.setVisibility(View.GONE);
            mViewPager.setCurrentItem(0, true);
            if (hideOther) {
                mSlidingTabStrip.getTitleView(1).setVisibility(View.GONE);
            }
        }
    }


    /**
     * Returns 0 if called before onCreate has assigned mViewPager.
     */
    public int getCurrentItem() {
        if (mViewPager == null) {
            return 0;
        }
        return mViewPager.getCurrentItem();
    }

    @Override
    public void onClick(View v) {
        if (v == mTitleGoback) {
            finish();
        } else if (v == ivSearch) {
            VideoSearchActivity.Companion.launch(this);
        } else if (v == tvLevel) {
            showChooseDiff();
        }
    }

    private void showChooseDiff() {
        // The dialog cannot be dismissed by cancel. Both buttons get empty text and no listener.
        new CourseDiffDialog(this).builder()
                .setTitle("训练提示单词设置")
                .setNegativeButton("", null)
                .setPositiveButton("", null)
                .setCancelable(false)
                .show();
    }
}
