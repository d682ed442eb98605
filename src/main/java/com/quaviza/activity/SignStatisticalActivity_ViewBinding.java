/*
 * Binds the back button, title text and sort menu of SignStatisticalActivity's layout into its
 * fields. unbind sets those three fields back to null so the activity stops referencing views
 * after teardown. Calling unbind a second time throws.
 */
package com.quaviza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velviria.R;

public class SignStatisticalActivity_ViewBinding implements Unbinder {
  private SignStatisticalActivity target;

  /**
   * A decor-view root means the content view must already be set.
   */
  public SignStatisticalActivity_ViewBinding(SignStatisticalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignStatisticalActivity_ViewBinding(SignStatisticalActivity target, View source) {
    this.target = target;

    target.mTitleGoback = Utils.findRequiredViewAsType(source, R.id.title_goback, "field 'mTitleGoback'", ImageView.class);
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mMenuSort = Utils.findRequiredViewAsType(source, R.id.menu_sort, "field 'mMenuSort'", TextView.class);
  }

  @Override
  public void unbind() {
    SignStatisticalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleGoback = null;
    target.mTitleContent = null;
    target.mMenuSort = null;
  }
}
