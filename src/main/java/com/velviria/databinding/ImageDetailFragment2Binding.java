/*
 * Binds the image_detail_fragment2 layout: a RelativeLayout root with an ImageView, a ProgressBar
 * and a FrameLayout. inflate creates the views and calls bind, which looks up image, loading and
 * vgGif in that order and stops at the first one missing. A returned instance therefore has all
 * three fields non-null, each pointing into the tree that getRoot returns.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ImageDetailFragment2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final FrameLayout vgGif;

  private ImageDetailFragment2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ProgressBar loading, @NonNull FrameLayout vgGif) {
    this.rootView = rootView;
    this.image = image;
    this.loading = loading;
    this.vgGif = vgGif;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDetailFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root takes no layout parameters from a parent
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDetailFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only takes layout parameters from parent here. If attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.image_detail_fragment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDetailFragment2Binding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's ID for the error message.
    int id;
    // The labeled block stands in for nested ifs: any break skips the return and falls through to
    // the throw, with id left at the failing lookup. For example, a missing loading view reports
    // R.id.loading even though image was found.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.vgGif;
      FrameLayout vgGif = ViewBindings.findChildViewById(rootView, id);
      if (vgGif == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new ImageDetailFragment2Binding((RelativeLayout) rootView, image, loading, vgGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
