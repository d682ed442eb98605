/*
 * Binds the tip dialog layout, R.layout.vip_tip_dialog. It has the same shape as
 * VipCountDownDialogBinding: a ConstraintLayout root with two required AppCompatImageViews,
 * btnClose and btnStart. bind checks them in that order and stops at the first one missing, so the
 * two dialogs can share handling code only through these identically named fields, not through a
 * common type.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class VipTipDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnStart;

  private VipTipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView btnStart) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnStart = btnStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so a
    // container that adds the root later must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipTipDialogBinding bind(@NonNull View rootView) {
    int id;
    // id records which lookup is running. A break therefore leaves the missing ID in id, and the
    // code after the block turns it into the exception message.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_start;
      AppCompatImageView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after both children are found, and it fails if bind
      // is given a root of another type.
      return new VipTipDialogBinding((ConstraintLayout) rootView, btnClose, btnStart);
    }
    // If btn_close is absent, the break happens before btn_start is looked up, so the message
    // names btn_close even when both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
