/*
 * Binds six views of the change-bind screen into the activity and nulls them again in unbind. No
 * listeners are attached, so unbinding only drops references.
 */
package com.quaviza.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velviria.R;

public class ChangeBindActivity_ViewBinding implements Unbinder {
  private ChangeBindActivity target;

  public ChangeBindActivity_ViewBinding(ChangeBindActivity target) {
    // Uses the activity window's decor view as the search root, so call this only once the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeBindActivity_ViewBinding(ChangeBindActivity target, View source) {
    this.target = target;

    target.mBeforeBindInfo = Utils.findRequiredViewAsType(source, R.id.before_bind_info, "field 'mBeforeBindInfo'", TextView.class);
    target.mUserPassword = Utils.findRequiredViewAsType(source, R.id.user_password, "field 'mUserPassword'", EditText.class);
    // The type is checked at bind time, so a view with this id that is not a CheckBox raises
    // IllegalStateException here rather than failing later.
    target.mHidePassword = Utils.findRequiredViewAsType(source, R.id.hide_password, "field 'mHidePassword'", CheckBox.class);
    target.mUserNewNum = Utils.findRequiredViewAsType(source, R.id.user_new_num, "field 'mUserNewNum'", EditText.class);
    target.mCheckNum = Utils.findRequiredViewAsType(source, R.id.check_num, "field 'mCheckNum'", EditText.class);
    target.mSendNum = Utils.findRequiredViewAsType(source, R.id.send_num, "field 'mSendNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any second unbind throws instead of nulling an already released activity.
    this.target = null;

    target.mBeforeBindInfo = null;
    target.mUserPassword = null;
    target.mHidePassword = null;
    target.mUserNewNum = null;
    target.mCheckNum = null;
    target.mSendNum = null;
  }
}
