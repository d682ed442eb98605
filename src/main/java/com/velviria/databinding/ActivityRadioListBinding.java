/*
 * Binds the activity_radio_list layout. inflate creates the tree with a LinearLayout root, and
 * bind checks five required children by id. It returns a binding only if all five exist; otherwise
 * it throws for the first id not found.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.audio.AudioStateImageView;
import com.velviria.R;

public final class ActivityRadioListBinding implements ViewBinding {

  /**
   * The layout's top view, cast to LinearLayout in bind; no public field repeats it, so getRoot is
   * the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioStateImageView ivPlay;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final View topStatusBar;

  private ActivityRadioListBinding(@NonNull LinearLayout rootView,
      @NonNull AudioStateImageView ivPlay, @NonNull RelativeLayout title,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.title = title;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRadioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root that bind needs. parent,
    // when given, only shapes its layout params until the addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_radio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadioListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_play;
      AudioStateImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_content;
      // The view under title_content is cast to TextView here, so a view of an unrelated class
      // under this id fails with ClassCastException rather than taking the break.
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.topStatusBar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups, so a root that is not a LinearLayout
      // throws ClassCastException even when every child is present.
      return new ActivityRadioListBinding((LinearLayout) rootView, ivPlay, title, titleContent,
          titleGoback, topStatusBar);
    }
    // E.g. if title_goback and topStatusBar are both missing, id holds title_goback's id, since it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
