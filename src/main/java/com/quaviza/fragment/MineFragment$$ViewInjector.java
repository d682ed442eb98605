/*
 * Binds MineFragment's four annotated view fields to views found by id in the inflated layout, and
 * nulls them again on reset. inject looks up each id with findRequiredView, which fails with the
 * given field description when the view is missing. castView then converts the found view to the
 * field's type.
 */
package com.quaviza.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.velviria.R;

public class MineFragment$$ViewInjector<T extends MineFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_play, "field 'mIvPlay'");
        target.mIvPlay = finder.castView(view, R.id.iv_play, "field 'mIvPlay'");
        view = finder.findRequiredView(source, R.id.segmented_tab, "field 'mSegmentedTab'");
        target.mSegmentedTab = finder.castView(view, R.id.segmented_tab, "field 'mSegmentedTab'");
        view = finder.findRequiredView(source, R.id.menu_search, "field 'mMenuSearch'");
        target.mMenuSearch = finder.castView(view, R.id.menu_search, "field 'mMenuSearch'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    }

    @Override
    public void reset(T target) {
        // Clearing these references lets the fragment let go of its views once the bindings are
        // reset.
        target.mIvPlay = null;
        target.mSegmentedTab = null;
        target.mMenuSearch = null;
        target.mViewPager = null;
    }
}
