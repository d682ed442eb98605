/*
 * Binds item_series_land_t1_video: a LinearLayout root containing content_rl, which is itself a
 * LinearLayout, and the TextView title_tv. bind finds content_rl and then title_tv, and throws
 * NullPointerException naming the first missing id. Only after both are found does it cast the
 * root and build the holder.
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

public final class ItemSeriesLandT1VideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup assigns this view to LinearLayout, so the view under content_rl must be a
   * LinearLayout or a subclass, otherwise ClassCastException follows.
   */
  @NonNull
  public final LinearLayout contentRl;

  @NonNull
  public final TextView titleTv;

  private ItemSeriesLandT1VideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentRl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentRl = contentRl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesLandT1VideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesLandT1VideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attaching happens only through addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_series_land_t1_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesLandT1VideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.content_rl;
      LinearLayout contentRl = ViewBindings.findChildViewById(rootView, id);
      if (contentRl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemSeriesLandT1VideoBinding((LinearLayout) rootView, contentRl, titleTv);
    }
    // If both content_rl and title_tv are missing, id holds R.id.content_rl because the break
    // happens before title_tv is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
