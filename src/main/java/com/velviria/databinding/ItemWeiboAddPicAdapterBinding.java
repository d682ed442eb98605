/*
 * Binds an item layout rooted in a SquareRelativeLayout to its two required image views,
 * itemDelete and itemPic. inflate produces the root and passes it to bind, which resolves both
 * children by ID and returns the binding, or throws naming the first one missing.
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

public final class ItemWeiboAddPicAdapterBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final ImageView itemPic;

  /**
   * Private; only bind constructs it, with both children already verified.
   */
  private ItemWeiboAddPicAdapterBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView itemDelete, @NonNull ImageView itemPic) {
    this.rootView = rootView;
    this.itemDelete = itemDelete;
    this.itemPic = itemPic;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeiboAddPicAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root layout parameters from the file are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeiboAddPicAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not the parent, reaches bind; addView
    // attaches it when asked.
    View root = inflater.inflate(R.layout.item_weibo_add_pic_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeiboAddPicAdapterBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its ID.
    int id;
    missingId: {
      // item_delete is checked first, so when both children are absent the error names it rather
      // than item_pic.
      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_pic;
      ImageView itemPic = ViewBindings.findChildViewById(rootView, id);
      if (itemPic == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a SquareRelativeLayout.
      return new ItemWeiboAddPicAdapterBinding((SquareRelativeLayout) rootView, itemDelete, itemPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
