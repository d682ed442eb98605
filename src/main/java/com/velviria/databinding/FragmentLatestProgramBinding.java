/*
 * Holds the views of the fragment_latest_program layout: a RelativeLayout root containing a
 * history LinearLayout, a RecyclerView, a SwipeRefreshLayout and two TextViews. Both inflate
 * overloads end in bind, which resolves all five children by ID before calling the private
 * constructor, so a returned binding has every field set. A missing child stops binding with a
 * NullPointerException that names its resource.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentLatestProgramBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout history;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tv404;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: only bind calls it, after every lookup has succeeded.
   */
  private FragmentLatestProgramBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout history, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tv404, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.history = history;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.tv404 = tv404;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLatestProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLatestProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_latest_program, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLatestProgramBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that failed for the
    // message below; lookups run in field order and the first failure is the one reported.
    missingId: {
      id = R.id.history;
      LinearLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      // This ID is recyclerView in camel case, a separate R.id constant from recycler_view used by
      // other layouts.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv404;
      TextView tv404 = ViewBindings.findChildViewById(rootView, id);
      if (tv404 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assumes the layout root is a RelativeLayout; any other type throws ClassCastException.
      return new FragmentLatestProgramBinding((RelativeLayout) rootView, history, recyclerView,
          swipeLayout, tv404, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
