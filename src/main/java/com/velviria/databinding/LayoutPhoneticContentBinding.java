/*
 * Binds the views of layout_phonetic_content to typed fields, for callers that either inflate the
 * layout or already hold its tree. inflate builds the tree and hands its root to bind. bind casts
 * the root to RelativeLayout, looks up six children in order and throws a NullPointerException
 * naming the first missing id. contentLayout is not looked up: it is the root view itself, so
 * contentLayout and getRoot return the same object.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class LayoutPhoneticContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, so any change made through this field changes the root of the layout.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout doubleLayout;

  @NonNull
  public final AppCompatImageView imageLock;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleLeft;

  @NonNull
  public final TextView titleRight;

  private LayoutPhoneticContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout doubleLayout,
      @NonNull AppCompatImageView imageLock, @NonNull RatingBar ratingBar,
      @NonNull TextView title, @NonNull TextView titleLeft, @NonNull TextView titleRight) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.doubleLayout = doubleLayout;
    this.imageLock = imageLock;
    this.ratingBar = ratingBar;
    this.title = title;
    this.titleLeft = titleLeft;
    this.titleRight = titleRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneticContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneticContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root; when attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_phonetic_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneticContentBinding bind(@NonNull View rootView) {
    // Set before each lookup so the thrown message names the id that failed.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when every child exists. ViewBindings.findChildViewById searches
      // only below the root, so the root is bound here by the cast.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.double_layout;
      LinearLayout doubleLayout = ViewBindings.findChildViewById(rootView, id);
      if (doubleLayout == null) {
        break missingId;
      }

      id = R.id.image_lock;
      AppCompatImageView imageLock = ViewBindings.findChildViewById(rootView, id);
      if (imageLock == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_left;
      TextView titleLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.title_right;
      TextView titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as contentLayout.
      return new LayoutPhoneticContentBinding((RelativeLayout) rootView, contentLayout, doubleLayout,
          imageLock, ratingBar, title, titleLeft, titleRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
