/*
 * Maps the activity_change_password layout onto typed view references: inflate builds the view
 * tree from that layout, and bind walks it, looking up sixteen child views by id and wrapping them
 * with the root in one object. Both inflate overloads end in bind, so a tree inflated here and one
 * inflated elsewhere go through the same checks. Either every listed view is found and assigned to
 * its declared type, or bind throws and no binding object exists. Callers read the public final
 * fields directly.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * Every field is final and assigned once in the private constructor, so the references cannot be
 * swapped after bind returns; the views themselves stay mutable.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Outermost view of the layout, exposed only through getRoot; it is the view bind received, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbShowPassword1;

  @NonNull
  public final CheckBox cbShowPassword2;

  @NonNull
  public final EditText etCheckCode;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etRePassword;

  @NonNull
  public final EditText etUserPhone;

  @NonNull
  public final LinearLayout layoutCheckCode;

  @NonNull
  public final LinearLayout layoutConfirmNewPwd;

  @NonNull
  public final LinearLayout layoutMobile;

  @NonNull
  public final LinearLayout layoutNewPwd;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final TextView tvCurrentBindInfo;

  @NonNull
  public final TextView tvRegionCode;

  @NonNull
  public final TextView tvSendMsg;

  @NonNull
  public final TextView tvTip;

  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull CheckBox cbShowPassword1, @NonNull CheckBox cbShowPassword2,
      @NonNull EditText etCheckCode, @NonNull EditText etNewPassword, @NonNull EditText etRePassword,
      @NonNull EditText etUserPhone, @NonNull LinearLayout layoutCheckCode,
      @NonNull LinearLayout layoutConfirmNewPwd, @NonNull LinearLayout layoutMobile,
      @NonNull LinearLayout layoutNewPwd, @NonNull AppCompatImageView titleGoback,
      @NonNull TextView tvCurrentBindInfo, @NonNull TextView tvRegionCode,
      @NonNull TextView tvSendMsg, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbShowPassword1 = cbShowPassword1;
    this.cbShowPassword2 = cbShowPassword2;
    this.etCheckCode = etCheckCode;
    this.etNewPassword = etNewPassword;
    this.etRePassword = etRePassword;
    this.etUserPhone = etUserPhone;
    this.layoutCheckCode = layoutCheckCode;
    this.layoutConfirmNewPwd = layoutConfirmNewPwd;
    this.layoutMobile = layoutMobile;
    this.layoutNewPwd = layoutNewPwd;
    this.titleGoback = titleGoback;
    this.tvCurrentBindInfo = tvCurrentBindInfo;
    this.tvRegionCode = tvRegionCode;
    this.tvSendMsg = tvSendMsg;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ size attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is left false, so the root gets layout params generated
    // by the parent while the inflater does not add it; the step below does that.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent; the root is
      // added as the last child before bind checks any ids.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first missing one.
    int id;
    // id is declared outside the labelled block so that, after any break, the code below still
    // sees the id whose lookup failed.
    missingId: {
      // Each id is stored before its lookup; for example, if everything through tv_send_msg is
      // found but tv_tip is not, id still holds R.id.tv_tip at the break and the message names
      // tv_tip.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_show_password1;
      CheckBox cbShowPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (cbShowPassword1 == null) {
        break missingId;
      }

      id = R.id.cb_show_password2;
      CheckBox cbShowPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (cbShowPassword2 == null) {
        break missingId;
      }

      id = R.id.et_check_code;
      EditText etCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (etCheckCode == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_re_password;
      EditText etRePassword = ViewBindings.findChildViewById(rootView, id);
      if (etRePassword == null) {
        break missingId;
      }

      id = R.id.et_user_phone;
      EditText etUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (etUserPhone == null) {
        break missingId;
      }

      id = R.id.layout_check_code;
      LinearLayout layoutCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckCode == null) {
        break missingId;
      }

      id = R.id.layout_confirm_new_pwd;
      LinearLayout layoutConfirmNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmNewPwd == null) {
        break missingId;
      }

      id = R.id.layout_mobile;
      LinearLayout layoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobile == null) {
        break missingId;
      }

      id = R.id.layout_new_pwd;
      LinearLayout layoutNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewPwd == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.tv_current_bind_info;
      TextView tvCurrentBindInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBindInfo == null) {
        break missingId;
      }

      id = R.id.tvRegionCode;
      TextView tvRegionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionCode == null) {
        break missingId;
      }

      id = R.id.tv_send_msg;
      TextView tvSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMsg == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast needs the layout root to be a
      // LinearLayout, otherwise a ClassCastException is thrown instead of the missing-view error.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, btnNext, cbShowPassword1,
          cbShowPassword2, etCheckCode, etNewPassword, etRePassword, etUserPhone, layoutCheckCode,
          layoutConfirmNewPwd, layoutMobile, layoutNewPwd, titleGoback, tvCurrentBindInfo,
          tvRegionCode, tvSendMsg, tvTip);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_tip reads as
    // <package>:id/tv_tip in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull result of bind true; a partly bound
    // object is never handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
