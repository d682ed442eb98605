/*
 * Binds the custom_notification layout to typed references for its logo and thumbnail images and
 * its app name, title, subtitle and time labels. inflate inflates the layout and delegates to
 * bind. bind resolves the images and labels by ID, throws an exception naming the first missing
 * ID, and otherwise builds the binding. The root LinearLayout is exposed both through getRoot and
 * as the public customNotification field.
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

public final class CustomNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout customNotification;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private CustomNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customNotification, @NonNull ImageView ivLogo,
      @NonNull ImageView ivThumb, @NonNull TextView tvAppName, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.customNotification = customNotification;
    this.ivLogo = ivLogo;
    this.ivThumb = ivThumb;
    this.tvAppName = tvAppName;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. With attachToParent true, the view is added
    // below, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast rather than looked up, before id is first set. A root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-view exception.
      LinearLayout customNotification = (LinearLayout) rootView;

      // Every break follows an assignment to id, which keeps id definitely assigned when the
      // message is built after the block.
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all six child lookups returned non-null views.
      return new CustomNotificationBinding((LinearLayout) rootView, customNotification, ivLogo,
          ivThumb, tvAppName, tvSubtitle, tvTime, tvTitle);
    }
    // For example, if tvSubtitle is absent, id is R.id.tvSubtitle and its resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
