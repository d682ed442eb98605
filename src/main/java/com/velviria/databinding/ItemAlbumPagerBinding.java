/*
 * Wraps the item_album_pager layout, a FrameLayout root holding a text view, a MatrixImageView
 * from the project's local album package, and a LinearLayout. Both inflate overloads end in bind,
 * which finds the three children in turn. bind returns a binding only when all three exist;
 * otherwise it throws with the first missing id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.multiplechoicepic.localalbum.MatrixImageView;
import com.velviria.R;

public final class ItemAlbumPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView currentProcress;

  @NonNull
  public final MatrixImageView image;

  @NonNull
  public final LinearLayout loadingView;

  private ItemAlbumPagerBinding(@NonNull FrameLayout rootView, @NonNull TextView currentProcress,
      @NonNull MatrixImageView image, @NonNull LinearLayout loadingView) {
    this.rootView = rootView;
    this.currentProcress = currentProcress;
    this.image = image;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params for the root are not created from a container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // adding it. The inflater then returns the new root, and the flag below decides whether to add
    // it.
    View root = inflater.inflate(R.layout.item_album_pager, parent, false);
    // Only safe with a non-null parent, since addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumPagerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // Order is current_procress, image, loading_view. If image and loading_view are both missing,
    // only image appears in the error.
    missingId: {
      id = R.id.current_procress;
      TextView currentProcress = ViewBindings.findChildViewById(rootView, id);
      if (currentProcress == null) {
        break missingId;
      }

      id = R.id.image;
      MatrixImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemAlbumPagerBinding((FrameLayout) rootView, currentProcress, image, loadingView);
    }
    // Converts the failed id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
