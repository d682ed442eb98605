/*
 * Pages through a list of views owned by this adapter. bindData fills the list, and each view is
 * its own page key.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over the given page views (the cards of a share dialog).
 */
public class SharePageAdapter extends PagerAdapter {
    private final List<View> views = new ArrayList<>();

    public SharePageAdapter(Context context) {
    }

    public void bindData(boolean isRefresh, List<View> list) {
        // isRefresh true replaces the pages and false appends to them. A null list only refreshes
        // the pager.
        if (isRefresh) views.clear();
        if (list != null) views.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A view can have only one parent, and addView throws for a view that still has one, so
        // the view is first taken out of any earlier parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view stays in the list and is added again the next time its page is shown.
        container.removeView((View) object);
    }
}
