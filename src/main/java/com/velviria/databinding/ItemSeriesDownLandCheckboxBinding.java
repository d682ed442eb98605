/*
 * Holds the item_series_down_land_checkbox views: an ImageView state_iv and a TextView title_tv
 * inside a LinearLayout root. bind locates state_iv before title_tv, so a layout missing both
 * reports state_iv. It casts the root only after both views are found. Either inflate overload
 * routes through bind, and the one-argument form leaves the row detached.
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

public final class ItemSeriesDownLandCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id among the root's children, so the root view itself can never satisfy this lookup.
   */
  @NonNull
  public final ImageView stateIv;

  @NonNull
  public final TextView titleTv;

  private ItemSeriesDownLandCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView stateIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.stateIv = stateIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesDownLandCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesDownLandCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_series_down_land_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesDownLandCheckboxBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.state_iv;
      ImageView stateIv = ViewBindings.findChildViewById(rootView, id);
      if (stateIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemSeriesDownLandCheckboxBinding((LinearLayout) rootView, stateIv, titleTv);
    }
    // id still holds the id of the lookup that failed. For example, it is R.id.title_tv when only
    // title_tv is absent, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
