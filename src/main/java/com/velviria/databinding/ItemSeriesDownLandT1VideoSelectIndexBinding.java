/*
 * Binds item_series_down_land_t1_video_select_index, a RelativeLayout root holding one
 * JVerticalTextView with id index_tv. inflate builds the tree and calls bind. bind either returns
 * the holder or throws a NullPointerException naming index_tv when that view is missing.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.JVerticalTextView;
import com.velviria.R;

public final class ItemSeriesDownLandT1VideoSelectIndexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as JVerticalTextView; if the view under index_tv is another class, the lookup's
   * assignment throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final JVerticalTextView indexTv;

  private ItemSeriesDownLandT1VideoSelectIndexBinding(@NonNull RelativeLayout rootView,
      @NonNull JVerticalTextView indexTv) {
    this.rootView = rootView;
    this.indexTv = indexTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesDownLandT1VideoSelectIndexBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesDownLandT1VideoSelectIndexBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets matching layout params. With attachToParent true, a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_series_down_land_t1_video_select_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesDownLandT1VideoSelectIndexBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.index_tv;
      JVerticalTextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after the lookup, so a root of another type fails here once
      // index_tv has been found.
      return new ItemSeriesDownLandT1VideoSelectIndexBinding((RelativeLayout) rootView, indexTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
