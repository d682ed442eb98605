/*
 * Binds the item_share_rank layout, rooted at a RelativeLayout, to nine final fields, one of them
 * a RoundedImageView and one a nested RelativeLayout. Both inflate overloads create the tree and
 * defer to bind. bind resolves the nine ids in the order the fields are declared and constructs
 * the binding once all exist; otherwise it throws with the resource name of the first id it could
 * not resolve.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemShareRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIsVip;

  @NonNull
  public final TextView position;

  @NonNull
  public final RelativeLayout positionView;

  @NonNull
  public final ImageView rankPic;

  @NonNull
  public final ImageView userLevel;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RoundedImageView userPic;

  @NonNull
  public final TextView userShareCount;

  @NonNull
  public final TextView userTotalShare;

  /**
   * Argument order matches the field order, and bind passes the found views in that same order.
   */
  private ItemShareRankBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIsVip,
      @NonNull TextView position, @NonNull RelativeLayout positionView, @NonNull ImageView rankPic,
      @NonNull ImageView userLevel, @NonNull TextView userName, @NonNull RoundedImageView userPic,
      @NonNull TextView userShareCount, @NonNull TextView userTotalShare) {
    this.rootView = rootView;
    this.ivIsVip = ivIsVip;
    this.position = position;
    this.positionView = positionView;
    this.rankPic = rankPic;
    this.userLevel = userLevel;
    this.userName = userName;
    this.userPic = userPic;
    this.userShareCount = userShareCount;
    this.userTotalShare = userTotalShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this returns the inflated root rather than parent, which is
    // what bind must be given.
    View root = inflater.inflate(R.layout.item_share_rank, parent, false);
    if (attachToParent) {
      // Manual attach, done only when asked; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_is_vip;
      // findChildViewById returns null when rootView is not a ViewGroup, so any root that is not a
      // container fails at this first lookup.
      ImageView ivIsVip = ViewBindings.findChildViewById(rootView, id);
      if (ivIsVip == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.position_view;
      RelativeLayout positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.rank_pic;
      ImageView rankPic = ViewBindings.findChildViewById(rootView, id);
      if (rankPic == null) {
        break missingId;
      }

      id = R.id.user_level;
      ImageView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_pic;
      // The generic result is cast to RoundedImageView at this assignment, so a view of another
      // class with this id throws ClassCastException rather than reaching the missing-id path.
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.user_share_count;
      TextView userShareCount = ViewBindings.findChildViewById(rootView, id);
      if (userShareCount == null) {
        break missingId;
      }

      id = R.id.user_total_share;
      TextView userTotalShare = ViewBindings.findChildViewById(rootView, id);
      if (userTotalShare == null) {
        break missingId;
      }

      // Reached only once all nine views are found; rootView must also be a RelativeLayout for
      // this cast.
      return new ItemShareRankBinding((RelativeLayout) rootView, ivIsVip, position, positionView,
          rankPic, userLevel, userName, userPic, userShareCount, userTotalShare);
    }
    // If rank_pic is absent, for example, iv_is_vip, position and position_view were found, id
    // equals R.id.rank_pic, and the message ends in id/rank_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
