/*
 * Binds item_exchange_history, a LinearLayout row holding an ImageView (ivThumb) and four
 * TextViews (tvDate, tvName, tvOrderNum, tvPrice). Both inflate overloads route through bind. bind
 * resolves the five ids in field order and returns a fully populated binding, or throws
 * NullPointerException naming the first id absent from the layout. The views are public final
 * fields that callers use directly.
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

public final class ItemExchangeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every view field here, this is assigned once in the constructor from a lookup that bind
   * has already checked for null.
   */
  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvPrice;

  private ItemExchangeHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivThumb,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvOrderNum,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvOrderNum = tvOrderNum;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no container layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the call reaches parent.addView and throws
    // NullPointerException, so the flag requires a parent.
    View root = inflater.inflate(R.layout.item_exchange_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run iv_thumb, tv_date, tv_name, tv_order_num, tv_price. If only tv_price is absent,
    // four lookups succeed and id ends at R.id.tv_price.
    missingId: {
      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemExchangeHistoryBinding((LinearLayout) rootView, ivThumb, tvDate, tvName,
          tvOrderNum, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
