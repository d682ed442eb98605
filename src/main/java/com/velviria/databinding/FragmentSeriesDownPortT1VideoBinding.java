/*
 * Binds the fragment_series_down_port_t1_video layout, giving typed access to its root
 * LinearLayout and seven child views, among them a CheckBox and a PullToRefreshGridView. Callers
 * get an instance through inflate, which inflates and optionally attaches the layout before
 * calling bind, or through bind on an existing root. bind resolves the children in a fixed order
 * and throws on the first missing one, so every field of a returned binding is set.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.velviria.R;

public final class FragmentSeriesDownPortT1VideoBinding implements ViewBinding {
  /**
   * Root passed into bind; bind casts it to LinearLayout after all lookups succeed, so a wrong
   * root type surfaces as ClassCastException only when no child is missing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final TextView downloadClick;

  @NonNull
  public final RelativeLayout downloadRl;

  @NonNull
  public final PullToRefreshGridView listView;

  @NonNull
  public final TextView selectIndex;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topView;

  private FragmentSeriesDownPortT1VideoBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkAll, @NonNull TextView downloadClick,
      @NonNull RelativeLayout downloadRl, @NonNull PullToRefreshGridView listView,
      @NonNull TextView selectIndex, @NonNull TextView titleTv, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.checkAll = checkAll;
    this.downloadClick = downloadClick;
    this.downloadRl = downloadRl;
    this.listView = listView;
    this.selectIndex = selectIndex;
    this.titleTv = titleTv;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesDownPortT1VideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesDownPortT1VideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout root, which
    // bind requires; parent, if any, shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_series_down_port_t1_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesDownPortT1VideoBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Lookups run in field order; a null result jumps past the constructor call to the throw, so
    // later ids are not searched.
    missingId: {
      id = R.id.checkAll;
      CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.download_click;
      TextView downloadClick = ViewBindings.findChildViewById(rootView, id);
      if (downloadClick == null) {
        break missingId;
      }

      id = R.id.download_rl;
      RelativeLayout downloadRl = ViewBindings.findChildViewById(rootView, id);
      if (downloadRl == null) {
        break missingId;
      }

      id = R.id.listView;
      PullToRefreshGridView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.select_index;
      TextView selectIndex = ViewBindings.findChildViewById(rootView, id);
      if (selectIndex == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_view;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new FragmentSeriesDownPortT1VideoBinding((LinearLayout) rootView, checkAll,
          downloadClick, downloadRl, listView, selectIndex, titleTv, topView);
    }
    // If checkAll and download_click are present but download_rl is not, id holds R.id.download_rl
    // here and the exception message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
