/*
 * Binds the views of the dialog_sign_share layout: a FrameLayout root that doubles as flSign, four
 * ImageView and RelativeLayout pairs, and a ViewPager. bind casts the root first, then looks up
 * the nine children by ID in a fixed order and throws as soon as one is absent, naming its ID. The
 * inflate overloads inflate the layout and feed its root to bind, so every entry point yields a
 * fully populated object or throws.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velviria.R;

public final class DialogSignShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the very same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final FrameLayout flSign;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivSina;

  @NonNull
  public final ImageView ivWeixin;

  @NonNull
  public final ImageView ivWeixinCircle;

  @NonNull
  public final RelativeLayout shareQq;

  @NonNull
  public final RelativeLayout shareSina;

  @NonNull
  public final RelativeLayout shareWeixin;

  @NonNull
  public final RelativeLayout shareWeixinCircle;

  @NonNull
  public final ViewPager viewPager;

  private DialogSignShareBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flSign,
      @NonNull ImageView ivQq, @NonNull ImageView ivSina, @NonNull ImageView ivWeixin,
      @NonNull ImageView ivWeixinCircle, @NonNull RelativeLayout shareQq,
      @NonNull RelativeLayout shareSina, @NonNull RelativeLayout shareWeixin,
      @NonNull RelativeLayout shareWeixinCircle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.flSign = flSign;
    this.ivQq = ivQq;
    this.ivSina = ivSina;
    this.ivWeixin = ivWeixin;
    this.ivWeixinCircle = ivWeixinCircle;
    this.shareQq = shareQq;
    this.shareSina = shareSina;
    this.shareWeixin = shareWeixin;
    this.shareWeixinCircle = shareWeixinCircle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The view is attached by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sign_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignShareBinding bind(@NonNull View rootView) {
    int id;
    // The FrameLayout cast runs before any lookup, so a root of another type fails with
    // ClassCastException before any missing child could be reported.
    missingId: {
      // The root view itself is the flSign layout.
      FrameLayout flSign = (FrameLayout) rootView;

      // From here each ID is stored in id before its search, so a break leaves id on the first
      // missing view, in the order icons, then containers, then ViewPager.
      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_sina;
      ImageView ivSina = ViewBindings.findChildViewById(rootView, id);
      if (ivSina == null) {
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

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and flSign receive the same reference. The second cast here cannot fail because
      // the first one already succeeded.
      return new DialogSignShareBinding((FrameLayout) rootView, flSign, ivQq, ivSina, ivWeixin,
          ivWeixinCircle, shareQq, shareSina, shareWeixin, shareWeixinCircle, viewPager);
    }
    // Reached only via a break; id then holds the failed lookup's ID, which getResourceName
    // renders as a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
