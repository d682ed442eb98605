/*
 * Binds the activity_wei_class_secondary layout, resolving a RecyclerView, a RecyclerRefreshLayout
 * and the top_status_bar view below a LinearLayout root. inflate builds the tree from the layout
 * and passes its root to bind. bind looks up the three ids in turn and either returns a binding
 * holding them or throws with the name of the first id it could not find.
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

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityWeiClassSecondaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final View topStatusBar;

  private ActivityWeiClassSecondaryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerRefreshLayout srLayout,
      @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.srLayout = srLayout;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeiClassSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeiClassSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wei_class_secondary, parent, false);
    // When attachToParent is true a null parent makes addView throw NullPointerException, and the
    // view is added before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeiClassSecondaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order recycler_view, sr_layout, top_status_bar. id always holds the one
      // being searched, so a failure reports exactly that id.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      // Typed as RecyclerRefreshLayout, so a different view class under this id throws
      // ClassCastException at the assignment instead of the missing-view error.
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // Only reached with all three views found; the root must also be a LinearLayout or the cast
      // throws.
      return new ActivityWeiClassSecondaryBinding((LinearLayout) rootView, recyclerView, srLayout,
          topStatusBar);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    // It throws Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
