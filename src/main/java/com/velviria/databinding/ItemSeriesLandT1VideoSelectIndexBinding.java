/*
 * Binds item_series_land_t1_video_select_index, a RelativeLayout root with one TextView index_tv.
 * It mirrors the down-land variant, except that index_tv is a plain TextView, so any TextView
 * subclass in the layout satisfies the lookup. inflate passes the new tree to bind, which throws
 * NullPointerException naming index_tv when it is absent.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemSeriesLandT1VideoSelectIndexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView indexTv;

  private ItemSeriesLandT1VideoSelectIndexBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView indexTv) {
    this.rootView = rootView;
    this.indexTv = indexTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesLandT1VideoSelectIndexBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesLandT1VideoSelectIndexBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_series_land_t1_video_select_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesLandT1VideoSelectIndexBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.index_tv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a RelativeLayout passes the id
      // check and then throws ClassCastException.
      return new ItemSeriesLandT1VideoSelectIndexBinding((RelativeLayout) rootView, indexTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
