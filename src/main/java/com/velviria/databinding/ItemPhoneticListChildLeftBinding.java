/*
 * Binds the item_phonetic_list_child_left layout: a RelativeLayout with four AppCompatImageView
 * children, path_right, path_right_bottom, path_right_top and path_top. inflate builds the tree
 * and hands it to bind. bind looks up the four ids in that order. It returns a binding only when
 * all four are found, and otherwise throws, naming the first missing id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemPhoneticListChildLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each of the four fields is typed AppCompatImageView, so the layout must use that class or a
   * subclass of it for every one of these ids.
   */
  @NonNull
  public final AppCompatImageView pathRight;

  @NonNull
  public final AppCompatImageView pathRightBottom;

  @NonNull
  public final AppCompatImageView pathRightTop;

  @NonNull
  public final AppCompatImageView pathTop;

  private ItemPhoneticListChildLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView pathRight, @NonNull AppCompatImageView pathRightBottom,
      @NonNull AppCompatImageView pathRightTop, @NonNull AppCompatImageView pathTop) {
    this.rootView = rootView;
    this.pathRight = pathRight;
    this.pathRightBottom = pathRightBottom;
    this.pathRightTop = pathRightTop;
    this.pathTop = pathTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneticListChildLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneticListChildLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attachToParent true needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_phonetic_list_child_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneticListChildLeftBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is named in the exception.
    int id;
    // Each break skips the return below and falls to the throw, with id still holding the lookup
    // that failed.
    missingId: {
      id = R.id.path_right;
      // A plain ImageView with this id would fail the assignment with a ClassCastException, not
      // the missing-view message.
      AppCompatImageView pathRight = ViewBindings.findChildViewById(rootView, id);
      if (pathRight == null) {
        break missingId;
      }

      id = R.id.path_right_bottom;
      AppCompatImageView pathRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (pathRightBottom == null) {
        break missingId;
      }

      id = R.id.path_right_top;
      AppCompatImageView pathRightTop = ViewBindings.findChildViewById(rootView, id);
      if (pathRightTop == null) {
        break missingId;
      }

      id = R.id.path_top;
      AppCompatImageView pathTop = ViewBindings.findChildViewById(rootView, id);
      if (pathTop == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, matching the type getRoot
      // returns.
      return new ItemPhoneticListChildLeftBinding((RelativeLayout) rootView, pathRight,
          pathRightBottom, pathRightTop, pathTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message reports the full resource name of the first absent view, for example one ending
    // in id/path_top when only that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
