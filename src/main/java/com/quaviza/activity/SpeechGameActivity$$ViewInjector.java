/*
 * Fills SpeechGameActivity's four @InjectView fields when ButterKnife.inject(this) runs. inject
 * looks up each id in the source through findRequiredView, casts the view where the field is
 * narrower than View, and assigns it. reset sets the same four fields back to null.
 */
package com.quaviza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velviria.R;

public class SpeechGameActivity$$ViewInjector<T extends com.quaviza.activity.SpeechGameActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mTopView is declared as View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, R.id.title_goback, "field 'mTitleGoback'");
    target.mTitleGoback = finder.castView(view, R.id.title_goback, "field 'mTitleGoback'");
    view = finder.findRequiredView(source, R.id.title_content, "field 'mTitleContent'");
    target.mTitleContent = finder.castView(view, R.id.title_content, "field 'mTitleContent'");
    view = finder.findRequiredView(source, R.id.menu_search, "field 'mMenuSearch'");
    target.mMenuSearch = finder.castView(view, R.id.menu_search, "field 'mMenuSearch'");
  }

  @Override public void reset(T target) {
    target.mTopView = null;
    target.mTitleGoback = null;
    target.mTitleContent = null;
    target.mMenuSearch = null;
  }
}
