/*
 * Hosts a two-page ViewPager, a two-button tab group kept in step with it, a search button that
 * opens SettingRecodingActivity, and a play button whose frame animation follows the playback
 * state. Method a inflates and binds the views and wires their listeners. d builds the pages and
 * the pager adapter. K registers a receiver for the play-state broadcast and sets the animation
 * from the player's current state, L unregisters that receiver, and j resets the bindings.
 * Checking a tab moves the pager, and selecting a page checks the matching tab.
 */
package com.quaviza.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quaviza.activity.SettingRecodingActivity;
import com.quaviza.adapter.NewsFragmentPagerAdapter;
import com.quaviza.manager.ArticleManager;
import com.velviria.R;

import java.util.ArrayList;

public class MineFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    @InjectView(R.id.iv_play)
    ImageView mIvPlay;
    @InjectView(R.id.segmented_tab)
    RadioGroup mSegmentedTab;
    @InjectView(R.id.menu_search)
    ImageView mMenuSearch;
    @InjectView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Last tab id acted on. It starts at 0, so the first check of either tab always moves the
     * pager.
     */
    private int checkedTabId;

    /**
     * Pages in pager order: index 0 pairs with tab_left and index 1 with tab_right.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must come before initViews, which dereferences the injected fields.
        ButterKnife.inject(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        mSegmentedTab.setOnCheckedChangeListener(this);
        mIvPlay.setOnClickListener(this);

        mMenuSearch.setOnClickListener(this);
        // Assumes the drawable set on iv_play in the layout is an AnimationDrawable; the cast
        // fails otherwise.
        playAnimation = (AnimationDrawable) mIvPlay.getDrawable();
    }

    private MusicPlayBroadcast musicReceiver;

    @Override
    public void K() {
        super.K();
        musicReceiver = new MusicPlayBroadcast();
        IntentFilter filter = new IntentFilter("com.quaviza.media.voice.broadcast");
        context.registerReceiver(musicReceiver, filter);
        // 2 = 播放中
        if (playerHolder.player.getPlayState() == 2) {
            playAnimation.start();
        } else {
            // After the image is reset to flash_play, the drawable is read again so that
            // playAnimation refers to the one now shown, which the receiver later starts and
            // stops.
            mIvPlay.setImageDrawable(null);
            mIvPlay.setImageResource(R.drawable.flash_play);
            playAnimation = (AnimationDrawable) mIvPlay.getDrawable();
            playAnimation.stop();
        }
    }

    @Override
    public void L() {
        super.L();
        // Must be paired with the registration in K, because unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        context.unregisterReceiver(musicReceiver);
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        initFragments();
        NewsFragmentPagerAdapter mAdapter = new NewsFragmentPagerAdapter(v(), fragments);
        mViewPager.setAdapter(mAdapter);
        mViewPager.a(this);
    }

    private void initFragments() {
        // Clearing first keeps the list at two pages if d runs again.
        fragments.clear();
        CollectFragment douyuFragment = new CollectFragment();
        fragments.add(douyuFragment);
        HomeDownLoadListFragment listFragment = new HomeDownLoadListFragment();
        fragments.add(listFragment);
    }

    @Override
    public void j() {
        super.j();
        ButterKnife.reset(this);
    }

    AnimationDrawable playAnimation;

    public void onClick(View v) {
        if (v == mIvPlay) {
            // The animation stops only when enterCurPlayAD returns false.
            if (!ArticleManager.enterCurPlayAD(r())) {
                playAnimation.stop();
            }
        } else if (v == mMenuSearch) {
            Intent intent = new Intent(r(), SettingRecodingActivity.class);
            a(intent);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Re-checking the tab that was already handled does nothing. After a swipe, the tab check
        // made in onPageSelected calls setCurrentItem with the page that is already shown.
        if (checkedId != checkedTabId) {
            if (checkedId == R.id.tab_left) {
                mViewPager.setCurrentItem(0);
            } else if (checkedId == R.id.tab_right) {
                mViewPager.setCurrentItem(1);
            }
            checkedTabId = checkedId;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 have tabs; any other position changes nothing.
        switch (position) {
            case 0:
                mSegmentedTab.check(R.id.tab_left);
                break;
            case 1:
                mSegmentedTab.check(R.id.tab_right);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.quaviza.media.voice.broadcast")) {
                // A missing extra yields -1, which, like every state other than 2 or 3, leaves the
                // animation as it is.
                int state = intent.getIntExtra("PLAY_STATE_NAME", -1);
                // 2 = 播放中, 3 = 已停止
                switch (state) {
                    case 2:
                        playAnimation.start();
                        break;
                    case 3:
                        playAnimation.stop();
                        break;
                }

            }
        }

    }
}
