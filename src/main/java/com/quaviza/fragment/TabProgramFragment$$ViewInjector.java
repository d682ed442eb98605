/*
 * Copies seven views of a TabProgramFragment out of its inflated layout into the fragment's
 * fields, and clears them again. ButterKnife.inject in the fragment's onCreateView runs inject,
 * and ButterKnife.reset in onDestroyView runs reset, so the fields are non-null only between those
 * two calls.
 */
package com.quaviza.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.quaviza.widget.FocusedTextView;
import com.quaviza.widget.LazyViewPager;
import com.velviria.R;

public class TabProgramFragment$$ViewInjector<T extends TabProgramFragment> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView fails if the id is absent from source, and its message names the field.
   * castView then converts the found view to the field's declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_search, "field 'mMenuSearch'");
    target.mMenuSearch = finder.castView(view, R.id.menu_search, "field 'mMenuSearch'");
    view = finder.findRequiredView(source, R.id.segmented_tab, "field 'mSegmentedTab'");
    target.mSegmentedTab = finder.castView(view, R.id.segmented_tab, "field 'mSegmentedTab'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'mIvPlay'");
    target.mIvPlay = finder.castView(view, R.id.iv_play, "field 'mIvPlay'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.close, "field 'mClose'");
    target.mClose = finder.castView(view, R.id.close, "field 'mClose'");
    view = finder.findRequiredView(source, R.id.history, "field 'mHistory'");
    target.mHistory = finder.castView(view, R.id.history, "field 'mHistory'");
  }

  /**
   * Nulls all seven fields that inject set, so code that runs after the view is destroyed can test
   * them for null.
   */
  @Override public void reset(T target) {
    target.mMenuSearch = null;
    target.mSegmentedTab = null;
    target.mIvPlay = null;
    target.mViewPager = null;
    target.mTvTitle = null;
    target.mClose = null;
    target.mHistory = null;
  }
}
