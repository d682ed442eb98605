/*
 * Shows the user's collected items in two tabs, articles then audio, using a ViewPager driven by a
 * sliding tab strip. initFragment must run before initView, because the pager adapter is built
 * from mfragments. While the article tab is shown, the menu button flips desc and asks the article
 * fragment to sort. Selecting any other tab calls the article fragment's pageScrolled.
 */
package com.quaviza.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quaviza.adapter.NewsFragmentPagerAdapter;
import com.quaviza.fragment.ArticleCollectFragment;
import com.quaviza.fragment.AudioCollectFragment;
import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

import java.util.ArrayList;

public class MineCollectActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mini_collect);
        initFragment();
        initView();
        findViewById(R.id.title_goback).setOnClickListener(v -> this.finish());
        findViewById(R.id.menu_search).setOnClickListener(v -> {
            // Sorting applies only while the article tab, position 0, is current; on the audio
            // tab, taps are ignored.
            if (m_viewPager.getCurrentItem() == 0) {
                desc = !desc;
                articleFragment.sort();
            }
        });
    }

    /**
     * Flipped just before sort() on each article-tab tap and never reset here, so the first tap
     * sets it to true.
     */
    public boolean desc = false;

    private ViewPager m_viewPager;

    /**
     * List order fixes tab positions: index 0 is articles and index 1 is audio, matching the title
     * array.
     */
    private ArrayList<Fragment> mfragments = new ArrayList<>();//ViewPager中的页面

    private void initFragment() {
        // Cleared first so that a repeated call does not add duplicate pages.
        mfragments.clear();
        articleFragment = new ArticleCollectFragment();
        mfragments.add(articleFragment);

        AudioCollectFragment audioFragment = new AudioCollectFragment();
        mfragments.add(audioFragment);
    }

    private ArticleCollectFragment articleFragment;

    private void initView() {

        m_viewPager = (ViewPager) findViewById(R.id.viewPager);
        NewsFragmentPagerAdapter mAdapter = new NewsFragmentPagerAdapter(getSupportFragmentManager(), mfragments);
        // Titles follow the order of mfragments.
        mAdapter.setTitles(new String[]{"文章", "电台"});
        m_viewPager.setAdapter(mAdapter);

        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.indicator);
        tabs.setViewPager(m_viewPager);
        // The listener is registered on the tab strip, which was bound to the pager just above.
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Fires on every selection of a page other than 0, so pageScrolled may be called
                // repeatedly.
                if (position != 0) {
                    Fragment fragment = mfragments.get(0);
                    if (null != fragment && fragment instanceof ArticleCollectFragment) {
                        ArticleCollectFragment articleCollectFragment = (ArticleCollectFragment) fragment;
                        articleCollectFragment.pageScrolled();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
