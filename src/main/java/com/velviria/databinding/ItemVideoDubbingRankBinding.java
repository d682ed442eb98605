/*
 * Binds the item_video_dubbing_rank layout, which has a LinearLayout root, and exposes nine
 * descendant views. Among them is a RelativeLayout, userLayout, held alongside the text and image
 * views. All paths go through bind, which resolves every id below the root and throws with the
 * resource name of the first one missing. inflate only creates the tree, optionally attaches it,
 * and delegates to bind.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemVideoDubbingRankBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; this view is not one of the nine looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPraise;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView useTime;

  @NonNull
  public final RelativeLayout userLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RoundedImageView userPic;

  @NonNull
  public final TextView userPoint;

  @NonNull
  public final TextView userRank;

  @NonNull
  public final AppCompatImageView userRankPic;

  private ItemVideoDubbingRankBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPraise, @NonNull TextView tvPraise, @NonNull TextView useTime,
      @NonNull RelativeLayout userLayout, @NonNull TextView userName,
      @NonNull RoundedImageView userPic, @NonNull TextView userPoint, @NonNull TextView userRank,
      @NonNull AppCompatImageView userRankPic) {
    this.rootView = rootView;
    this.ivPraise = ivPraise;
    this.tvPraise = tvPraise;
    this.useTime = useTime;
    this.userLayout = userLayout;
    this.userName = userName;
    this.userPic = userPic;
    this.userPoint = userPoint;
    this.userRank = userRank;
    this.userRankPic = userRankPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDubbingRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from a parent are not applied and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDubbingRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so that inflate returns the new root. When attachToParent is true, the
    // root is added to parent on the next line instead.
    View root = inflater.inflate(R.layout.item_video_dubbing_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDubbingRankBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Nine lookups run in declaration order. A failure at any one skips all later lookups, so only
    // one missing id is ever reported per call, even when several are absent.
    missingId: {
      id = R.id.iv_praise;
      AppCompatImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.use_time;
      TextView useTime = ViewBindings.findChildViewById(rootView, id);
      if (useTime == null) {
        break missingId;
      }

      // userLayout is looked up like the other children and stored as a RelativeLayout. The other
      // fields are found independently of it, by searching from the root.
      id = R.id.user_layout;
      RelativeLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.user_point;
      TextView userPoint = ViewBindings.findChildViewById(rootView, id);
      if (userPoint == null) {
        break missingId;
      }

      id = R.id.user_rank;
      TextView userRank = ViewBindings.findChildViewById(rootView, id);
      if (userRank == null) {
        break missingId;
      }

      id = R.id.user_rank_pic;
      AppCompatImageView userRankPic = ViewBindings.findChildViewById(rootView, id);
      if (userRankPic == null) {
        break missingId;
      }

      // Reached only when every one of the nine lookups returned a view. The root is cast to
      // LinearLayout here.
      return new ItemVideoDubbingRankBinding((LinearLayout) rootView, ivPraise, tvPraise, useTime,
          userLayout, userName, userPic, userPoint, userRank, userRankPic);
    }
    // id still holds the value assigned just before the failed lookup, for example
    // R.id.user_rank_pic if only the last check failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
