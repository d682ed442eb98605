/*
 * Binds layout_request_permission_tip, a ConstraintLayout root with two TextViews, tvMsg and
 * tvTitle. bind looks up tvMsg and then tvTitle, and throws a NullPointerException naming the
 * first one missing. inflate builds the tree and delegates to bind.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class LayoutRequestPermissionTipBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, which narrows ViewBinding's View return type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  private LayoutRequestPermissionTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRequestPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRequestPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; parent only lends layout params
    // unless attachToParent adds the root to it next.
    View root = inflater.inflate(R.layout.layout_request_permission_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRequestPermissionTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before tvTitle, so when both are missing the message names tvMsg.
      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutRequestPermissionTipBinding((ConstraintLayout) rootView, tvMsg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
