/*
 * Holds typed references to the views of the dialog_bottom_commen_share layout, so callers can
 * reach them without their own id lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds the fifteen required children by id and throws on the first one
 * that is absent; otherwise it passes them all to the private constructor. The resulting object
 * only stores these references, and getRoot returns the ConstraintLayout that callers attach or
 * show.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class DialogBottomCommenShareBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, so a layout
   * whose root is another type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set only by the constructor, so a binding always points at
   * the views of the single tree it was bound from.
   */
  @NonNull
  public final AppCompatImageView ivCorrect;

  @NonNull
  public final AppCompatImageView ivDingding;

  @NonNull
  public final AppCompatImageView ivQq;

  @NonNull
  public final AppCompatImageView ivQqZone;

  @NonNull
  public final AppCompatImageView ivSina;

  @NonNull
  public final AppCompatImageView ivWeixin;

  @NonNull
  public final AppCompatImageView ivWeixinCircle;

  @NonNull
  public final RelativeLayout shareCorrect;

  @NonNull
  public final RelativeLayout shareDingding;

  @NonNull
  public final RelativeLayout shareQq;

  @NonNull
  public final RelativeLayout shareQqZone;

  @NonNull
  public final RelativeLayout shareSina;

  @NonNull
  public final RelativeLayout shareWeixin;

  @NonNull
  public final RelativeLayout shareWeixinCircle;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so the only way to get an instance is through inflate or bind, and both pass only
   * non-null views here.
   */
  private DialogBottomCommenShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCorrect, @NonNull AppCompatImageView ivDingding,
      @NonNull AppCompatImageView ivQq, @NonNull AppCompatImageView ivQqZone,
      @NonNull AppCompatImageView ivSina, @NonNull AppCompatImageView ivWeixin,
      @NonNull AppCompatImageView ivWeixinCircle, @NonNull RelativeLayout shareCorrect,
      @NonNull RelativeLayout shareDingding, @NonNull RelativeLayout shareQq,
      @NonNull RelativeLayout shareQqZone, @NonNull RelativeLayout shareSina,
      @NonNull RelativeLayout shareWeixin, @NonNull RelativeLayout shareWeixinCircle,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.ivCorrect = ivCorrect;
    this.ivDingding = ivDingding;
    this.ivQq = ivQq;
    this.ivQqZone = ivQqZone;
    this.ivSina = ivSina;
    this.ivWeixin = ivWeixin;
    this.ivWeixinCircle = ivWeixinCircle;
    this.shareCorrect = shareCorrect;
    this.shareDingding = shareDingding;
    this.shareQq = shareQq;
    this.shareQqZone = shareQqZone;
    this.shareSina = shareSina;
    this.shareWeixin = shareWeixin;
    this.shareWeixinCircle = shareWeixinCircle;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root produce no LayoutParams until the
   * view is added to a container.
   */
  @NonNull
  public static DialogBottomCommenShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCommenShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams suited to the parent without
    // attaching the view; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_bottom_commen_share, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Public, so callers can also bind a tree they inflated some other way, as long as its root is a
   * ConstraintLayout holding every required id.
   */
  @NonNull
  public static DialogBottomCommenShareBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    // id always holds the id of the lookup being tried, so after a break it names the missing
    // view; the block is left normally only through the return.
    missingId: {
      // Lookups run in a fixed order, ivCorrect first and tv_cancel last. If both iv_qq and
      // share_sina were absent, only iv_qq would be reported, because the search stops at the
      // first gap.
      id = R.id.ivCorrect;
      AppCompatImageView ivCorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrect == null) {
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

      id = R.id.iv_qq_zone;
      AppCompatImageView ivQqZone = ViewBindings.findChildViewById(rootView, id);
      if (ivQqZone == null) {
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

      id = R.id.shareCorrect;
      RelativeLayout shareCorrect = ViewBindings.findChildViewById(rootView, id);
      if (shareCorrect == null) {
        break missingId;
      }

      id = R.id.share_dingding;
      RelativeLayout shareDingding = ViewBindings.findChildViewById(rootView, id);
      if (shareDingding == null) {
        break missingId;
      }

      id = R.id.share_qq;
      RelativeLayout shareQq = ViewBindings.findChildViewById(rootView, id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_qq_zone;
      RelativeLayout shareQqZone = ViewBindings.findChildViewById(rootView, id);
      if (shareQqZone == null) {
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root is cast here, so a root of the
      // wrong type throws ClassCastException rather than the missing-view exception.
      return new DialogBottomCommenShareBinding((ConstraintLayout) rootView, ivCorrect, ivDingding,
          ivQq, ivQqZone, ivSina, ivWeixin, ivWeixinCircle, shareCorrect, shareDingding, shareQq,
          shareQqZone, shareSina, shareWeixin, shareWeixinCircle, tvCancel);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example one
    // ending in id/iv_qq, so the message names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, and no binding object is created on
    // this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
