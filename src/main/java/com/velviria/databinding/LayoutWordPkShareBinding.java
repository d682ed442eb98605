/*
 * Holds typed references to the share screen inflated from R.layout.layout_word_pk_share: a
 * ConstraintLayout root plus 24 child views. These are images, four share* RelativeLayouts, two
 * nested ConstraintLayouts, a RecyclerView and text views. Control runs from either inflate
 * overload to bind, which looks up every child by ID in field order. bind calls the private
 * constructor only when all 24 are found, and a missing child ends the lookups with a
 * NullPointerException naming that child's resource. Unlike the title-bar binding, the root is
 * held only privately and returned by getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutWordPkShareBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to ConstraintLayout, and has no
   * public field of its own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * RoundedImageView comes from the com.makeramen library. bind assigns the lookup straight to
   * this type, so a view of another class under R.id.ivAvatar throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivSina;

  @NonNull
  public final ImageView ivSlogan;

  @NonNull
  public final ImageView ivWeixin;

  @NonNull
  public final ImageView ivWeixinCircle;

  /**
   * layout1 and layoutShare are looked up like any leaf view. Every other child is found by
   * searching from rootView, not from inside these containers, so moving a view between containers
   * in the layout does not change bind.
   */
  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layoutShare;

  @NonNull
  public final RecyclerView rcvLevel;

  @NonNull
  public final RelativeLayout shareQq;

  @NonNull
  public final RelativeLayout shareSina;

  @NonNull
  public final RelativeLayout shareWeixin;

  @NonNull
  public final RelativeLayout shareWeixinCircle;

  /**
   * Typed as DrawableBackgroundText, as is tvShareMsg. The layout must use that class at
   * R.id.tvBookName, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DrawableBackgroundText tvBookName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLiansheng;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPkCount;

  @NonNull
  public final DrawableBackgroundText tvShareMsg;

  @NonNull
  public final TextView tvSucceedCount;

  private LayoutWordPkShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivBgTop, @NonNull ImageView ivQq,
      @NonNull ImageView ivQrCode, @NonNull ImageView ivSina, @NonNull ImageView ivSlogan,
      @NonNull ImageView ivWeixin, @NonNull ImageView ivWeixinCircle,
      @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layoutShare,
      @NonNull RecyclerView rcvLevel, @NonNull RelativeLayout shareQq,
      @NonNull RelativeLayout shareSina, @NonNull RelativeLayout shareWeixin,
      @NonNull RelativeLayout shareWeixinCircle, @NonNull DrawableBackgroundText tvBookName,
      @NonNull TextView tvCancel, @NonNull TextView tvCoins, @NonNull TextView tvLevel,
      @NonNull TextView tvLiansheng, @NonNull TextView tvName, @NonNull TextView tvPkCount,
      @NonNull DrawableBackgroundText tvShareMsg, @NonNull TextView tvSucceedCount) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBgTop = ivBgTop;
    this.ivQq = ivQq;
    this.ivQrCode = ivQrCode;
    this.ivSina = ivSina;
    this.ivSlogan = ivSlogan;
    this.ivWeixin = ivWeixin;
    this.ivWeixinCircle = ivWeixinCircle;
    this.layout1 = layout1;
    this.layoutShare = layoutShare;
    this.rcvLevel = rcvLevel;
    this.shareQq = shareQq;
    this.shareSina = shareSina;
    this.shareWeixin = shareWeixin;
    this.shareWeixinCircle = shareWeixinCircle;
    this.tvBookName = tvBookName;
    this.tvCancel = tvCancel;
    this.tvCoins = tvCoins;
    this.tvLevel = tvLevel;
    this.tvLiansheng = tvLiansheng;
    this.tvName = tvName;
    this.tvPkCount = tvPkCount;
    this.tvShareMsg = tvShareMsg;
    this.tvSucceedCount = tvSucceedCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWordPkShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWordPkShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is the layout's ConstraintLayout and not
    // parent. Attachment, if asked for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_word_pk_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWordPkShareBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. For example, if R.id.iv_sina is
      // absent, ivAvatar through ivQrCode are found and id is left as R.id.iv_sina. No later view
      // is searched for.
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBgTop;
      ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_sina;
      ImageView ivSina = ViewBindings.findChildViewById(rootView, id);
      if (ivSina == null) {
        break missingId;
      }

      id = R.id.ivSlogan;
      ImageView ivSlogan = ViewBindings.findChildViewById(rootView, id);
      if (ivSlogan == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      ImageView ivWeixin = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.iv_weixin_circle;
      ImageView ivWeixinCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixinCircle == null) {
        break missingId;
      }

      id = R.id.layout1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      ConstraintLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.rcvLevel;
      RecyclerView rcvLevel = ViewBindings.findChildViewById(rootView, id);
      if (rcvLevel == null) {
        break missingId;
      }

      // These four share* RelativeLayouts are required in addition to the four iv* ImageViews with
      // similar names looked up earlier. Dropping either kind from the layout makes bind fail.
      id = R.id.share_qq;
      RelativeLayout shareQq = ViewBindings.findChildViewById(rootView, id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_sina;
      RelativeLayout shareSina = ViewBindings.findChildViewById(rootView, id);
      if (shareSina == null) {
        break missingId;
      }

      id = R.id.share_weixin;
      RelativeLayout shareWeixin = ViewBindings.findChildViewById(rootView, id);
      if (shareWeixin == null) {
        break missingId;
      }

      id = R.id.share_weixin_circle;
      RelativeLayout shareWeixinCircle = ViewBindings.findChildViewById(rootView, id);
      if (shareWeixinCircle == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      DrawableBackgroundText tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvLiansheng;
      TextView tvLiansheng = ViewBindings.findChildViewById(rootView, id);
      if (tvLiansheng == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPkCount;
      TextView tvPkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPkCount == null) {
        break missingId;
      }

      id = R.id.tvShareMsg;
      DrawableBackgroundText tvShareMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMsg == null) {
        break missingId;
      }

      id = R.id.tvSucceedCount;
      TextView tvSucceedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSucceedCount == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed. A layout whose root is not a
      // ConstraintLayout therefore still reports a missing ID first if one is absent, and
      // otherwise throws ClassCastException at this cast.
      return new LayoutWordPkShareBinding((ConstraintLayout) rootView, ivAvatar, ivBgTop, ivQq,
          ivQrCode, ivSina, ivSlogan, ivWeixin, ivWeixinCircle, layout1, layoutShare, rcvLevel,
          shareQq, shareSina, shareWeixin, shareWeixinCircle, tvBookName, tvCancel, tvCoins, tvLevel,
          tvLiansheng, tvName, tvPkCount, tvShareMsg, tvSucceedCount);
    }
    // id still holds the ID of the lookup that broke out. getResourceName turns it into the full
    // package:type/entry name, so a missing tvCoins yields a message ending in "id/tvCoins".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
