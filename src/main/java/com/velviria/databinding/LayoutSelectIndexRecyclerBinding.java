/*
 * Binds layout_select_index_recycler, a RelativeLayout root with a RecyclerView whose id is
 * select_recycler_view. inflate builds the tree and passes the root to bind. bind finds the
 * RecyclerView and throws a NullPointerException naming that id if it is missing; otherwise it
 * casts the root and builds the binding.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class LayoutSelectIndexRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView selectRecyclerView;

  private LayoutSelectIndexRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView selectRecyclerView) {
    this.rootView = rootView;
    this.selectRecyclerView = selectRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectIndexRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's own layout_ attributes are not applied until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectIndexRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_select_index_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectIndexRecyclerBinding bind(@NonNull View rootView) {
    // Assigned before the lookup so the failure message can resolve the name of the missing id.
    int id;
    missingId: {
      id = R.id.select_recycler_view;
      RecyclerView selectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException here if the inflated root is not a RelativeLayout.
      return new LayoutSelectIndexRecyclerBinding((RelativeLayout) rootView, selectRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
