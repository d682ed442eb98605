/*
 * Gives typed access to the item_list_image layout: a SquareLayout root with a selection checkbox,
 * the image, a GIF marker image and a mask view. inflate builds the tree and passes its root to
 * bind. bind looks up the four children in order, throws a NullPointerException naming the first
 * ID it cannot find, and otherwise builds the binding with every field non-null.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.SquareLayout;

public final class ItemListImageBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final CheckBox cbSelected;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivIsGif;

  /**
   * Typed as plain View, so bind accepts any view class the layout uses for lay_mask.
   */
  @NonNull
  public final View layMask;

  private ItemListImageBinding(@NonNull SquareLayout rootView, @NonNull CheckBox cbSelected,
      @NonNull ImageView ivImage, @NonNull ImageView ivIsGif, @NonNull View layMask) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.ivImage = ivImage;
    this.ivIsGif = ivIsGif;
    this.layMask = layMask;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout's own root. Attaching, when
    // requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListImageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The first null result breaks out of the block with its ID in id. All four found means the
    // return inside runs, and the code after the block is skipped.
    missingId: {
      id = R.id.cb_selected;
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_is_gif;
      ImageView ivIsGif = ViewBindings.findChildViewById(rootView, id);
      if (ivIsGif == null) {
        break missingId;
      }

      id = R.id.lay_mask;
      View layMask = ViewBindings.findChildViewById(rootView, id);
      if (layMask == null) {
        break missingId;
      }

      // The root must be a SquareLayout; otherwise this cast throws ClassCastException.
      return new ItemListImageBinding((SquareLayout) rootView, cbSelected, ivImage, ivIsGif,
          layMask);
    }
    // For example, if lay_mask is absent, cb_selected, iv_image and iv_is_gif were found, and the
    // message gives the lay_mask resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
