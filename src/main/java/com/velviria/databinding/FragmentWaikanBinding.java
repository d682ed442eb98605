/*
 * Binds the fragment_waikan layout, rooted at a DrawableBackgroundConstraintLayout, to three
 * children: an AppCompatImageView, a RecyclerView and a SwipeRefreshLayout. Either inflate
 * overload builds the view tree and passes its root to bind. bind resolves the children by id in
 * the order position_current, recycler_view, refresh, and constructs the binding only if every
 * lookup succeeds. The first missing child ends binding with a NullPointerException carrying its
 * resource name.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundConstraintLayout;
import com.velviria.R;

public final class FragmentWaikanBinding implements ViewBinding {
  @NonNull
  private final DrawableBackgroundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView positionCurrent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private FragmentWaikanBinding(@NonNull DrawableBackgroundConstraintLayout rootView,
      @NonNull AppCompatImageView positionCurrent, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.positionCurrent = positionCurrent;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public DrawableBackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaikanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaikanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that attachment, when requested, goes through addView below.
    // In that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_waikan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaikanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that failed. If
    // position_current and recycler_view resolve but refresh does not, the exception reports
    // refresh.
    missingId: {
      id = R.id.position_current;
      AppCompatImageView positionCurrent = ViewBindings.findChildViewById(rootView, id);
      if (positionCurrent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      return new FragmentWaikanBinding((DrawableBackgroundConstraintLayout) rootView,
          positionCurrent, recyclerView, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
