/*
 * Connects a BindPhoneCheckFragment to its layout by finding four views under source and storing
 * them in the fragment's fields. No click listeners are attached here, so unbind only has to null
 * those fields, and it may run just once.
 */
package com.quaviza.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velviria.R;

public class BindPhoneCheckFragment_ViewBinding implements Unbinder {
  private BindPhoneCheckFragment target;

  public BindPhoneCheckFragment_ViewBinding(BindPhoneCheckFragment target, View source) {
    this.target = target;

    // The security code field must be an EditText; the other three views must be TextViews, or the
    // lookup throws.
    target.mSecurityCode = Utils.findRequiredViewAsType(source, R.id.security_code, "field 'mSecurityCode'", EditText.class);
    target.mPhoneDesc = Utils.findRequiredViewAsType(source, R.id.phone_desc, "field 'mPhoneDesc'", TextView.class);
    target.mBindSubmit = Utils.findRequiredViewAsType(source, R.id.bind_submit, "field 'mBindSubmit'", TextView.class);
    target.mResend = Utils.findRequiredViewAsType(source, R.id.resend, "field 'mResend'", TextView.class);
  }

  @Override
  public void unbind() {
    BindPhoneCheckFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSecurityCode = null;
    target.mPhoneDesc = null;
    target.mBindSubmit = null;
    target.mResend = null;
  }
}
