/*
 * Binds the fourteen view fields of WordCategoryDetailActivity to views found by id in a given
 * source, and clears them again. inject looks up each id through the finder, which fails when a
 * required id is absent, then casts the view to the field's declared type before assigning it.
 * reset sets every bound field back to null so the target no longer holds the views.
 */
package com.quaviza.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velviria.R;

public class WordCategoryDetailActivity$$ViewInjector<T extends WordCategoryDetailActivity> implements ButterKnife.Injector<T> {

  /**
   * The quoted field names are only used in error messages when a lookup or cast fails. For an
   * activity the finder searches its window content, so setContentView must run before this.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.word_play, "field 'mWordPlay'");
    target.mWordPlay = finder.castView(view, R.id.word_play, "field 'mWordPlay'");
    view = finder.findRequiredView(source, R.id.word_test, "field 'mWordTest'");
    target.mWordTest = finder.castView(view, R.id.word_test, "field 'mWordTest'");
    view = finder.findRequiredView(source, R.id.hide, "field 'mHide'");
    target.mHide = finder.castView(view, R.id.hide, "field 'mHide'");
    view = finder.findRequiredView(source, R.id.sort, "field 'mSort'");
    target.mSort = finder.castView(view, R.id.sort, "field 'mSort'");
    view = finder.findRequiredView(source, R.id.edit, "field 'mEdit'");
    target.mEdit = finder.castView(view, R.id.edit, "field 'mEdit'");
    view = finder.findRequiredView(source, R.id.title_goback, "field 'mTitleGoback'");
    // This field is declared as a plain View, so the found view is assigned without a cast.
    target.mTitleGoback = view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.checkAll, "field 'mCheckAll'");
    target.mCheckAll = finder.castView(view, R.id.checkAll, "field 'mCheckAll'");
    view = finder.findRequiredView(source, R.id.menu, "field 'mMenu'");
    target.mMenu = finder.castView(view, R.id.menu, "field 'mMenu'");
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mDelete = finder.castView(view, R.id.delete, "field 'mDelete'");
    view = finder.findRequiredView(source, R.id.ll_edit, "field 'mLlEdit'");
    target.mLlEdit = finder.castView(view, R.id.ll_edit, "field 'mLlEdit'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
  }

  /**
   * Each field cleared here matches one assigned in inject, so a field added to one method needs
   * the same line in the other.
   */
  @Override public void reset(T target) {
    target.mTitle = null;
    target.mWordPlay = null;
    target.mWordTest = null;
    target.mHide = null;
    target.mSort = null;
    target.mEdit = null;
    target.mTitleGoback = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.mCheckAll = null;
    target.mMenu = null;
    target.mDelete = null;
    target.mLlEdit = null;
    target.mLlBottom = null;
  }
}
