/*
 * Binds the item_add_pic layout, whose root is a SquareRelativeLayout holding one ImageView.
 * inflate builds the view tree and delegates to bind, which looks up item_add_pic and returns a
 * binding only if it is present.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.multiplechoicepic.SquareRelativeLayout;
import com.velviria.R;

public final class ItemAddPicBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView itemAddPic;

  /**
   * Private, so callers obtain instances only through inflate or bind, after the child has been
   * checked.
   */
  private ItemAddPicBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView itemAddPic) {
    this.rootView = rootView;
    this.itemAddPic = itemAddPic;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. If attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_add_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPicBinding bind(@NonNull View rootView) {
    // On a missing child, id holds that child's ID for the error message.
    int id;
    missingId: {
      id = R.id.item_add_pic;
      ImageView itemAddPic = ViewBindings.findChildViewById(rootView, id);
      if (itemAddPic == null) {
        break missingId;
      }

      // The cast needs the root to be a SquareRelativeLayout; a root of any other class fails here
      // with ClassCastException.
      return new ItemAddPicBinding((SquareRelativeLayout) rootView, itemAddPic);
    }
    // Reached only when item_add_pic is absent, so id always holds R.id.item_add_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
