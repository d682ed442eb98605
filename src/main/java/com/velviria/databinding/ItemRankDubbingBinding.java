/*
 * Binds item_rank_dubbing, a LinearLayout root with nine required child views, to typed fields.
 * inflate creates the hierarchy and delegates to bind. bind resolves every ID in a fixed order and
 * throws on the first one absent, so a binding never holds a null view. The nine are the praise
 * pair ivPraise and tvPraise plus seven views whose IDs match those ItemRankCycleBinding looks up,
 * from use_time through user_rank_pic.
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

/**
 * View Binding类用于 {@code item_rank_dubbing.xml}布局文件中。
 * <p>
 * 此类的实例提供对具有IDs的层次结构中所有视图的直接和类型化访问。
 */
public final class ItemRankDubbingBinding implements ViewBinding {
  /**
   * Root view; getRoot returns it as a LinearLayout.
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

  /**
   * Private; bind supplies the root and nine verified views in this parameter order.
   */
  private ItemRankDubbingBinding(@NonNull LinearLayout rootView,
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
  public static ItemRankDubbingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created standalone and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; attaching, if any, happens in the next step.
    View root = inflater.inflate(R.layout.item_rank_dubbing, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankDubbingBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // The block exits early on the first null lookup, leaving id equal to that view's ID. With
    // every view present except user_point, six lookups succeed, user_point fails, and user_rank
    // and user_rank_pic are never searched.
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

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ItemRankDubbingBinding((LinearLayout) rootView, ivPraise, tvPraise, useTime,
          userLayout, userName, userPic, userPoint, userRank, userRankPic);
    }
    // The resource name for the missing ID goes into the message in place of the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
