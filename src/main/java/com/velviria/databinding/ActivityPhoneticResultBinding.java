/*
 * Binds the activity_phonetic_result layout, the widest binding here, to typed fields. It holds
 * twenty-two required children plus the root. Among them are four RelativeLayout share containers,
 * each with a matching image field, a success layout, a tip layout and two replay texts. inflate
 * creates the tree from the layout and gives its root to bind. bind resolves every child in a
 * fixed order and either constructs the binding or throws with the first missing name. getRoot
 * returns the top LinearLayout. Every field is final and set only in the private constructor.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityPhoneticResultBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to LinearLayout. It is distinct from successLayout, which
   * is a child of the same type found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView ivQq;

  @NonNull
  public final AppCompatImageView ivSina;

  @NonNull
  public final AppCompatImageView ivWeixin;

  @NonNull
  public final AppCompatImageView ivWeixinCircle;

  @NonNull
  public final AppCompatTextView nextBtn;

  @NonNull
  public final TextView phoneticTip;

  /**
   * replay and replay2 are separate views with separate ids, and both must exist in the layout.
   * bind fails if either one is absent.
   */
  @NonNull
  public final AppCompatTextView replay;

  @NonNull
  public final AppCompatTextView replay2;

  @NonNull
  public final AppCompatImageView resultIcon;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final RelativeLayout shareQq;

  @NonNull
  public final RelativeLayout shareSina;

  @NonNull
  public final RelativeLayout shareWeixin;

  @NonNull
  public final RelativeLayout shareWeixinCircle;

  @NonNull
  public final LinearLayout successLayout;

  @NonNull
  public final RelativeLayout tipLayout;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RelativeLayout topBackground;

  @NonNull
  public final AppCompatTextView topTitle;

  /**
   * topTitle1 has its own id, top_title1, and is the last view bind checks. A layout missing only
   * it still runs all twenty-one earlier lookups first.
   */
  @NonNull
  public final AppCompatTextView topTitle1;

  /**
   * Twenty-three parameters, many of the same type: eight AppCompatImageView-typed ones among
   * them. An argument swapped between two of those would compile and silently bind a field to the
   * wrong view, so the order must match the call in bind exactly.
   */
  private ActivityPhoneticResultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatImageView ivQq,
      @NonNull AppCompatImageView ivSina, @NonNull AppCompatImageView ivWeixin,
      @NonNull AppCompatImageView ivWeixinCircle, @NonNull AppCompatTextView nextBtn,
      @NonNull TextView phoneticTip, @NonNull AppCompatTextView replay,
      @NonNull AppCompatTextView replay2, @NonNull AppCompatImageView resultIcon,
      @NonNull TextView resultText, @NonNull RelativeLayout shareQq,
      @NonNull RelativeLayout shareSina, @NonNull RelativeLayout shareWeixin,
      @NonNull RelativeLayout shareWeixinCircle, @NonNull LinearLayout successLayout,
      @NonNull RelativeLayout tipLayout, @NonNull TextView titleContent,
      @NonNull RelativeLayout titleLayout, @NonNull RelativeLayout topBackground,
      @NonNull AppCompatTextView topTitle, @NonNull AppCompatTextView topTitle1) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.ivQq = ivQq;
    this.ivSina = ivSina;
    this.ivWeixin = ivWeixin;
    this.ivWeixinCircle = ivWeixinCircle;
    this.nextBtn = nextBtn;
    this.phoneticTip = phoneticTip;
    this.replay = replay;
    this.replay2 = replay2;
    this.resultIcon = resultIcon;
    this.resultText = resultText;
    this.shareQq = shareQq;
    this.shareSina = shareSina;
    this.shareWeixin = shareWeixin;
    this.shareWeixinCircle = shareWeixinCircle;
    this.successLayout = successLayout;
    this.tipLayout = tipLayout;
    this.titleContent = titleContent;
    this.titleLayout = titleLayout;
    this.topBackground = topBackground;
    this.topTitle = topTitle;
    this.topTitle1 = topTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneticResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneticResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it always returns the inflated root rather than
    // the parent. The optional add below uses parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_phonetic_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup throws with the root already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneticResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With twenty-two lookups, the first absent id wins. A layout missing both share_qq and
    // tip_layout reports only share_qq, because share_qq is checked earlier.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      AppCompatImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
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

      id = R.id.next_btn;
      AppCompatTextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.phonetic_tip;
      TextView phoneticTip = ViewBindings.findChildViewById(rootView, id);
      if (phoneticTip == null) {
        break missingId;
      }

      id = R.id.replay;
      AppCompatTextView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.replay2;
      AppCompatTextView replay2 = ViewBindings.findChildViewById(rootView, id);
      if (replay2 == null) {
        break missingId;
      }

      id = R.id.result_icon;
      AppCompatImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      // The share containers are required in the same way as the images. A layout that keeps iv_qq
      // but drops share_qq still fails here.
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

      id = R.id.success_layout;
      LinearLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      RelativeLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.top_background;
      RelativeLayout topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.top_title;
      AppCompatTextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.top_title1;
      AppCompatTextView topTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (topTitle1 == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order. The cast requires the root to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new ActivityPhoneticResultBinding((LinearLayout) rootView, backBtn, ivQq, ivSina,
          ivWeixin, ivWeixinCircle, nextBtn, phoneticTip, replay, replay2, resultIcon, resultText,
          shareQq, shareSina, shareWeixin, shareWeixinCircle, successLayout, tipLayout, titleContent,
          titleLayout, topBackground, topTitle, topTitle1);
    }
    // The failing id becomes its resource name for the message. For example, a missing next_btn
    // produces a message ending in id/next_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
