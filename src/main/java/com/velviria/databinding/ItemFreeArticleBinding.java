/*
 * Holds the views of the item_free_article layout so callers reach its five named children through
 * final fields instead of repeated lookups. The inflate overloads build the view tree and hand it
 * to bind, and a caller that already has the tree calls bind directly. bind finds each child by id
 * and builds the holder through the private constructor only when all are present, so every field
 * is non-null once an instance exists. The root has to be a ConstraintLayout, because bind casts
 * it to that type.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemFreeArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVipType;

  @NonNull
  public final View menuDivider;

  @NonNull
  public final RoundedImageView menuImage;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final TextView tvSubtitle;

  private ItemFreeArticleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVipType,
      @NonNull View menuDivider, @NonNull RoundedImageView menuImage,
      @NonNull TextView menuTitle, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.ivVipType = ivVipType;
    this.menuDivider = menuDivider;
    this.menuImage = menuImage;
    this.menuTitle = menuTitle;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root itself. This way the method returns the
    // item view rather than the parent, while the parent still supplies layout params. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_free_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeArticleBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // Lookups run in a fixed order and stop at the first gap. For example, if ivVipType is found
    // but menu_divider is not, id holds R.id.menu_divider at the break, and the later views are
    // never checked.
    missingId: {
      id = R.id.ivVipType;
      ImageView ivVipType = ViewBindings.findChildViewById(rootView, id);
      if (ivVipType == null) {
        break missingId;
      }

      id = R.id.menu_divider;
      View menuDivider = ViewBindings.findChildViewById(rootView, id);
      if (menuDivider == null) {
        break missingId;
      }

      id = R.id.menu_image;
      RoundedImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.menu_title;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new ItemFreeArticleBinding((ConstraintLayout) rootView, ivVipType, menuDivider,
          menuImage, menuTitle, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
