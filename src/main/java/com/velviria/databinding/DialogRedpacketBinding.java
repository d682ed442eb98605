/*
 * Inflates or wraps the dialog_redpacket layout and exposes twenty child views under its root
 * ConstraintLayout: two Groups, ten ImageViews, two nested ConstraintLayouts, two plain Views and
 * four TextViews. The inflate overloads funnel into bind, which resolves each child by id in a
 * fixed order and builds the binding only after all twenty are found. If any lookup returns null,
 * control leaves the labeled block with that view's id still set, and the method throws a
 * NullPointerException carrying the resource name. Callers then work with the public fields
 * directly; the binding itself sets no text, images or visibility.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * A thin holder with no behaviour of its own: it changes no view state, and every field points
 * into the single view tree returned by getRoot.
 */
public final class DialogRedpacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, whose visibility and elevation are applied to the views it
   * references, so one call on groupOpen or groupOpened switches a whole set of views together.
   */
  @NonNull
  public final Group groupOpen;

  @NonNull
  public final Group groupOpened;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgCoupon;

  @NonNull
  public final ImageView ivCongratulation;

  @NonNull
  public final ImageView ivFuli;

  @NonNull
  public final ImageView ivGlow1;

  @NonNull
  public final ImageView ivGlow2;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final ImageView ivOpened;

  @NonNull
  public final ImageView ivUse;

  @NonNull
  public final ImageView ivVip;

  /**
   * A ConstraintLayout nested inside the root; it is a separate instance from rootView and from
   * layoutCoupon1.
   */
  @NonNull
  public final ConstraintLayout layoutCoupon;

  @NonNull
  public final ConstraintLayout layoutCoupon1;

  /**
   * Typed as plain View, so the element with this id may be of any view class and is never cast.
   */
  @NonNull
  public final View lin1;

  @NonNull
  public final View lin2;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvYuan;

  /**
   * Private so that the only path to an instance is through bind, after all twenty lookups have
   * passed.
   */
  private DialogRedpacketBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupOpen,
      @NonNull Group groupOpened, @NonNull ImageView ivBg, @NonNull ImageView ivBgCoupon,
      @NonNull ImageView ivCongratulation, @NonNull ImageView ivFuli, @NonNull ImageView ivGlow1,
      @NonNull ImageView ivGlow2, @NonNull ImageView ivOpen, @NonNull ImageView ivOpened,
      @NonNull ImageView ivUse, @NonNull ImageView ivVip, @NonNull ConstraintLayout layoutCoupon,
      @NonNull ConstraintLayout layoutCoupon1, @NonNull View lin1, @NonNull View lin2,
      @NonNull TextView tvCountDown, @NonNull TextView tvDes, @NonNull TextView tvMoney,
      @NonNull TextView tvYuan) {
    this.rootView = rootView;
    this.groupOpen = groupOpen;
    this.groupOpened = groupOpened;
    this.ivBg = ivBg;
    this.ivBgCoupon = ivBgCoupon;
    this.ivCongratulation = ivCongratulation;
    this.ivFuli = ivFuli;
    this.ivGlow1 = ivGlow1;
    this.ivGlow2 = ivGlow2;
    this.ivOpen = ivOpen;
    this.ivOpened = ivOpened;
    this.ivUse = ivUse;
    this.ivVip = ivVip;
    this.layoutCoupon = layoutCoupon;
    this.layoutCoupon1 = layoutCoupon1;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.tvCountDown = tvCountDown;
    this.tvDes = tvDes;
    this.tvMoney = tvMoney;
    this.tvYuan = tvYuan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root's own layout params in the layout
   * file are not applied against any parent.
   */
  @NonNull
  public static DialogRedpacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the view is added by hand below so that bind
    // receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.dialog_redpacket, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedpacketBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step stores its id before the lookup, so the break always leaves the failing id behind.
    // For example, if the first thirteen lookups succeed but lin1 is missing, id equals R.id.lin1
    // and the message names lin1, even if tvMoney is also missing.
    missingId: {
      id = R.id.groupOpen;
      Group groupOpen = ViewBindings.findChildViewById(rootView, id);
      if (groupOpen == null) {
        break missingId;
      }

      id = R.id.groupOpened;
      Group groupOpened = ViewBindings.findChildViewById(rootView, id);
      if (groupOpened == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBgCoupon;
      ImageView ivBgCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivBgCoupon == null) {
        break missingId;
      }

      id = R.id.ivCongratulation;
      ImageView ivCongratulation = ViewBindings.findChildViewById(rootView, id);
      if (ivCongratulation == null) {
        break missingId;
      }

      id = R.id.ivFuli;
      ImageView ivFuli = ViewBindings.findChildViewById(rootView, id);
      if (ivFuli == null) {
        break missingId;
      }

      id = R.id.ivGlow1;
      ImageView ivGlow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGlow1 == null) {
        break missingId;
      }

      id = R.id.ivGlow2;
      ImageView ivGlow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGlow2 == null) {
        break missingId;
      }

      id = R.id.ivOpen;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.ivOpened;
      ImageView ivOpened = ViewBindings.findChildViewById(rootView, id);
      if (ivOpened == null) {
        break missingId;
      }

      id = R.id.ivUse;
      ImageView ivUse = ViewBindings.findChildViewById(rootView, id);
      if (ivUse == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layoutCoupon;
      // A failed lookup here reports layoutCoupon even when the root itself is a ConstraintLayout;
      // only children are searched.
      ConstraintLayout layoutCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupon == null) {
        break missingId;
      }

      id = R.id.layoutCoupon1;
      ConstraintLayout layoutCoupon1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupon1 == null) {
        break missingId;
      }

      id = R.id.lin1;
      View lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin2;
      View lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvYuan;
      TextView tvYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvYuan == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a missing view is reported before
      // a wrong root type would raise ClassCastException.
      return new DialogRedpacketBinding((ConstraintLayout) rootView, groupOpen, groupOpened, ivBg,
          ivBgCoupon, ivCongratulation, ivFuli, ivGlow1, ivGlow2, ivOpen, ivOpened, ivUse, ivVip,
          layoutCoupon, layoutCoupon1, lin1, lin2, tvCountDown, tvDes, tvMoney, tvYuan);
    }
    // Reached only through a break, so id always holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
