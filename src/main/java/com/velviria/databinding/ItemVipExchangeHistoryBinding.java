/*
 * Gives typed access to the three text views of the item_vip_exchange_history layout, whose root
 * is a LinearLayout. Either inflate overload builds the tree and passes it to bind, which finds
 * the three children by id and stores them in final fields. If a child cannot be found, bind
 * throws a NullPointerException that names the first missing id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemVipExchangeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemActiveTime;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvItemDesc;

  private ItemVipExchangeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemActiveTime, @NonNull TextView tvItemCode,
      @NonNull TextView tvItemDesc) {
    this.rootView = rootView;
    this.tvItemActiveTime = tvItemActiveTime;
    this.tvItemCode = tvItemCode;
    this.tvItemDesc = tvItemDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields parent-based layout params without attaching.
    // The manual addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_exchange_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipExchangeHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups stop at the first miss. If tv_item_code is absent, id holds that id when the break
    // reaches the throw, and tv_item_desc is never searched.
    missingId: {
      id = R.id.tv_item_active_time;
      TextView tvItemActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemActiveTime == null) {
        break missingId;
      }

      id = R.id.tv_item_code;
      TextView tvItemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCode == null) {
        break missingId;
      }

      id = R.id.tv_item_desc;
      TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after all three views
      // are found.
      return new ItemVipExchangeHistoryBinding((LinearLayout) rootView, tvItemActiveTime,
          tvItemCode, tvItemDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
