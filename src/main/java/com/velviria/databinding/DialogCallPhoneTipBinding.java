/*
 * Binds the dialog_call_phone_tip layout, whose root is a RelativeLayout, to typed fields for its
 * text views, image views and the root itself. bind looks up five children by id, reuses the root
 * as rlContent, and then builds the binding. If a child is missing, it throws a
 * NullPointerException naming that child's id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class DialogCallPhoneTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Same object as rootView, so getRoot and this field both give the root RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvGoCustom;

  @NonNull
  public final TextView tvTitle;

  private DialogCallPhoneTipBinding(@NonNull RelativeLayout rootView, @NonNull TextView des,
      @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvGoCustom, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.des = des;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.rlContent = rlContent;
    this.tvGoCustom = tvGoCustom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallPhoneTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallPhoneTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_call_phone_tip, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallPhoneTipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is taken as rlContent with no search and no missing check, because
      // findChildViewById looks only among the root's descendants and would not match the root
      // itself. This cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_go_custom;
      TextView tvGoCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvGoCustom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This second cast applies to the same object as the one above, so rootView and rlContent
      // end up identical.
      return new DialogCallPhoneTipBinding((RelativeLayout) rootView, des, ivClose, ivIcon,
          rlContent, tvGoCustom, tvTitle);
    }
    // Reached only by a break. id then holds the lookup that failed, such as R.id.tv_go_custom if
    // des, iv_close and iv_icon were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
