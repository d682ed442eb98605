/*
 * Binds a hot-category item layout rooted in a RelativeLayout to ten views: nine required children
 * found by ID, plus rlHot, which is the root itself rather than a child. inflate hands the
 * inflated root to bind. bind resolves each child in turn and returns a complete binding, or
 * throws naming the first missing ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemWeiHotTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView categoryPic;

  @NonNull
  public final ImageView ivChangxueFree;

  @NonNull
  public final ImageView ivVipType;

  @NonNull
  public final LinearLayout linPrice;

  /**
   * The same object as the root view, so getRoot() and rlHot give one instance, and a change made
   * through either affects both.
   */
  @NonNull
  public final RelativeLayout rlHot;

  @NonNull
  public final TextView tvKindName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUpdateNum;

  /**
   * Typed as a plain View, so bind accepts a view of any class that carries the v_divider ID.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private; bind supplies every argument after its null checks and passes the root twice, as
   * rootView and as rlHot.
   */
  private ItemWeiHotTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView categoryPic, @NonNull ImageView ivChangxueFree,
      @NonNull ImageView ivVipType, @NonNull LinearLayout linPrice,
      @NonNull RelativeLayout rlHot, @NonNull TextView tvKindName, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvUpdateNum, @NonNull View vDivider) {
    this.rootView = rootView;
    this.categoryPic = categoryPic;
    this.ivChangxueFree = ivChangxueFree;
    this.ivVipType = ivVipType;
    this.linPrice = linPrice;
    this.rlHot = rlHot;
    this.tvKindName = tvKindName;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvUpdateNum = tvUpdateNum;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeiHotTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeiHotTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; the addView below attaches it
    // only on request.
    View root = inflater.inflate(R.layout.item_wei_hot_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeiHotTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its ID.
    int id;
    missingId: {
      id = R.id.category_pic;
      // findChildViewById is generic, so the RoundedImageView type is fixed by this assignment; a
      // child of another class with this ID fails with ClassCastException, not with the missing-ID
      // error.
      RoundedImageView categoryPic = ViewBindings.findChildViewById(rootView, id);
      if (categoryPic == null) {
        break missingId;
      }

      id = R.id.ivChangxueFree;
      ImageView ivChangxueFree = ViewBindings.findChildViewById(rootView, id);
      if (ivChangxueFree == null) {
        break missingId;
      }

      id = R.id.ivVipType;
      ImageView ivVipType = ViewBindings.findChildViewById(rootView, id);
      if (ivVipType == null) {
        break missingId;
      }

      id = R.id.linPrice;
      LinearLayout linPrice = ViewBindings.findChildViewById(rootView, id);
      if (linPrice == null) {
        break missingId;
      }

      // rlHot has no lookup: the root is cast directly, so a root that is not a RelativeLayout
      // throws ClassCastException here, before tv_kind_name and the later children are checked.
      RelativeLayout rlHot = (RelativeLayout) rootView;

      id = R.id.tv_kind_name;
      TextView tvKindName = ViewBindings.findChildViewById(rootView, id);
      if (tvKindName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_update_num;
      TextView tvUpdateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNum == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemWeiHotTypeBinding((RelativeLayout) rootView, categoryPic, ivChangxueFree,
          ivVipType, linPrice, rlHot, tvKindName, tvName, tvPrice, tvUpdateNum, vDivider);
    }
    // For example, if only tv_price is absent, every earlier lookup succeeds and id still holds
    // R.id.tv_price when its name is resolved here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
