/*
 * Binds the fragment_series_down_land_t1_video layout, holding the root LinearLayout and four
 * child views including a PullToRefreshListView and a RecyclerView. The inflate overloads produce
 * the root view and route it into bind, which resolves the children in field order and throws a
 * NullPointerException naming the first absent id, so no partial binding is returned.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velviria.R;

public final class FragmentSeriesDownLandT1VideoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the passed view to LinearLayout,
   * so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downloadClick;

  @NonNull
  public final LinearLayout downloadLl;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final RecyclerView selectIndexRv;

  private FragmentSeriesDownLandT1VideoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView downloadClick, @NonNull LinearLayout downloadLl,
      @NonNull PullToRefreshListView listView, @NonNull RecyclerView selectIndexRv) {
    this.rootView = rootView;
    this.downloadClick = downloadClick;
    this.downloadLl = downloadLl;
    this.listView = listView;
    this.selectIndexRv = selectIndexRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesDownLandT1VideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root has no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesDownLandT1VideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_series_down_land_t1_video, parent, false);
    // parent must be non-null when attaching; the view was inflated unattached so the binding
    // still gets the layout root, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesDownLandT1VideoBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.download_click;
      TextView downloadClick = ViewBindings.findChildViewById(rootView, id);
      if (downloadClick == null) {
        break missingId;
      }

      id = R.id.download_ll;
      LinearLayout downloadLl = ViewBindings.findChildViewById(rootView, id);
      if (downloadLl == null) {
        break missingId;
      }

      id = R.id.listView;
      PullToRefreshListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.select_index_rv;
      RecyclerView selectIndexRv = ViewBindings.findChildViewById(rootView, id);
      if (selectIndexRv == null) {
        break missingId;
      }

      return new FragmentSeriesDownLandT1VideoBinding((LinearLayout) rootView, downloadClick,
          downloadLl, listView, selectIndexRv);
    }
    // Runs only after a break: the lookups leave id at the first missing view, e.g. R.id.listView
    // when download_click and download_ll exist but listView does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
