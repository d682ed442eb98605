/*
 * Binds the four SettingItemView fields of a FindFragment to the views with matching ids in
 * source. It uses findRequiredView, so a missing id fails at inject time with the field name in
 * the message. reset sets all four fields back to null.
 */
package com.quaviza.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.quaviza.widget.SettingItemView;
import com.velviria.R;

public class FindFragment$$ViewInjector<T extends FindFragment> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.group_ll, "field 'mGroupLl'");
    target.mGroupLl = finder.castView(view, R.id.group_ll, "field 'mGroupLl'");
    view = finder.findRequiredView(source, R.id.history_ll, "field 'mHistoryLl'");
    target.mHistoryLl = finder.castView(view, R.id.history_ll, "field 'mHistoryLl'");
    view = finder.findRequiredView(source, R.id.search, "field 'mSearch'");
    target.mSearch = finder.castView(view, R.id.search, "field 'mSearch'");
    view = finder.findRequiredView(source, R.id.translation, "field 'mTranslation'");
    target.mTranslation = finder.castView(view, R.id.translation, "field 'mTranslation'");
  }

  /**
   * Reached from FindFragment.onDestroyView through ButterKnife.reset, so the fragment holds no
   * view references after its view is gone.
   */
  @Override public void reset(T target) {
    target.mGroupLl = null;
    target.mHistoryLl = null;
    target.mSearch = null;
    target.mTranslation = null;
  }
}
