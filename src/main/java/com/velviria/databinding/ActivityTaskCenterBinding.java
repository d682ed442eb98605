/*
 * View binding for activity_task_center, holding its root LinearLayout and five child views.
 * inflate inflates the layout detached, adds it to the parent only on request, and passes the root
 * to bind. bind looks up ivBack, recycler_view, sr_layout, top_status_bar and tvMall in that
 * order; if any one is absent, it throws a NullPointerException naming the first id not found. The
 * fields are final and set once by the private constructor.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityTaskCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  /**
   * Typed as plain View, so any view class carrying the top_status_bar id satisfies the lookup.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvMall;

  private ActivityTaskCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerRefreshLayout srLayout,
      @NonNull View topStatusBar, @NonNull TextView tvMall) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.srLayout = srLayout;
    this.topStatusBar = topStatusBar;
    this.tvMall = tvMall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is left unattached; the caller adds getRoot() to a window or parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, which bind requires;
    // the parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_task_center, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, so a parent is required whenever
      // attaching is asked for.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, so breaking out leaves id set to the missing view for the
    // message below.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tvMall;
      TextView tvMall = ViewBindings.findChildViewById(rootView, id);
      if (tvMall == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a LinearLayout or a
      // ClassCastException follows.
      return new ActivityTaskCenterBinding((LinearLayout) rootView, ivBack, recyclerView, srLayout,
          topStatusBar, tvMall);
    }
    // Only reached through a break; the resource name makes the message readable, such as when
    // recycler_view is absent while ivBack was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
