/*
 * Holds typed references to the views of the item_series_port_t1_video layout, so callers read
 * them from fields instead of looking each one up. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds eight required child views by id in a fixed order and then
 * calls the private constructor, or throws naming the first missing id. The root must be a
 * RelativeLayout because bind casts it to that type.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemSeriesPortT1VideoBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as RelativeLayout, so callers get the concrete layout
   * class without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentRl;

  @NonNull
  public final TextView costTv;

  @NonNull
  public final View timelineBottom;

  @NonNull
  public final ImageView timelineIcon;

  @NonNull
  public final RelativeLayout timelineRl;

  @NonNull
  public final View timelineTop;

  @NonNull
  public final TextView titleIndexTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, and every field is final and set once here, so an instance keeps the
   * same views for its whole life.
   */
  private ItemSeriesPortT1VideoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentRl, @NonNull TextView costTv, @NonNull View timelineBottom,
      @NonNull ImageView timelineIcon, @NonNull RelativeLayout timelineRl,
      @NonNull View timelineTop, @NonNull TextView titleIndexTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentRl = contentRl;
    this.costTv = costTv;
    this.timelineBottom = timelineBottom;
    this.timelineIcon = timelineIcon;
    this.timelineRl = timelineRl;
    this.timelineTop = timelineTop;
    this.titleIndexTv = titleIndexTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesPortT1VideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesPortT1VideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, only lets the inflater build
    // layout params for the root, and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.item_series_port_t1_video, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesPortT1VideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_rl;
      LinearLayout contentRl = ViewBindings.findChildViewById(rootView, id);
      if (contentRl == null) {
        break missingId;
      }

      id = R.id.cost_tv;
      TextView costTv = ViewBindings.findChildViewById(rootView, id);
      if (costTv == null) {
        break missingId;
      }

      id = R.id.timeline_bottom;
      View timelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (timelineBottom == null) {
        break missingId;
      }

      id = R.id.timeline_icon;
      ImageView timelineIcon = ViewBindings.findChildViewById(rootView, id);
      if (timelineIcon == null) {
        break missingId;
      }

      id = R.id.timeline_rl;
      RelativeLayout timelineRl = ViewBindings.findChildViewById(rootView, id);
      if (timelineRl == null) {
        break missingId;
      }

      id = R.id.timeline_top;
      View timelineTop = ViewBindings.findChildViewById(rootView, id);
      if (timelineTop == null) {
        break missingId;
      }

      id = R.id.title_index_tv;
      TextView titleIndexTv = ViewBindings.findChildViewById(rootView, id);
      if (titleIndexTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups found a view; the cast still throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new ItemSeriesPortT1VideoBinding((RelativeLayout) rootView, contentRl, costTv,
          timelineBottom, timelineIcon, timelineRl, timelineTop, titleIndexTv, titleTv);
    }
    // getResourceName turns the id into its full package:type/entry name, so a layout without
    // cost_tv gives a message ending in id/cost_tv, and the lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
