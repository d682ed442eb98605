/*
 * Binds layout_video_top, a FrameLayout root with three required children: an ImageView, a
 * TextView and topIndex, which is held as a plain View. inflate builds the tree and always
 * delegates to bind. bind looks up the three ids in order and throws a NullPointerException naming
 * the first one missing.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class LayoutVideoTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView topImage;

  /**
   * Typed only as View, so any view class under id topIndex is accepted and callers get only View
   * methods.
   */
  @NonNull
  public final View topIndex;

  @NonNull
  public final TextView topText;

  private LayoutVideoTopBinding(@NonNull FrameLayout rootView, @NonNull ImageView topImage,
      @NonNull View topIndex, @NonNull TextView topText) {
    this.rootView = rootView;
    this.topImage = topImage;
    this.topIndex = topIndex;
    this.topText = topText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; attaching is done by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoTopBinding bind(@NonNull View rootView) {
    // Tracks the current lookup. If topImage is present but topIndex is not, id is R.id.topIndex
    // when the block is left.
    int id;
    missingId: {
      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.topIndex;
      View topIndex = ViewBindings.findChildViewById(rootView, id);
      if (topIndex == null) {
        break missingId;
      }

      id = R.id.topText;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // All three children were found; the cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new LayoutVideoTopBinding((FrameLayout) rootView, topImage, topIndex, topText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
