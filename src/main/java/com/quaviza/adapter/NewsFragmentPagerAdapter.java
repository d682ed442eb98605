/*
 * Serves the fragments of the list it was given, held by reference rather than copied, with page
 * titles that can be set later.
 */
package com.quaviza.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over a fixed list of fragments, with the tab titles set by setTitles.
 */
public class NewsFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;
    private String[] titles;

    public NewsFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
        // Refreshes the pager, so a tab strip that reads getPageTitle picks up the new titles.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages beyond the titles array, and every page before setTitles is called, get a null
        // title.
        return titles != null && position >= 0 && position < titles.length ? titles[position] : null;
    }
}
