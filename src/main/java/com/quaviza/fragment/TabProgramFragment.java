/*
 * Hosts a two-page pager of child fragments kept in step with a two-button segmented control. It
 * also holds a search button, a play button whose frame animation follows the player's state, and
 * a recently played banner. ButterKnife supplies the views in onCreateView, and then
 * onActivityCreated takes the play animation, builds the pages, wires the listeners and shows the
 * banner, in that order. A broadcast receiver, registered in onResume and removed in onPause,
 * starts or stops the animation while the fragment is visible. The banner shows the newest row of
 * a per-user history database, and closing it sets a flag on MainActivity so it is not shown
 * again.
 */
package com.quaviza.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quaviza.MainActivity;
import com.quaviza.activity.SearchActivity;
import com.quaviza.adapter.NewsFragmentPagerAdapter;
import com.quaviza.entity.Channel;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.manager.ArticleManager;
import com.quaviza.widget.FocusedTextView;
import com.quaviza.widget.LazyViewPager;
import com.velviria.R;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;

import java.util.ArrayList;

public class TabProgramFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener, LazyViewPager.OnPageChangeListener {
    @InjectView(R.id.menu_search)
    ImageView mMenuSearch;
    @InjectView(R.id.segmented_tab)
    RadioGroup mSegmentedTab;
    @InjectView(R.id.iv_play)
    ImageView mIvPlay;
    @InjectView(R.id.viewPager)
    LazyViewPager mViewPager;
    @InjectView(R.id.tv_title)
    FocusedTextView mTvTitle;
    @InjectView(R.id.close)
    ImageView mClose;
    @InjectView(R.id.history)
    LinearLayout mHistory;

    /**
     * Holds the page fragments in pager order: index 0 is TabProAllFm and index 1 is TabProReadFm.
     * initTabFragments rebuilds the list, and the pager adapter shares it.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private MusicPlayBroadcast playReceiver;
    private AnimationDrawable playAnimation;
    /**
     * Holds the last radio button id acted on. It starts at 0, so the first check of either button
     * moves the pager.
     */
    private int checkedId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_tab_program, container, false);
        ButterKnife.inject(this, layout);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run after injection. The drawable already set on mIvPlay is cast, so it has to be
        // an AnimationDrawable or this throws ClassCastException.
        playAnimation = (AnimationDrawable) mIvPlay.getDrawable();
        initTabFragments();
        setupViewPager();
        showHistory();
    }

    private void initTabFragments() {
        fragments.clear();
        // Only the first page receives this fragment's arguments.
        Fragment proAll = Fragment.instantiate(getActivity(), TabProAllFm.class.getName(), getArguments());
        fragments.add(proAll);
        Fragment proRead = Fragment.instantiate(getActivity(), TabProReadFm.class.getName());
        fragments.add(proRead);
    }

    private void setupViewPager() {
        mSegmentedTab.setOnCheckedChangeListener(this);
        mIvPlay.setOnClickListener(this);
        mMenuSearch.setOnClickListener(this);
        NewsFragmentPagerAdapter mFMAdapter = new NewsFragmentPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(mFMAdapter);
        mViewPager.setOnPageChangeListener(this);
    }

    /**
     * Checking the button reaches onCheckedChanged, which turns the pager to page 0, and the first
     * page is then told to show its tab 1. If this runs before initTabFragments has filled the
     * list, get(0) throws and the error is only printed.
     */
    public void selectAllTab() {
        mSegmentedTab.check(R.id.button_all);
        try {
            ((TabProAllFm) fragments.get(0)).setCurrentTab(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Creates a fresh receiver on each resume, matching the one unregistered in onPause.
        playReceiver = new MusicPlayBroadcast();
        IntentFilter filter = new IntentFilter("com.quaviza.media.voice.broadcast");
        context.registerReceiver(playReceiver, filter);
        // Player state 2 starts the current animation. Any other state resets the drawable to
        // flash_play and takes the new AnimationDrawable from it, so later start and stop calls,
        // including the receiver's, act on that one.
        if (app.player.getPlayState() == 2) {
            playAnimation.start();
        } else {
            mIvPlay.setImageDrawable(null);
            mIvPlay.setImageResource(R.drawable.flash_play);
            playAnimation = (AnimationDrawable) mIvPlay.getDrawable();
            playAnimation.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            context.unregisterReceiver(playReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Repeated reports of the same button are ignored. Ids other than the two buttons are
        // still recorded even though they move no page.
        if (this.checkedId != checkedId) {
            switch (checkedId) {
                case R.id.button_all:
                    mViewPager.setCurrentItem(0);
                    break;
                case R.id.button_read:
                    mViewPager.setCurrentItem(1);
                    break;
            }
            this.checkedId = checkedId;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int index) {
        // Mirrors a swipe back onto the segmented control, which in turn calls onCheckedChanged.
        switch (index) {
            case 0:
                mSegmentedTab.check(R.id.button_all);
                break;
            case 1:
                mSegmentedTab.check(R.id.button_read);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void showHistory() {
        try {
            // Once the banner was closed in this activity, it stays hidden. If the activity is not
            // a MainActivity, the cast fails, the error is printed and the banner is still loaded.
            if (((MainActivity) getActivity()).historyClosed) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Opens a per-user database named from the current userId. Its newest Channel, sorted
            // descending by savaTime, fills the banner and is kept as the view's tag for onClick.
            DbUtils utils = DbUtils.create(getActivity(), "HISTORY_" + JVolleyUtils.getInstance().userId);
            Channel history = utils.findFirst(Selector.from(Channel.class).orderBy("savaTime", true));
            if (history != null) {
                mHistory.setVisibility(View.VISIBLE);
                mTvTitle.setText(history.title);
                mHistory.setTag(history);
                mHistory.setOnClickListener(this);
                mClose.setOnClickListener(this);
                // The task closes the banner after 20 * 1000 ms, that is 20 seconds, through the
                // same path as a tap on mClose.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // the views are released once the view is destroyed
                        if (mClose != null) {
                            onClick(mClose);
                        }
                    }
                }, 20 * 1000);
            } else {
                mHistory.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            mHistory.setVisibility(View.GONE);
        }
    }

    private class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.quaviza.media.voice.broadcast")) {
                // A missing extra gives -1, which, like any value other than 2 and 3, leaves the
                // animation as it is.
                int state = intent.getIntExtra("PLAY_STATE_NAME", -1);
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views through the injector's reset. The delayed close task relies on
        // this to skip its work.
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mIvPlay) {
            // The animation stops only when enterCurPlayAD returns false; a true result leaves it
            // running.
            boolean isPlaying = ArticleManager.enterCurPlayAD(getActivity());
            if (!isPlaying)
                playAnimation.stop();
        } else if (v == mMenuSearch) {
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            startActivity(intent);
        } else if (v == mHistory) {
            try {
                Channel item = (Channel) mHistory.getTag();
                // The player gets a one-element list holding only the banner's channel, and then
                // that channel is opened.
                ArrayList<Channel> list = new ArrayList<>();
                list.add(item);
                app.player.refreshMusicList(list);
                ArticleManager.enterAD(getActivity(), item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == mClose) {
            try {
                // The banner is hidden before the cast, so it disappears even if the flag cannot
                // be set. Once the flag is set, later showHistory calls return early.
                mHistory.setVisibility(View.GONE);
                ((MainActivity) getActivity()).historyClosed = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
