/*
 * Binds the dialog_morning_reading_sign layout to fifteen typed child views under a LinearLayout
 * root. Among them are a ConstraintLayout, two RoundedImageViews, several TextViews, an ImageView,
 * a LinearLayout and four RelativeLayouts. The inflate overloads inflate the layout and pass the
 * root to bind, which looks up the children in declaration order and throws a NullPointerException
 * naming the first one missing. The private constructor only stores bind's results, so each public
 * field of an instance is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velviria.R;

/**
 * Views of layout dialog_morning_reading_sign.
 */
public final class DialogMorningReadingSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under id bgShare passes bind; callers that need a
   * specific subclass must cast it themselves.
   */
  @NonNull
  public final View bgShare;

  /**
   * Must be a ConstraintLayout under id card, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout card;

  /**
   * ivThumb and ivAvatar both use the RoundedImageView library class, while ivQrCode is a plain
   * ImageView; a layout that swaps these classes breaks bind.
   */
  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTotalSign;

  @NonNull
  public final TextView tvAveragePoint;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * A LinearLayout found as a descendant under id layoutArticle; it is a different view from the
   * LinearLayout root.
   */
  @NonNull
  public final LinearLayout layoutArticle;

  /**
   * shareWeixin, shareWeixinCircle, shareQq and shareSina are all RelativeLayouts, looked up last
   * and in this order.
   */
  @NonNull
  public final RelativeLayout shareWeixin;

  @NonNull
  public final RelativeLayout shareWeixinCircle;

  @NonNull
  public final RelativeLayout shareQq;

  @NonNull
  public final RelativeLayout shareSina;

  /**
   * Called only from bind once all fifteen lookups have returned views.
   */
  private DialogMorningReadingSignBinding(@NonNull LinearLayout rootView, @NonNull View bgShare, @NonNull ConstraintLayout card, @NonNull RoundedImageView ivThumb, @NonNull TextView tvDesc, @NonNull RoundedImageView ivAvatar, @NonNull TextView tvUserName, @NonNull TextView tvDate, @NonNull TextView tvTotalSign, @NonNull TextView tvAveragePoint, @NonNull ImageView ivQrCode, @NonNull LinearLayout layoutArticle, @NonNull RelativeLayout shareWeixin, @NonNull RelativeLayout shareWeixinCircle, @NonNull RelativeLayout shareQq, @NonNull RelativeLayout shareSina) {
    this.rootView = rootView;
    this.bgShare = bgShare;
    this.card = card;
    this.ivThumb = ivThumb;
    this.tvDesc = tvDesc;
    this.ivAvatar = ivAvatar;
    this.tvUserName = tvUserName;
    this.tvDate = tvDate;
    this.tvTotalSign = tvTotalSign;
    this.tvAveragePoint = tvAveragePoint;
    this.ivQrCode = ivQrCode;
    this.layoutArticle = layoutArticle;
    this.shareWeixin = shareWeixin;
    this.shareWeixinCircle = shareWeixinCircle;
    this.shareQq = shareQq;
    this.shareSina = shareSina;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMorningReadingSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * For both overloads the inflater never attaches; a true attachToParent adds the root through
   * addView below, which needs a non-null parent.
   */
  @NonNull
  public static DialogMorningReadingSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here lets the root's layout_ attributes become layout params that fit
    // that parent, even though it is not attached yet.
    View root = inflater.inflate(R.layout.dialog_morning_reading_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fifteen lookups run one after another; when several views are missing, only the first in this
   * order is reported.
   */
  @NonNull
  public static DialogMorningReadingSignBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so after a break it names the view that returned null.
    // Example: if bgShare through tvDate are found but tvTotalSign is missing, the error names
    // tvTotalSign, and tvAveragePoint and everything after it are not looked up.
    missingId: {
      id = R.id.bgShare;
      // Because the local is typed View, this lookup can fail only when the id is absent, never by
      // type.
      View bgShare = ViewBindings.findChildViewById(rootView, id);
      if (bgShare == null) {
        break missingId;
      }

      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTotalSign;
      TextView tvTotalSign = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSign == null) {
        break missingId;
      }

      id = R.id.tvAveragePoint;
      TextView tvAveragePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvAveragePoint == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layoutArticle;
      LinearLayout layoutArticle = ViewBindings.findChildViewById(rootView, id);
      if (layoutArticle == null) {
        break missingId;
      }

      // The four share containers are checked last, so a missing share id is reported only after
      // every earlier view was found.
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

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogMorningReadingSignBinding((LinearLayout) rootView, bgShare, card, ivThumb, tvDesc, ivAvatar, tvUserName, tvDate, tvTotalSign, tvAveragePoint, ivQrCode, layoutArticle, shareWeixin, shareWeixinCircle, shareQq, shareSina);
    }
    // getResourceName turns the failed numeric id into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
