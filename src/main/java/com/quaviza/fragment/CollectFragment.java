/*
 * Hosts three collection lists (programs, articles, audio) in a ViewPager under a tab strip, and
 * moves that strip up or out of view through the OnHideListener methods. setPaddingTop shifts the
 * strip by scroll deltas, and reCalculateTop snaps it to fully shown or fully hidden. Every
 * page-scroll callback puts it back to shown. Setup runs in onActivityCreated, once getView() is
 * available for setupViewPager.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.quaviza.adapter.NewsFragmentPagerAdapter;
import com.quaviza.constant.Constant;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.velviria.R;

import java.util.ArrayList;

public class CollectFragment extends BaseFragment implements Constant, OnHideListener {
    /**
     * Order matters: index 1 must stay the ArticleCollectFragment that onPageSelected calls, and
     * titles are matched by position.
     */
    ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    PagerSlidingTabStrip tabStrip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initFragments();
        setupViewPager();
    }

    private void initFragments() {
        // Cleared so a repeated onActivityCreated does not append a second set.
        fragments.clear();
        ProgramCollectFragment programCollectFragment = new ProgramCollectFragment();
        fragments.add(programCollectFragment);
        ArticleCollectFragment articleCollectFragment = new ArticleCollectFragment();
        fragments.add(articleCollectFragment);
        AudioCollectFragment audioCollectFragment = new AudioCollectFragment();
        fragments.add(audioCollectFragment);
    }

    private void setupViewPager() {
        // Without a view nothing is set up and tabStrip stays unassigned.
        if (getView() != null) {
            ViewPager viewPager = (ViewPager) getView().findViewById(R.id.viewPager);
            NewsFragmentPagerAdapter adapter = new NewsFragmentPagerAdapter(
                    getChildFragmentManager(), fragments);
            adapter.setTitles(new String[] {"节目", "文章", "电台"});
            viewPager.setAdapter(adapter);
            tabStrip = (PagerSlidingTabStrip) getView().findViewById(R.id.indicator);
            tabStrip.setViewPager(viewPager);
            tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    // Selecting any page other than the article page notifies that fragment
                    // through pageScrolled; selecting the article page sends nothing.
                    if (position != 1) {
                        Fragment listener = fragments.get(1);
                        if (listener != null && listener instanceof ArticleCollectFragment) {
                            ((ArticleCollectFragment)listener).pageScrolled();
                        }
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Every page-scroll callback restores the strip to its shown position.
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tabStrip.getLayoutParams();
                    lp.setMargins(0, 0, 0, 0);
                    tabStrip.setLayoutParams(lp);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Adds the scroll delta to the strip's top margin and keeps the margin at or below 0, so the
     * strip can slide up but never below its resting place. A margin of -10 with offset -20 gives
     * -30; -10 with offset 50 gives 40, clamped to 0. Always returns 0.
     */
    @Override
    public int setPaddingTop(int offset) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tabStrip.getLayoutParams();
        int topMargin = lp.topMargin + offset;
        lp.setMargins(0, topMargin > 0 ? 0 : topMargin, 0, 0);
        tabStrip.setLayoutParams(lp);
        return 0;
    }

    /**
     * Snaps the strip. If it has moved up at least half its height and forceHidden is false, it is
     * hidden with a margin of minus its height; otherwise it is fully shown. With a 100 px strip,
     * margin -60 hides it and margin -40 shows it; forceHidden true always shows it.
     */
    @Override
    public int reCalculateTop(int lastOffset, boolean forceHidden) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tabStrip.getLayoutParams();
        if (tabStrip.getHeight() / 2 <= Math.abs(lp.topMargin) && !forceHidden) {
            lp.setMargins(0, -tabStrip.getHeight(), 0, 0);
        }else {
            lp.setMargins(0, 0, 0, 0);
        }
        tabStrip.setLayoutParams(lp);
        return 0;
    }
}
