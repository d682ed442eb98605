/*
 * Shows two swipeable tabs, each holding a UserFansFragment built for its tab index, with a tab
 * strip bound to the pager, a back button that closes the screen and a menu entry that opens
 * FriendAddActivity.
 */
package com.quaviza.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quaviza.fragment.UserFansFragment;
import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public class FriendHomeActivity extends BaseActivity implements View.OnClickListener {

    PagerSlidingTabStrip mIndicator;
    ViewPager mViewPager;
    ImageView mGoBack;
    TextView mTitleContent;
    TextView mMenuAddFriend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_home);
        mGoBack = findViewById(R.id.go_back);
        mTitleContent = findViewById(R.id.title_content);
        mMenuAddFriend = findViewById(R.id.menu_add_friend);
        mIndicator = findViewById(R.id.indicator);
        mViewPager = findViewById(R.id.viewPager);
        mViewPager.setAdapter(new FriendPagerAdapter(getSupportFragmentManager()));
        mIndicator.setViewPager(mViewPager);

        mGoBack.setOnClickListener(this);
        mMenuAddFriend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compares view references rather than ids; only the two views registered in onCreate are
        // routed here.
        if (v == mGoBack) {
            finish();
        } else if (v == mMenuAddFriend) {
            FriendAddActivity.launch(this);
        }
    }

    private class FriendPagerAdapter extends FragmentPagerAdapter {

        /**
         * The array length fixes the page count at two, and index 0 or 1 picks both the tab title
         * and the position passed to UserFansFragment.newInstance.
         */
        String[] titles = {"关注", "粉丝"};

        public FriendPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the fragment manager holds no fragment for
            // that position yet, so an existing page is reused instead of rebuilt.
            return UserFansFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
