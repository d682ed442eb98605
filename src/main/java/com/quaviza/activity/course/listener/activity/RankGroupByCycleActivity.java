/*
 * Shows lesson rankings in four tabs (today, this week, this month and all), each a
 * RankCycleFragment built from the lesson id in the intent and a period code. A header shows the
 * current user's own entry through updateMyInfo. Tapping the avatar opens the user's home page.
 */
package com.quaviza.activity.course.listener.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.activity.course.listener.entity.UserEntity;
import com.quaviza.activity.course.listener.fragment.RankCycleFragment;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.MessageFormat;

public class RankGroupByCycleActivity extends BaseActivity {

    private int lessonId;
    TextView mTitleContent, mUserRank, mUserName, mUseTime, mUserPoint;
    PagerSlidingTabStrip mIndicator;
    ViewPager mViewPager;
    RoundedImageView mUserPic;
    ImageView mUserRankPic;
    FrameLayout mUserLayout;
    LinearLayout mRootView;
    /**
     * Medal images for ranks 0, 1 and 2, indexed by the zero-based rank.
     */
    private static int[] res = new int[]{R.drawable.ic_picbook_rank_1, R.drawable.ic_picbook_rank_2, R.drawable.ic_picbook_rank_3};

    public static void launch(Context context, int lessonId) {
        Intent intent = new Intent(context, RankGroupByCycleActivity.class);
        intent.putExtra("lessonId", lessonId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_rank_group_by_cycle);
        mTitleContent = findViewById(R.id.title_content);
        mIndicator = findViewById(R.id.indicator);
        mViewPager = findViewById(R.id.viewPager);
        mUserPic = findViewById(R.id.user_pic);
        mUserRank = findViewById(R.id.user_rank);
        mUserRankPic = findViewById(R.id.user_rank_pic);
        mUserLayout = findViewById(R.id.user_layout);
        mUserName = findViewById(R.id.user_name);
        mUseTime = findViewById(R.id.use_time);
        mUserPoint = findViewById(R.id.user_point);
        mRootView = findViewById(R.id.root_view);

        findViewById(R.id.back_btn).setOnClickListener(v -> onViewClicked());

        // Defaults to 0 when the screen is launched without the extra.
        lessonId = getIntent().getIntExtra("lessonId", 0);
        // userID is parsed as a long on each tap.
        mUserPic.setOnClickListener(v ->
                UserHomeActivity.launch(mUserRankPic.getContext(), Long.parseLong(BaseApplication.getInstance().userID)));
        RankPagerAdapter pagerAdapter = new RankPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mIndicator.setViewPager(mViewPager);
    }

    /**
     * flag 1 means the user has a score. Ranks are zero-based: 0 to 2 show a medal image, 3 to 99
     * show rank + 1, and anything above 99 shows 99+. For example, rank 4 shows 5 and rank 150
     * shows 99+. A negative rank shows the image view without changing its picture. Any other flag
     * shows the not-studied text and hides both rank views. A null info changes nothing.
     */
    public void updateMyInfo(UserEntity info) {
        if (info != null) {
            mUserName.setText(info.userName);
            mUseTime.setText("耗时：" + info.usedTime);
            Images.getInstance().display(info.icon, mUserPic);
            if (info.flag == 1) {
                mUserPoint.setText(MessageFormat.format("{0}分", info.point));
                if (info.rank > 2) {
                    mUserRank.setVisibility(View.VISIBLE);
                    mUserRankPic.setVisibility(View.GONE);
                    if (info.rank > 99) {
                        mUserRank.setText("99+");
                    } else {
                        mUserRank.setText(String.valueOf(info.rank + 1 /*从零开始*/));
                    }
                } else {
                    mUserRank.setVisibility(View.GONE);
                    mUserRankPic.setVisibility(View.VISIBLE);
                    if (info.rank >= 0) mUserRankPic.setImageResource(res[info.rank]);
                }
            } else {
                mUserPoint.setText("未学习");
                mUserRank.setVisibility(View.GONE);
                mUserRankPic.setVisibility(View.GONE);
            }
        }
    }


    /**
     * One page per TitleType in declaration order; the tab title and the fragment's type code come
     * from the same constant.
     */
    private class RankPagerAdapter extends FragmentPagerAdapter {
        TitleType[] values = TitleType.values();

        RankPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return RankCycleFragment.getInstance(lessonId, values[position].type);
        }

        @Override
        public int getCount() {
            return values.length;
        }

        @Override
        public String getPageTitle(int position) {
            return values[position].title;
        }
    }

    /**
     * Each constant pairs a tab label with the code passed to RankCycleFragment.
     */
    public enum TitleType {
        type1("今天", 10),
        type2("本周", 7),
        type3("本月", 9),
        type4("全部", 5);
        String title;
        int type;

        TitleType(String title, int type) {
            this.title = title;
            this.type = type;
        }
    }

    public void onViewClicked() {
        finish();
    }

}
