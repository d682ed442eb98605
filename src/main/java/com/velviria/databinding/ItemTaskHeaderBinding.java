/*
 * Binds a header layout with a LinearLayout root to seven required children: three ImageViews,
 * three TextViews and one DrawableBackgroundText. Callers get the binding either by inflating the
 * layout or by passing an existing root to bind. Both routes run the same ordered lookup, so a
 * missing child fails the same way whichever entry point is used.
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

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;

public final class ItemTaskHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final DrawableBackgroundText tvSign;

  @NonNull
  public final TextView tvSignInfo;

  /**
   * Takes the views in the same order bind finds them. Swapping two arguments of the same type,
   * such as ivExchange and ivInvite, would still compile but wire the wrong views.
   */
  private ItemTaskHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView ivExchange, @NonNull ImageView ivInvite, @NonNull TextView tvCoinCount,
      @NonNull TextView tvDetail, @NonNull DrawableBackgroundText tvSign,
      @NonNull TextView tvSignInfo) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivExchange = ivExchange;
    this.ivInvite = ivInvite;
    this.tvCoinCount = tvCoinCount;
    this.tvDetail = tvDetail;
    this.tvSign = tvSign;
    this.tvSignInfo = tvSignInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Without a parent the root gets no layout params. With one, params come from parent while
   * attaching stays a separate step, so bind sees the header root.
   */
  @NonNull
  public static ItemTaskHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Seven lookups run in order. The first null breaks out with id still set, so later children
    // are not searched.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivExchange;
      ImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivExchange == null) {
        break missingId;
      }

      id = R.id.ivInvite;
      ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.tvCoinCount;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvSign;
      // The lookup result is cast to DrawableBackgroundText on assignment, so a view of another
      // class under this ID throws ClassCastException here.
      DrawableBackgroundText tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tvSignInfo;
      TextView tvSignInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemTaskHeaderBinding((LinearLayout) rootView, icon, ivExchange, ivInvite,
          tvCoinCount, tvDetail, tvSign, tvSignInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
