/*
 * Holds the views of the item_free_course layout, exposing seven named children plus the
 * ConstraintLayout root as final fields. Both inflate overloads end in bind, which resolves each
 * child by id in declaration order. It builds the holder only if none is missing; otherwise it
 * throws a NullPointerException naming the first absent id. Callers that reuse an existing view
 * tree skip inflation and call bind on it, and that tree must be rooted in a ConstraintLayout or
 * the cast in bind fails.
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

public final class ItemFreeCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVipType;

  @NonNull
  public final TextView menuDesc;

  @NonNull
  public final View menuDivider;

  @NonNull
  public final RoundedImageView menuImage;

  @NonNull
  public final TextView menuNum;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final TextView menuUpdateTime;

  private ItemFreeCourseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVipType,
      @NonNull TextView menuDesc, @NonNull View menuDivider, @NonNull RoundedImageView menuImage,
      @NonNull TextView menuNum, @NonNull TextView menuTitle, @NonNull TextView menuUpdateTime) {
    this.rootView = rootView;
    this.ivVipType = ivVipType;
    this.menuDesc = menuDesc;
    this.menuDivider = menuDivider;
    this.menuImage = menuImage;
    this.menuNum = menuNum;
    this.menuTitle = menuTitle;
    this.menuUpdateTime = menuUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds the returned root wherever it
    // needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here even when attachToParent is true. Adding the root by hand
    // afterwards keeps bind working on the item view instead of on the parent.
    View root = inflater.inflate(R.layout.item_free_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeCourseBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // Seven lookups run in this order. If menu_num alone is absent, the first four succeed, id is
    // left as R.id.menu_num, and menu_title and menu_update_time are never looked up.
    missingId: {
      id = R.id.ivVipType;
      ImageView ivVipType = ViewBindings.findChildViewById(rootView, id);
      if (ivVipType == null) {
        break missingId;
      }

      id = R.id.menu_desc;
      TextView menuDesc = ViewBindings.findChildViewById(rootView, id);
      if (menuDesc == null) {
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

      id = R.id.menu_num;
      TextView menuNum = ViewBindings.findChildViewById(rootView, id);
      if (menuNum == null) {
        break missingId;
      }

      id = R.id.menu_title;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = R.id.menu_update_time;
      TextView menuUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (menuUpdateTime == null) {
        break missingId;
      }

      return new ItemFreeCourseBinding((ConstraintLayout) rootView, ivVipType, menuDesc,
          menuDivider, menuImage, menuNum, menuTitle, menuUpdateTime);
    }
    // getResourceName converts the numeric id into its package:type/entry name so that the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
