/*
 * Gives typed access to the six views of the activity_download_default_dir layout. Both inflate
 * overloads build the tree, then bind looks each id up below the root. bind stores the six views
 * only if none is missing and the root is a LinearLayout. A missing view stops the lookups at once
 * and raises a NullPointerException naming its id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityDownloadDefaultDirBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loactionProcessBar;

  @NonNull
  public final RelativeLayout locationSeleted;

  @NonNull
  public final TextView phoneCapacity;

  @NonNull
  public final ImageView phoneImg;

  @NonNull
  public final TextView phoneLoaction;

  @NonNull
  public final TextView setLocalDownloadDir;

  /**
   * Private constructor; bind passes views only after each was found, so no field is ever null.
   */
  private ActivityDownloadDefaultDirBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loactionProcessBar, @NonNull RelativeLayout locationSeleted,
      @NonNull TextView phoneCapacity, @NonNull ImageView phoneImg, @NonNull TextView phoneLoaction,
      @NonNull TextView setLocalDownloadDir) {
    this.rootView = rootView;
    this.loactionProcessBar = loactionProcessBar;
    this.locationSeleted = locationSeleted;
    this.phoneCapacity = phoneCapacity;
    this.phoneImg = phoneImg;
    this.phoneLoaction = phoneLoaction;
    this.setLocalDownloadDir = setLocalDownloadDir;
  }

  /**
   * Narrowed return type, so the LinearLayout root is usable without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is detached and carries no parent
   * LayoutParams.
   */
  @NonNull
  public static ActivityDownloadDefaultDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadDefaultDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than parent, which
    // is the view bind must search.
    View root = inflater.inflate(R.layout.activity_download_default_dir, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadDefaultDirBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // The ids are checked from loactionProcessBar to setLocalDownloadDir; when several are
    // missing, only the earliest is named.
    missingId: {
      id = R.id.loactionProcessBar;
      // A view of a different class under this id fails the assignment with a ClassCastException
      // instead of returning null.
      ProgressBar loactionProcessBar = ViewBindings.findChildViewById(rootView, id);
      if (loactionProcessBar == null) {
        break missingId;
      }

      id = R.id.locationSeleted;
      RelativeLayout locationSeleted = ViewBindings.findChildViewById(rootView, id);
      if (locationSeleted == null) {
        break missingId;
      }

      id = R.id.phoneCapacity;
      TextView phoneCapacity = ViewBindings.findChildViewById(rootView, id);
      if (phoneCapacity == null) {
        break missingId;
      }

      id = R.id.phoneImg;
      ImageView phoneImg = ViewBindings.findChildViewById(rootView, id);
      if (phoneImg == null) {
        break missingId;
      }

      id = R.id.phoneLoaction;
      TextView phoneLoaction = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoaction == null) {
        break missingId;
      }

      id = R.id.setLocalDownloadDir;
      TextView setLocalDownloadDir = ViewBindings.findChildViewById(rootView, id);
      if (setLocalDownloadDir == null) {
        break missingId;
      }

      // The LinearLayout cast ties this binding to that root class; another root class throws a
      // ClassCastException here.
      return new ActivityDownloadDefaultDirBinding((LinearLayout) rootView, loactionProcessBar,
          locationSeleted, phoneCapacity, phoneImg, phoneLoaction, setLocalDownloadDir);
    }
    // Converts the failed id to its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
