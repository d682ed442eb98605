/*
 * Holds the thumbnail image and the description text of the item_morning_reading_home_top_item
 * layout. Both inflate overloads end in bind. bind requires iv_thumb and then tv_desc under the
 * root, and throws NullPointerException naming the first one it cannot find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMorningReadingHomeTopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final TextView tvDesc;

  private ItemMorningReadingHomeTopItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivThumb, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMorningReadingHomeTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMorningReadingHomeTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. Only addView attaches it, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_morning_reading_home_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMorningReadingHomeTopItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_thumb;
      // findChildViewById is generic, so if the view with id iv_thumb is not a RoundedImageView,
      // this assignment fails with ClassCastException rather than returning null.
      RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new ItemMorningReadingHomeTopItemBinding((ConstraintLayout) rootView, ivThumb, tvDesc);
    }
    // id still holds the id of the lookup that broke out, because each lookup assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
