/*
 * Shows a fixed list of prepared views as pages. Each page view is itself the pager's key object,
 * so instantiateItem returns it and isViewFromObject compares by identity.
 */
package com.quaviza.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.quaviza.widget.JazzyViewPager;

import java.util.List;

/**
 * Pager of the emoji pages; each page view is registered with the JazzyViewPager so its page
 * transition can find it.
 */
public class FacePageAdeapter extends PagerAdapter {
    private final List<View> views;
    private final JazzyViewPager viewPager;

    public FacePageAdeapter(List<View> views, JazzyViewPager viewPager) {
        this.views = views;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // A null list counts as no pages.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // The view stays in the list after destroyItem takes it out of the container, so the same
        // instance is added again when its page comes back.
        container.addView(view);
        viewPager.setObjectForPosition(view, position);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
