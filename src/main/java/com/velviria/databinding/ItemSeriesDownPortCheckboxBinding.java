/*
 * Binds item_series_down_port_checkbox, whose RelativeLayout root holds selected_icon_iv, state_iv
 * and title_index_tv. bind casts the root first, then looks up the three ids in that order. It
 * stops at the first absent one and names it in a NullPointerException. The holder exposes the
 * root twice, as getRoot and as rootLayout, and both are the same object.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemSeriesDownPortCheckboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id; bind fills it with the root cast, so changes made through it affect the
   * whole item.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView selectedIconIv;

  @NonNull
  public final ImageView stateIv;

  @NonNull
  public final TextView titleIndexTv;

  private ItemSeriesDownPortCheckboxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView selectedIconIv,
      @NonNull ImageView stateIv, @NonNull TextView titleIndexTv) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.selectedIconIv = selectedIconIv;
    this.stateIv = stateIv;
    this.titleIndexTv = titleIndexTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesDownPortCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesDownPortCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_series_down_port_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesDownPortCheckboxBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Runs before the lookups, so a root of another type throws ClassCastException even if all
      // three ids exist.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.selected_icon_iv;
      ImageView selectedIconIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedIconIv == null) {
        break missingId;
      }

      id = R.id.state_iv;
      ImageView stateIv = ViewBindings.findChildViewById(rootView, id);
      if (stateIv == null) {
        break missingId;
      }

      id = R.id.title_index_tv;
      TextView titleIndexTv = ViewBindings.findChildViewById(rootView, id);
      if (titleIndexTv == null) {
        break missingId;
      }

      return new ItemSeriesDownPortCheckboxBinding((RelativeLayout) rootView, rootLayout,
          selectedIconIv, stateIv, titleIndexTv);
    }
    // Example: a tree with selected_icon_iv and state_iv but no title_index_tv leaves id at
    // R.id.title_index_tv, and that is the id reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
