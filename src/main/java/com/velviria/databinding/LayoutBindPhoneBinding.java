/*
 * Wraps the inflated layout_bind_phone view, a LinearLayout root with one close icon and five text
 * views. These cover the phone text, the bind action, the agreement text and link, and an
 * alternative option. The inflate overloads delegate to bind, which resolves the children by ID in
 * a fixed sequence and returns a fully populated wrapper or throws. Fields are final and set only
 * in the private constructor, so bind is the only way to build an instance.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class LayoutBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvBindAgreement;

  @NonNull
  public final TextView tvBindAgreementUrl;

  @NonNull
  public final TextView tvBindOther;

  @NonNull
  public final TextView tvPhone;

  private LayoutBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull TextView tvBind,
      @NonNull TextView tvBindAgreement, @NonNull TextView tvBindAgreementUrl,
      @NonNull TextView tvBindOther, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBind = tvBind;
    this.tvBindAgreement = tvBindAgreement;
    this.tvBindAgreementUrl = tvBindAgreementUrl;
    this.tvBindOther = tvBindOther;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params. Because attaching is done
    // separately, attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBindPhoneBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the error names the first view found missing. If both
    // tv_bind and tv_phone are absent, the message names tv_bind, because the lookups stop at the
    // first failure.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_bind_agreement;
      TextView tvBindAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvBindAgreement == null) {
        break missingId;
      }

      id = R.id.tv_bind_agreement_url;
      TextView tvBindAgreementUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvBindAgreementUrl == null) {
        break missingId;
      }

      id = R.id.tv_bind_other;
      TextView tvBindOther = ViewBindings.findChildViewById(rootView, id);
      if (tvBindOther == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view passed in is not a LinearLayout.
      return new LayoutBindPhoneBinding((LinearLayout) rootView, ivClose, tvBind, tvBindAgreement,
          tvBindAgreementUrl, tvBindOther, tvPhone);
    }
    // Converts the missing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
