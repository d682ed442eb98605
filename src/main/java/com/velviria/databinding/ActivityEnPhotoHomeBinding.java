/*
 * Binds the views of the activity_en_photo_home layout to typed, final fields so callers can reach
 * each child without their own lookups. A caller either inflates the layout through one of the
 * inflate methods, which both end in bind, or hands an already inflated root to bind directly.
 * bind looks up twenty-six child IDs in a fixed order. Only when every one is found does it build
 * the instance through the private constructor; the first absent ID stops the search and is
 * reported in a NullPointerException. The root must be a RelativeLayout, since bind casts it to
 * that type.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds one reference per required view; every field is final and set once in the constructor, so
 * a binding keeps the views it was bound to and never queries the tree again.
 */
public final class ActivityEnPhotoHomeBinding implements ViewBinding {

  /**
   * The layout's top-level view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is never null on a built instance, because bind refuses to
   * construct one when any lookup fails.
   */
  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView btnAnim;

  @NonNull
  public final LinearLayout comments;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView goAdd;

  @NonNull
  public final AppCompatImageView history;

  @NonNull
  public final AppCompatImageView ivDingding;

  @NonNull
  public final AppCompatImageView ivQq;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final AppCompatImageView ivSina;

  @NonNull
  public final AppCompatImageView ivWeixin;

  @NonNull
  public final AppCompatImageView ivWeixinCircle;

  @NonNull
  public final AppCompatImageView photoBtn;

  @NonNull
  public final RelativeLayout screenLayout;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final RelativeLayout shareDingding;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final RelativeLayout shareQq;

  @NonNull
  public final RelativeLayout shareSina;

  @NonNull
  public final RelativeLayout shareWeixin;

  @NonNull
  public final RelativeLayout shareWeixinCircle;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final RelativeLayout translucentLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final RoundedImageView userPic;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null; the constructor itself stores the references without checking them.
   */
  private ActivityEnPhotoHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatImageView btnAnim,
      @NonNull LinearLayout comments, @NonNull TextView desc, @NonNull TextView goAdd,
      @NonNull AppCompatImageView history, @NonNull AppCompatImageView ivDingding,
      @NonNull AppCompatImageView ivQq, @NonNull ImageView ivQrCode,
      @NonNull AppCompatImageView ivSina, @NonNull AppCompatImageView ivWeixin,
      @NonNull AppCompatImageView ivWeixinCircle, @NonNull AppCompatImageView photoBtn,
      @NonNull RelativeLayout screenLayout, @NonNull LinearLayout share,
      @NonNull RelativeLayout shareDingding, @NonNull ImageView shareImage,
      @NonNull LinearLayout shareLayout, @NonNull RelativeLayout shareQq,
      @NonNull RelativeLayout shareSina, @NonNull RelativeLayout shareWeixin,
      @NonNull RelativeLayout shareWeixinCircle, @NonNull TextView titleContent,
      @NonNull RelativeLayout translucentLayout, @NonNull TextView tvCancel,
      @NonNull RoundedImageView userPic) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnAnim = btnAnim;
    this.comments = comments;
    this.desc = desc;
    this.goAdd = goAdd;
    this.history = history;
    this.ivDingding = ivDingding;
    this.ivQq = ivQq;
    this.ivQrCode = ivQrCode;
    this.ivSina = ivSina;
    this.ivWeixin = ivWeixin;
    this.ivWeixinCircle = ivWeixinCircle;
    this.photoBtn = photoBtn;
    this.screenLayout = screenLayout;
    this.share = share;
    this.shareDingding = shareDingding;
    this.shareImage = shareImage;
    this.shareLayout = shareLayout;
    this.shareQq = shareQq;
    this.shareSina = shareSina;
    this.shareWeixin = shareWeixin;
    this.shareWeixinCircle = shareWeixinCircle;
    this.titleContent = titleContent;
    this.translucentLayout = translucentLayout;
    this.tvCancel = tvCancel;
    this.userPic = userPic;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, typed narrower than the View the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityEnPhotoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, since the parent is then
   * dereferenced to add the root; with attachToParent false the parent may be null.
   */
  @NonNull
  public static ActivityEnPhotoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters that fit it, but attaching
    // is always left off here and done by hand below, because inflating with attach on would
    // return the parent instead of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_en_photo_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the root is already in the parent by this point, so a missing
    // child view throws after the root has been added.
    return bind(root);
  }

  /**
   * Works on any view tree whose descendants carry the required IDs, not only one produced by
   * inflate.
   */
  @NonNull
  public static ActivityEnPhotoHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the ID just
    // tried; a successful pass returns from inside it, so the statements after the block run only
    // on failure.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_anim;
      AppCompatImageView btnAnim = ViewBindings.findChildViewById(rootView, id);
      if (btnAnim == null) {
        break missingId;
      }

      id = R.id.comments;
      LinearLayout comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      // Lookups run in field order, so the reported ID is the earliest one missing: if both desc
      // and go_add are absent, the message names desc and go_add is never searched.
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.go_add;
      TextView goAdd = ViewBindings.findChildViewById(rootView, id);
      if (goAdd == null) {
        break missingId;
      }

      id = R.id.history;
      AppCompatImageView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.iv_dingding;
      AppCompatImageView ivDingding = ViewBindings.findChildViewById(rootView, id);
      if (ivDingding == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      AppCompatImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_sina;
      AppCompatImageView ivSina = ViewBindings.findChildViewById(rootView, id);
      if (ivSina == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      AppCompatImageView ivWeixin = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.iv_weixin_circle;
      AppCompatImageView ivWeixinCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixinCircle == null) {
        break missingId;
      }

      id = R.id.photo_btn;
      AppCompatImageView photoBtn = ViewBindings.findChildViewById(rootView, id);
      if (photoBtn == null) {
        break missingId;
      }

      id = R.id.screen_layout;
      RelativeLayout screenLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenLayout == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_dingding;
      RelativeLayout shareDingding = ViewBindings.findChildViewById(rootView, id);
      if (shareDingding == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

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

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.translucent_layout;
      RelativeLayout translucentLayout = ViewBindings.findChildViewById(rootView, id);
      if (translucentLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Last required view; once it is found every local is non-null and construction can proceed.
      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      // The root's type is only checked by this cast, so a root of another type passes all the
      // child lookups and then fails here with ClassCastException.
      return new ActivityEnPhotoHomeBinding((RelativeLayout) rootView, backBtn, btnAnim, comments,
          desc, goAdd, history, ivDingding, ivQq, ivQrCode, ivSina, ivWeixin, ivWeixinCircle,
          photoBtn, screenLayout, share, shareDingding, shareImage, shareLayout, shareQq, shareSina,
          shareWeixin, shareWeixinCircle, titleContent, translucentLayout, tvCancel, userPic);
    }
    // Turns the numeric ID back into its full resource name for the message, reading it from the
    // resources of the same view tree.
    String missingId = rootView.getResources().getResourceName(id);
    // The message tells the caller which required view the layout lacks, instead of yielding a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
