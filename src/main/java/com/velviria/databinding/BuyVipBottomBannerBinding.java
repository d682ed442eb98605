/*
 * Binds the buy_vip_bottom_banner layout: a LinearLayout root holding three image views and a text
 * view, each looked up by id. inflate produces the view tree and passes its root to bind. bind
 * either returns the binding or throws for the first missing child. The root is exposed twice:
 * privately through getRoot and publicly as buy.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class BuyVipBottomBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buy;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivJoin;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvRights;

  private BuyVipBottomBannerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buy,
      @NonNull ImageView ivBuy, @NonNull ImageView ivJoin, @NonNull ImageView ivVip,
      @NonNull TextView tvRights) {
    this.rootView = rootView;
    this.buy = buy;
    this.ivBuy = ivBuy;
    this.ivJoin = ivJoin;
    this.ivVip = ivVip;
    this.tvRights = tvRights;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyVipBottomBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyVipBottomBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that bind receives the layout root, not the parent.
    // Passing attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.buy_vip_bottom_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyVipBottomBannerBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its resource name.
    int id;
    missingId: {
      // The cast throws ClassCastException if the given view is not a LinearLayout, before any
      // child is searched.
      LinearLayout buy = (LinearLayout) rootView;

      // The lookup order ivBuy, ivJoin, ivVip, tvRights decides which name is reported. If both
      // ivJoin and tvRights are missing, only ivJoin appears in the message.
      id = R.id.ivBuy;
      ImageView ivBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.ivJoin;
      ImageView ivJoin = ViewBindings.findChildViewById(rootView, id);
      if (ivJoin == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tvRights;
      TextView tvRights = ViewBindings.findChildViewById(rootView, id);
      if (tvRights == null) {
        break missingId;
      }

      return new BuyVipBottomBannerBinding((LinearLayout) rootView, buy, ivBuy, ivJoin, ivVip,
          tvRights);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
