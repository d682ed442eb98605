/*
 * Binds the dialog_join_camp_succeed layout: ivClose and tvAdd under a LinearLayout root. The
 * inflate overloads inflate the layout and pass the root to bind. bind finds both children in
 * order and throws a NullPointerException naming the first one missing, so an instance never holds
 * a null view.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * Views of layout dialog_join_camp_succeed.
 */
public final class DialogJoinCampSucceedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAdd;

  /**
   * Reachable only through bind, which passes this constructor views it has already checked for
   * null.
   */
  private DialogJoinCampSucceedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinCampSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinCampSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forces attachToParent to false in the inflater so the parent only supplies layout params;
    // the attach, if requested, is done below.
    View root = inflater.inflate(R.layout.dialog_join_camp_succeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinCampSucceedBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the error can name the missing view. Example: if iv_close is
    // found and tvAdd is not, the message reads with id/tvAdd.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogJoinCampSucceedBinding((LinearLayout) rootView, ivClose, tvAdd);
    }
    // Converts the failed id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
