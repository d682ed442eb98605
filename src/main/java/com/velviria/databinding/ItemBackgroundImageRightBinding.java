/*
 * Wraps the item_background_image_right layout, a LinearLayout containing an ImageView with the ID
 * imageView. Unlike the left variant, the image is a child and must be found by ID. inflate builds
 * the tree, and bind performs that single lookup, throwing a NullPointerException with the ID's
 * resource name when the view is absent.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemBackgroundImageRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child of the root found by ID, so it is a different object from getRoot().
   */
  @NonNull
  public final ImageView imageView;

  private ItemBackgroundImageRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackgroundImageRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackgroundImageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching, so the parent only shapes layout parameters. The attach that
    // follows needs the parent to be non-null.
    View root = inflater.inflate(R.layout.item_background_image_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackgroundImageRightBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing and reports its ID.
    int id;
    missingId: {
      // Only the root's descendants are searched, so a root that is itself the image with this ID
      // would not be found.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only after the image is found.
      return new ItemBackgroundImageRightBinding((LinearLayout) rootView, imageView);
    }
    // Reached only via break, with id still holding the imageView ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
