/*
 * Binds layout_recycleview_with_no_data: a RelativeLayout root with four required children, namely
 * an image, a RelativeLayout, a list of type RecyclerViewAtRecycleView and a text. The binding
 * only finds and holds these views; showing or hiding any of them is left to callers. bind looks
 * up the four in order and throws a NullPointerException naming the first missing id, and inflate
 * always delegates to bind.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.activity.morningreading.RecyclerViewAtRecycleView;
import com.velviria.R;

public final class LayoutRecycleviewWithNoDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivNoData;

  @NonNull
  public final RelativeLayout layoutNoData;

  /**
   * Typed as RecyclerViewAtRecycleView from com.quaviza.activity.morningreading, so the layout
   * must declare that class for this id.
   */
  @NonNull
  public final RecyclerViewAtRecycleView recyclerView;

  @NonNull
  public final TextView tvNoData;

  private LayoutRecycleviewWithNoDataBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivNoData, @NonNull RelativeLayout layoutNoData,
      @NonNull RecyclerViewAtRecycleView recyclerView, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.layoutNoData = layoutNoData;
    this.recyclerView = recyclerView;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecycleviewWithNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecycleviewWithNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recycleview_with_no_data, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; inflate was told not to attach, so this is the only place the
      // root joins parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecycleviewWithNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_no_data;
      AppCompatImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      RelativeLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The generic lookup is cast at this assignment, so a view of another class under this id
      // throws ClassCastException here, not a NullPointerException.
      RecyclerViewAtRecycleView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root cast comes last, after all four children are found.
      return new LayoutRecycleviewWithNoDataBinding((RelativeLayout) rootView, ivNoData,
          layoutNoData, recyclerView, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
