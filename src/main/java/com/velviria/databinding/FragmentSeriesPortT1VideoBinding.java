/*
 * Binds the fragment_series_port_t1_video layout, exposing its root LinearLayout, a
 * PullToRefreshListView and two TextViews. Both inflate overloads end in bind, which looks the
 * three children up by id in order and either builds the binding with all of them or throws a
 * NullPointerException naming the first id not found.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velviria.R;

public final class FragmentSeriesPortT1VideoBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind takes it from its argument and casts it, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final TextView sort;

  @NonNull
  public final TextView tvTotalCourse;

  private FragmentSeriesPortT1VideoBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView listView, @NonNull TextView sort,
      @NonNull TextView tvTotalCourse) {
    this.rootView = rootView;
    this.listView = listView;
    this.sort = sort;
    this.tvTotalCourse = tvTotalCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesPortT1VideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesPortT1VideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself; attaching is done by hand next, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_series_port_t1_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesPortT1VideoBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.listView;
      PullToRefreshListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.tv_total_course;
      TextView tvTotalCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCourse == null) {
        break missingId;
      }

      return new FragmentSeriesPortT1VideoBinding((LinearLayout) rootView, listView, sort,
          tvTotalCourse);
    }
    // Example: listView found, sort missing: the break leaves id at R.id.sort, so tv_total_course
    // is never searched and the message names sort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
