/*
 * Holds the views of the activity_crop layout, whose root is a FrameLayout rather than a
 * LinearLayout: one CropLayout and two TextViews. inflate hands the new root to bind, which finds
 * cropLayout, tv_cancel and tv_crop in that order. bind throws a NullPointerException naming the
 * first one missing.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.osc.media.crop.CropLayout;
import com.velviria.R;

public final class ActivityCropBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CropLayout cropLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCrop;

  private ActivityCropBinding(@NonNull FrameLayout rootView, @NonNull CropLayout cropLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvCrop) {
    this.rootView = rootView;
    this.cropLayout = cropLayout;
    this.tvCancel = tvCancel;
    this.tvCrop = tvCrop;
  }

  /**
   * Declared to return FrameLayout, matching the cast in bind, so callers get the root's actual
   * type without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout root, not parent, is what bind receives and casts.
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The ID is spelled cropLayout, so the layout must use that exact case.
      id = R.id.cropLayout;
      CropLayout cropLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_crop;
      TextView tvCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvCrop == null) {
        break missingId;
      }

      return new ActivityCropBinding((FrameLayout) rootView, cropLayout, tvCancel, tvCrop);
    }
    // For example, a root holding cropLayout and tv_crop but no tv_cancel fails with a message
    // ending in id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
