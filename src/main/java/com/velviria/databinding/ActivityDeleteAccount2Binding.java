/*
 * Binds the activity_delete_account2 layout, whose root is a LinearLayout, to typed fields for two
 * EditText inputs and three TextViews. Both inflate overloads create the root view and pass it to
 * bind. bind looks up all five children by id and either builds the binding or throws a
 * NullPointerException naming the first missing one. The constructor only stores what bind found,
 * so every field is non-null once an instance exists.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * 验证手机号
 */
public final class ActivityDeleteAccount2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beforeBindInfo;

  @NonNull
  public final EditText checkNum;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final EditText userNewNum;

  /**
   * Argument order must match the call in bind. Several parameters share a type, so swapping two
   * of them compiles but binds the wrong views.
   */
  private ActivityDeleteAccount2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView beforeBindInfo, @NonNull EditText checkNum, @NonNull TextView submit,
      @NonNull TextView tvSendCode, @NonNull EditText userNewNum) {
    this.rootView = rootView;
    this.beforeBindInfo = beforeBindInfo;
    this.checkNum = checkNum;
    this.submit = submit;
    this.tvSendCode = tvSendCode;
    this.userNewNum = userNewNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccount2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccount2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the parent only supplies layout params.
    // addView below attaches on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_delete_account2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccount2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block past the return, so control reaches the throw with id
    // still holding that lookup's resource. For example, if submit is absent, the first two
    // lookups succeed, id is R.id.submit, and the message names it.
    missingId: {
      id = R.id.before_bind_info;
      TextView beforeBindInfo = ViewBindings.findChildViewById(rootView, id);
      if (beforeBindInfo == null) {
        break missingId;
      }

      id = R.id.check_num;
      EditText checkNum = ViewBindings.findChildViewById(rootView, id);
      if (checkNum == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.user_new_num;
      EditText userNewNum = ViewBindings.findChildViewById(rootView, id);
      if (userNewNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityDeleteAccount2Binding((LinearLayout) rootView, beforeBindInfo, checkNum,
          submit, tvSendCode, userNewNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
