/*
 * Wraps the item_background_image_left layout, whose root view is itself the ImageView, so bind
 * has no child lookups. It casts the given view to ImageView and stores it twice, once as the root
 * and once as imageView.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.R;

public final class ItemBackgroundImageLeftBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Refers to the same object as rootView, since the layout has no children to find.
   */
  @NonNull
  public final ImageView imageView;

  private ItemBackgroundImageLeftBinding(@NonNull ImageView rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackgroundImageLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackgroundImageLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_background_image_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackgroundImageLeftBinding bind(@NonNull View rootView) {
    // An explicit null check, because no lookup exists here that would otherwise fail on a null
    // root. The message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView. No ID-based missing-view message
    // is produced in this binding.
    ImageView imageView = (ImageView) rootView;

    // Both constructor arguments are the same view, so imageView == getRoot() for every binding.
    return new ItemBackgroundImageLeftBinding((ImageView) rootView, imageView);
  }
}
