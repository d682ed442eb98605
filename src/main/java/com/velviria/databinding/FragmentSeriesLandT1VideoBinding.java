/*
 * Binds the fragment_series_land_t1_video layout to its root LinearLayout plus a
 * PullToRefreshListView and a RecyclerView. inflate produces the root and hands it to bind, which
 * resolves the two children by id and throws a NullPointerException naming whichever is missing
 * first.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velviria.R;

public final class FragmentSeriesLandT1VideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final RecyclerView selectIndexRv;

  private FragmentSeriesLandT1VideoBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView listView, @NonNull RecyclerView selectIndexRv) {
    this.rootView = rootView;
    this.listView = listView;
    this.selectIndexRv = selectIndexRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesLandT1VideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesLandT1VideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root; when attachToParent is true it is
    // added to parent, which must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_series_land_t1_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesLandT1VideoBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // listView is checked before select_index_rv, so if both are absent only listView's id appears
    // in the exception.
    missingId: {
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

      // The cast throws ClassCastException if the layout root is not a LinearLayout; it runs only
      // after both children were found.
      return new FragmentSeriesLandT1VideoBinding((LinearLayout) rootView, listView, selectIndexRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
