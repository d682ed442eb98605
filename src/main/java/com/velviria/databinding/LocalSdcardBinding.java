/*
 * Wraps the local_sdcard layout as a RelativeLayout root with six looked-up children and one field
 * that is the root itself. Either inflate overload inflates the layout and hands it to bind. bind
 * checks the children in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. It builds the binding only when all six are present.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class LocalSdcardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPhoneSelected;

  @NonNull
  public final ProgressBar loactionProcessBar;

  @NonNull
  public final RelativeLayout locationSeleted;

  @NonNull
  public final TextView phoneCapacity;

  @NonNull
  public final RelativeLayout phoneImg;

  @NonNull
  public final TextView phoneLoaction;

  @NonNull
  public final TextView setLocalDownloadDir;

  private LocalSdcardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPhoneSelected, @NonNull ProgressBar loactionProcessBar,
      @NonNull RelativeLayout locationSeleted, @NonNull TextView phoneCapacity,
      @NonNull RelativeLayout phoneImg, @NonNull TextView phoneLoaction,
      @NonNull TextView setLocalDownloadDir) {
    this.rootView = rootView;
    this.imgPhoneSelected = imgPhoneSelected;
    this.loactionProcessBar = loactionProcessBar;
    this.locationSeleted = locationSeleted;
    this.phoneCapacity = phoneCapacity;
    this.phoneImg = phoneImg;
    this.phoneLoaction = phoneLoaction;
    this.setLocalDownloadDir = setLocalDownloadDir;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalSdcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalSdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is done separately below, so
    // the root is what gets bound.
    View root = inflater.inflate(R.layout.local_sdcard, parent, false);
    // A true flag with a null parent fails on the addView call, so callers attaching must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalSdcardBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // If the root is not a ViewGroup, no child can be found and the error names
      // imgPhoneSelected, the first id tried.
      id = R.id.imgPhoneSelected;
      ImageView imgPhoneSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoneSelected == null) {
        break missingId;
      }

      id = R.id.loactionProcessBar;
      ProgressBar loactionProcessBar = ViewBindings.findChildViewById(rootView, id);
      if (loactionProcessBar == null) {
        break missingId;
      }

      // The child lookups skip the root view, so locationSeleted is taken as the root itself
      // rather than searched for. This step neither changes id nor can break out of the block. It
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout locationSeleted = (RelativeLayout) rootView;

      id = R.id.phoneCapacity;
      TextView phoneCapacity = ViewBindings.findChildViewById(rootView, id);
      if (phoneCapacity == null) {
        break missingId;
      }

      id = R.id.phoneImg;
      RelativeLayout phoneImg = ViewBindings.findChildViewById(rootView, id);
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

      // Both rootView and locationSeleted end up referring to the same RelativeLayout object.
      return new LocalSdcardBinding((RelativeLayout) rootView, imgPhoneSelected,
          loactionProcessBar, locationSeleted, phoneCapacity, phoneImg, phoneLoaction,
          setLocalDownloadDir);
    }
    // id still holds the lookup that failed. For example, if phoneImg is missing, the message ends
    // in id/phoneImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
