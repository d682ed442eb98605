/*
 * Exposes the eight required child views of the fragment_find_password_phone layout under a
 * LinearLayout root: two EditTexts, a CheckBox and five TextViews. The inflate overloads build the
 * layout and forward the root to bind, and bind may also be given a root inflated elsewhere. bind
 * resolves the ids in a set order and constructs the binding only if all are found. Otherwise it
 * throws a NullPointerException naming the first id that was not found.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentFindPasswordPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailDesc;

  /**
   * The view under R.id.hide_password must be a CheckBox, or its assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CheckBox hidePassword;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView phoneDesc;

  @NonNull
  public final TextView resend;

  @NonNull
  public final EditText securityCode;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView userName;

  private FragmentFindPasswordPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emailDesc, @NonNull CheckBox hidePassword, @NonNull EditText password,
      @NonNull TextView phoneDesc, @NonNull TextView resend, @NonNull EditText securityCode,
      @NonNull TextView submit, @NonNull TextView userName) {
    this.rootView = rootView;
    this.emailDesc = emailDesc;
    this.hidePassword = hidePassword;
    this.password = password;
    this.phoneDesc = phoneDesc;
    this.resend = resend;
    this.securityCode = securityCode;
    this.submit = submit;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindPasswordPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindPasswordPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_find_password_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindPasswordPhoneBinding bind(@NonNull View rootView) {
    // Outlives the labeled block, so the failing id is still known when the message is built.
    int id;
    missingId: {
      id = R.id.email_desc;
      TextView emailDesc = ViewBindings.findChildViewById(rootView, id);
      if (emailDesc == null) {
        break missingId;
      }

      id = R.id.hide_password;
      CheckBox hidePassword = ViewBindings.findChildViewById(rootView, id);
      if (hidePassword == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phone_desc;
      TextView phoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (phoneDesc == null) {
        break missingId;
      }

      id = R.id.resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.security_code;
      EditText securityCode = ViewBindings.findChildViewById(rootView, id);
      if (securityCode == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all eight checks pass; the cast needs a LinearLayout root.
      return new FragmentFindPasswordPhoneBinding((LinearLayout) rootView, emailDesc, hidePassword,
          password, phoneDesc, resend, securityCode, submit, userName);
    }
    // Suppose email_desc through security_code resolve but submit does not: id is R.id.submit,
    // user_name is never checked, and only submit is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
