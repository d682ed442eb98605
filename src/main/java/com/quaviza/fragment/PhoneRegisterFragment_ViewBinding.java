/*
 * Copies seven views from an inflated registration layout into the PhoneRegisterFragment's fields,
 * and clears them again in unbind. The constructor must run after the layout exists under source.
 * unbind nulls the same seven fields and can run only once per binding.
 */
package com.quaviza.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velviria.R;

public class PhoneRegisterFragment_ViewBinding implements Unbinder {
  private PhoneRegisterFragment target;

  public PhoneRegisterFragment_ViewBinding(PhoneRegisterFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different widget type, and the
    // exception message names the quoted field. So a layout that drops one of these ids breaks
    // binding at once.
    target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'mUserPhone'", EditText.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", EditText.class);
    target.mUserPassword = Utils.findRequiredViewAsType(source, R.id.user_password, "field 'mUserPassword'", EditText.class);
    target.mRegisterNext = Utils.findRequiredViewAsType(source, R.id.register_next, "field 'mRegisterNext'", TextView.class);
    target.mCheckNum = Utils.findRequiredViewAsType(source, R.id.check_num, "field 'mCheckNum'", EditText.class);
    target.mSendNum = Utils.findRequiredViewAsType(source, R.id.send_num, "field 'mSendNum'", TextView.class);
    target.mHidePassword = Utils.findRequiredViewAsType(source, R.id.hide_password, "field 'mHidePassword'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PhoneRegisterFragment target = this.target;
    // A second unbind finds target already null and throws, because the field is cleared before
    // the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserPhone = null;
    target.mUserName = null;
    target.mUserPassword = null;
    target.mRegisterNext = null;
    target.mCheckNum = null;
    target.mSendNum = null;
    target.mHidePassword = null;
  }
}
