/*
 * Binds the activity_wei_class_comment layout by resolving two children, the FrameLayout container
 * and the top_status_bar view, under a LinearLayout root. inflate creates the tree and calls bind.
 * bind either returns a binding that holds all three views or throws naming the first missing id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityWeiClassCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View topStatusBar;

  private ActivityWeiClassCommentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.container = container;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeiClassCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeiClassCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only lends layout params; adding the view to it is left to the
    // attachToParent check below.
    View root = inflater.inflate(R.layout.activity_wei_class_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeiClassCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is checked before top_status_bar, so if both are absent only container is named
      // in the error.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the root is a different view type.
      return new ActivityWeiClassCommentBinding((LinearLayout) rootView, container, topStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
