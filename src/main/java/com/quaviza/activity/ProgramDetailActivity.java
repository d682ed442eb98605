/*
 * The three static launch overloads choose which other screen to open and never start this
 * activity themselves. The short overload routes by vip_type. The longer ones route by skip_type
 * and pass defaults or the caller's channel, push flag and article id along. When this activity
 * does run, onCreate binds its views and reads the category id, channel and push flag from the
 * intent. onNewIntent updates the channel, the play icon follows the resume and pause lifecycle,
 * and back navigation depends on whether the main activity is still alive.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quaviza.USTV.USTVCategoryHomeAct;
import com.quaviza.activity.boutique.ProgramHomeActivity;
import com.quaviza.activity.boutique.fragment.ProgramRecyclerFragment;
import com.quaviza.activity.course.periodical.PeriodicalProgramActivity;
import com.quaviza.db.ProgramCollectDbAdapter;
import com.quaviza.entity.Channel;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.ArticleManager;
import com.quaviza.widget.KeyboardListenRelativeLayout;
import com.quaviza.widget.LazyPagerSlidingTabStrip;
import com.quaviza.widget.LazyViewPager;
import com.quaviza.widget.audio.AudioStateImageView;
import com.velviria.R;

import java.util.ArrayList;

/**
 * @Description 节目详情中转界面，跳转到合适的节目详情页面
 */
public class ProgramDetailActivity extends BaseActivity {

    public static final int PAGER_SIZE = 20;

    public static final String CAT_ID = "catId";
    public static final String IS_PUSH = "isPush";
    public static final String ARTICLE_ID = "article_id";
    public static final String CAT_TYPE = "catType";
    public static final String IS_REVERSE = "isReverse";

    ImageView mTitleGoback;
    TextView mTitleContent;
    AudioStateImageView mIvPlay;
    ImageView mImage;
    TextView mTitle;
    TextView mChapter;
    TextView mHits;
    CheckedTextView mSubscription;
    TextView mShear;
    LazyViewPager mViewPager;
    LazyPagerSlidingTabStrip mIndicator;
    RelativeLayout mTopView;
    KeyboardListenRelativeLayout mKeyboardListener;

    private boolean isPush;//判断是否是推送过来的数据

    private ProgramCollectDbAdapter dbAdapter;

    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private String catId;
    private Channel channel;

    /**
     * 栏目详情入口，请调正确
     */
    public static void launch(Context context, String catId, int catType, boolean isReverse, int vip_type, int vip_free, int skip_type) {
        // Example: vip_type 0 opens ProgramHomeActivity, and vip_type 2 opens
        // PeriodicalProgramActivity with a fixed dirType of 1. In this overload skip_type does not
        // affect the route; it is only forwarded.
        if (vip_type >= 1) {//付费
            PeriodicalProgramActivity.launch(context, catId, catType, 1, isReverse, vip_free, vip_type, skip_type);
        } else {//非付费
            ProgramHomeActivity.launch(context, catId, catType, isReverse, skip_type);
        }
    }

    public static void launch(Context context, String catId, int catType, int dirType, boolean isReverse, int vip_type, int vip_free, int skip_type) {
        // Fills in a null channel, false for isPush and a null article id, so only skip_type
        // decides the target.
        launch(context, catId, catType, dirType, isReverse, null, false, null, vip_type, vip_free, skip_type);
    }

    public static void launch(Context context, String catId, int catType, int dirType, boolean isReverse, Channel channel, boolean isPush, String article_id, int vip_type, int vip_free, int skip_type) {
        // Example: skip_type 2 opens PeriodicalProgramActivity, and skip_type 4 opens
        // USTVCategoryHomeAct, which receives none of the vip values, channel, push flag or
        // article id. Any other value, such as 0, opens ProgramHomeActivity, the only target that
        // gets the channel, push flag and article id.
        if (skip_type == 1 || skip_type == 2) {
            PeriodicalProgramActivity.launch(context, catId, catType, dirType, isReverse, vip_free, vip_type, skip_type);
        } else if (skip_type == 3 || skip_type == 4) {
            USTVCategoryHomeAct.launch(context, catId, catType, dirType, isReverse);
        } else {
            ProgramHomeActivity.launch(context, catId, catType, dirType, isReverse, channel, isPush, article_id, skip_type);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_detail2);

        mTitleGoback = findViewById(R.id.title_goback);
        mTitleContent = findViewById(R.id.title_content);
        mIvPlay = findViewById(R.id.iv_play);
        mImage = findViewById(cn.smssdk.R.id.image);
        mTitle = findViewById(cn.smssdk.R.id.title);
        mChapter = findViewById(R.id.chapter);
        mHits = findViewById(R.id.hits);
        mSubscription = findViewById(R.id.subscription);
        mShear = findViewById(R.id.shear);
        mViewPager = findViewById(R.id.viewPager);
        mIndicator = findViewById(R.id.indicator);
        mTopView = findViewById(R.id.top_view);
        mKeyboardListener = findViewById(R.id.keyboardListener);

        Intent intent = getIntent();
        catId = intent.getStringExtra(CAT_ID);
        // The channel is read under the literal key "channel", which has no constant, so callers
        // must use this exact string.
        channel = intent.getParcelableExtra("channel");
        isPush = intent.getBooleanExtra(IS_PUSH, false);
        dbAdapter = ProgramCollectDbAdapter.getInstance();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A failing get(0) or cast is caught and printed, so a new intent never crashes the
        // activity.
        try {
            channel = intent.getParcelableExtra("channel");
            if (channel != null) {
                ((ProgramRecyclerFragment) mFragmentList.get(0)).channel = channel;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onResume and onPause are forwarded to the play icon in pairs, so it stays in step with the
     * activity's visible state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mIvPlay.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIvPlay.onPause();
    }

    @Override
    public void onBackPressed() {
        Activity activity = AppManager.getActivity(AppManager.MAIN_ACTIVITY);
        // Normal back navigation is used only while the main activity is registered and not
        // finishing. Otherwise the screen is handed to ArticleManager.back_force with
        // R.id.radio_course.
        if (activity != null && !activity.isFinishing()) {
            super.onBackPressed();
        } else {
            ArticleManager.back_force(this, R.id.radio_course);
        }
    }
}
