/*
 * Binds the eight views of FindPasswordPhoneFragment with one findRequiredView and castView pair
 * per field, and clears them again in reset.
 */
package com.quaviza.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velviria.R;

// Generated code from Butter Knife. Do not modify!
public class FindPasswordPhoneFragment$$ViewInjector<T extends com.quaviza.fragment.FindPasswordPhoneFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup searches the source for the id and fails with the quoted field name when the
   * layout lacks it. castView converts the view to the declared EditText, TextView or CheckBox
   * type, so changing a field's type needs a matching widget in the layout.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_desc, "field 'mPhoneDesc'");
    target.mPhoneDesc = finder.castView(view, R.id.phone_desc, "field 'mPhoneDesc'");
    view = finder.findRequiredView(source, R.id.email_desc, "field 'mEmailDesc'");
    target.mEmailDesc = finder.castView(view, R.id.email_desc, "field 'mEmailDesc'");
    view = finder.findRequiredView(source, R.id.security_code, "field 'mSecurityCode'");
    target.mSecurityCode = finder.castView(view, R.id.security_code, "field 'mSecurityCode'");
    view = finder.findRequiredView(source, R.id.resend, "field 'mResend'");
    target.mResend = finder.castView(view, R.id.resend, "field 'mResend'");
    view = finder.findRequiredView(source, R.id.password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.hide_password, "field 'mHidePassword'");
    target.mHidePassword = finder.castView(view, R.id.hide_password, "field 'mHidePassword'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit'");
    target.mSubmit = finder.castView(view, R.id.submit, "field 'mSubmit'");
  }

  /**
   * Called from the fragment's onDestroyView. Afterwards every bound field is null, which the
   * fragment's network callbacks check through mResend.
   */
  @Override public void reset(T target) {
    target.mPhoneDesc = null;
    target.mEmailDesc = null;
    target.mSecurityCode = null;
    target.mResend = null;
    target.mPassword = null;
    target.mHidePassword = null;
    target.mUserName = null;
    target.mSubmit = null;
  }
}
