/*
 * Binds the review result screen's list view and next-level button: inject looks up each required
 * view by id in the source and casts it into the target's field, and reset sets both fields back
 * to null.
 */
package com.quaviza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.velviria.R;

public class MemorizeWordReviewResultActivity$$ViewInjector<T extends com.quaviza.activity.MemorizeWordReviewResultActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails if the id is absent from the layout, and the quoted field name is used
   * in that error message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.next_level, "field 'mNextLevel'");
    target.mNextLevel = finder.castView(view, R.id.next_level, "field 'mNextLevel'");
  }

  @Override public void reset(T target) {
    target.mListView = null;
    target.mNextLevel = null;
  }
}
