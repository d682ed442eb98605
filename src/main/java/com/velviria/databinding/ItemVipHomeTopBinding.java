/*
 * Gives typed access to the views of the item_vip_home_top layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or hands an already inflated root straight to bind. bind
 * looks up the twenty-one required children in a fixed order and passes them, with the root, to
 * the private constructor. An instance therefore exists only when every child was found, and its
 * final fields stay tied to that one view tree.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemVipHomeTopBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  /**
   * Not looked up among the children: bind assigns the root itself here, so itemRoot and rootView
   * always hold the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final AppCompatImageView ivChangxueTitle2;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ConstraintLayout layoutHead;

  @NonNull
  public final RecyclerView rcvChangxue;

  @NonNull
  public final RecyclerView rcvProduct;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final DrawableBackgroundText tvBtn;

  @NonNull
  public final AppCompatTextView tvChangxueTitle;

  @NonNull
  public final AppCompatTextView tvChangxueTitle2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final AppCompatTextView userMoney;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RoundedImageView userPic;

  @NonNull
  public final AppCompatImageView vipIcon;

  @NonNull
  public final AppCompatTextView vipLevel;

  /**
   * Private, so instances come only from bind, either directly or through inflate, and bind has
   * checked every argument for null before getting here.
   */
  private ItemVipHomeTopBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ConstraintLayout itemRoot, @NonNull AppCompatImageView ivChangxueTitle2,
      @NonNull ImageView ivSwitch, @NonNull ImageView ivTopBg,
      @NonNull ConstraintLayout layoutHead, @NonNull RecyclerView rcvChangxue,
      @NonNull RecyclerView rcvProduct, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvAgreement, @NonNull DrawableBackgroundText tvBtn,
      @NonNull AppCompatTextView tvChangxueTitle, @NonNull AppCompatTextView tvChangxueTitle2,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle2, @NonNull AppCompatTextView userMoney,
      @NonNull TextView userName, @NonNull RoundedImageView userPic,
      @NonNull AppCompatImageView vipIcon, @NonNull AppCompatTextView vipLevel) {
    this.rootView = rootView;
    this.bg = bg;
    this.itemRoot = itemRoot;
    this.ivChangxueTitle2 = ivChangxueTitle2;
    this.ivSwitch = ivSwitch;
    this.ivTopBg = ivTopBg;
    this.layoutHead = layoutHead;
    this.rcvChangxue = rcvChangxue;
    this.rcvProduct = rcvProduct;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvAgreement = tvAgreement;
    this.tvBtn = tvBtn;
    this.tvChangxueTitle = tvChangxueTitle;
    this.tvChangxueTitle2 = tvChangxueTitle2;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.userMoney = userMoney;
    this.userName = userName;
    this.userPic = userPic;
    this.vipIcon = vipIcon;
    this.vipLevel = vipLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes in the XML are not applied until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it, while
    // attaching is always deferred. If the inflater attached the view itself it would return the
    // parent, but bind needs the layout's own root.
    View root = inflater.inflate(R.layout.item_vip_home_top, parent, false);
    // A non-null parent is required when this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipHomeTopBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Each step stores its ID before the search, so id always names the view whose lookup was
      // last attempted.
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // No search is needed because this field is the root itself, so it can never be the cause of
      // a missing-view failure.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.ivChangxueTitle2;
      AppCompatImageView ivChangxueTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (ivChangxueTitle2 == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.layoutHead;
      ConstraintLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.rcvChangxue;
      RecyclerView rcvChangxue = ViewBindings.findChildViewById(rootView, id);
      if (rcvChangxue == null) {
        break missingId;
      }

      id = R.id.rcvProduct;
      RecyclerView rcvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rcvProduct == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      DrawableBackgroundText tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvChangxueTitle;
      AppCompatTextView tvChangxueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangxueTitle == null) {
        break missingId;
      }

      id = R.id.tvChangxueTitle2;
      AppCompatTextView tvChangxueTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChangxueTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // From here on the layout IDs use snake_case (user_money, user_pic and so on) while the
      // fields use camelCase. Search the layout XML for the ID and not for the field name.
      id = R.id.user_money;
      AppCompatTextView userMoney = ViewBindings.findChildViewById(rootView, id);
      if (userMoney == null) {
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

      id = R.id.vip_icon;
      AppCompatImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vip_level;
      AppCompatTextView vipLevel = ViewBindings.findChildViewById(rootView, id);
      if (vipLevel == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups have succeeded, so every argument is non-null.
      return new ItemVipHomeTopBinding((ConstraintLayout) rootView, bg, itemRoot, ivChangxueTitle2,
          ivSwitch, ivTopBg, layoutHead, rcvChangxue, rcvProduct, tv1, tv2, tv3, tvAgreement, tvBtn,
          tvChangxueTitle, tvChangxueTitle2, tvTitle, tvTitle2, userMoney, userName, userPic,
          vipIcon, vipLevel);
    }
    // Suppose every view up to tvAgreement is found but tvBtn is not: id equals R.id.tvBtn, and
    // getResourceName turns it into the package:id/tvBtn form that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
