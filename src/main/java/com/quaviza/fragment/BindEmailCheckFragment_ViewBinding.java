/*
 * Connects a BindEmailCheckFragment to its layout. The constructor finds a code input and three
 * text views by id and stores them in the fragment. unbind nulls those four fields exactly once,
 * and a second call throws because target is already cleared.
 */
package com.quaviza.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velviria.R;

public class BindEmailCheckFragment_ViewBinding implements Unbinder {
  private BindEmailCheckFragment target;

  public BindEmailCheckFragment_ViewBinding(BindEmailCheckFragment target, View source) {
    this.target = target;

    target.mSecurityCode = Utils.findRequiredViewAsType(source, R.id.security_code, "field 'mSecurityCode'", EditText.class);
    target.mPhoneDesc = Utils.findRequiredViewAsType(source, R.id.phone_desc, "field 'mPhoneDesc'", TextView.class);
    target.mBindSubmit = Utils.findRequiredViewAsType(source, R.id.bind_submit, "field 'mBindSubmit'", TextView.class);
    target.mResend = Utils.findRequiredViewAsType(source, R.id.resend, "field 'mResend'", TextView.class);
  }

  @Override
  public void unbind() {
    BindEmailCheckFragment target = this.target;
    // The null target marks that this binding has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSecurityCode = null;
    target.mPhoneDesc = null;
    target.mBindSubmit = null;
    target.mResend = null;
  }
}
