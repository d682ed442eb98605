package com.quaviza.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager adapter over a list of fragments, with optional page titles. bindData / bindTitle
 * replace (isRefresh true) or extend the lists and refresh the pager.
 */
public class SimpleBaseFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<CharSequence> titles = new ArrayList<>();

    public SimpleBaseFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void bindData(boolean isRefresh, List<? extends Fragment> list) {
        if (isRefresh) fragments.clear();
        if (list != null) fragments.addAll(list);
        notifyDataSetChanged();
    }

    public void bindTitle(boolean isRefresh, List<? extends CharSequence> list) {
        if (isRefresh) titles.clear();
        if (list != null) titles.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    public List<Fragment> getFragmentsList() {
        return fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Only fragments no longer in the list are released: a page keeps its fragment and view once made (pages such as WeiboFragment set up their view
     * once, so the pager must not detach and re-create it).
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (!fragments.contains(object)) super.destroyItem(container, position, object);
    }

    /**
     * The title bound for the page, null when there is none.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return position >= 0 && position < titles.size() ? titles.get(position) : null;
    }
}
