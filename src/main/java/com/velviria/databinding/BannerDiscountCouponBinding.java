/*
 * Exposes the description, get-action and name text views of a discount coupon banner whose root
 * is a ConstraintLayout. inflate creates the layout and delegates to bind. bind finds the three
 * views by id in order and returns the binding only when all exist; otherwise it throws with the
 * name of the first missing id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class BannerDiscountCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCouponDesc;

  @NonNull
  public final TextView tvCouponGet;

  @NonNull
  public final TextView tvCouponName;

  private BannerDiscountCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCouponDesc, @NonNull TextView tvCouponGet,
      @NonNull TextView tvCouponName) {
    this.rootView = rootView;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponGet = tvCouponGet;
    this.tvCouponName = tvCouponName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerDiscountCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerDiscountCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. addView below does any attaching and requires
    // a non-null parent in that case.
    View root = inflater.inflate(R.layout.banner_discount_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerDiscountCouponBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a null result breaks out with the failing id kept. If
    // tv_coupon_get is missing, the description is found first and the message names
    // tv_coupon_get.
    missingId: {
      id = R.id.tv_coupon_desc;
      TextView tvCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon_get;
      TextView tvCouponGet = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponGet == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new BannerDiscountCouponBinding((ConstraintLayout) rootView, tvCouponDesc, tvCouponGet,
          tvCouponName);
    }
    // Reached only through a break. The failed id is turned into its resource name and appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
