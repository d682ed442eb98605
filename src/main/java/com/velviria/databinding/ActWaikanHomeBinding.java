/*
 * Binds the five required views of the act_waikan_home layout to final fields. The inflate
 * overloads create the layout and pass its root to bind, which checks each child in turn and
 * builds the binding only when all are present. A missing child stops the checks at its id and
 * throws a NullPointerException naming it, and the root must be a ConstraintLayout for the final
 * cast to succeed.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActWaikanHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by id only; no refresh listener is attached in this class.
   */
  @NonNull
  public final RecyclerRefreshLayout refresh;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  private ActWaikanHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerRefreshLayout refresh,
      @NonNull TextView tvNoData, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWaikanHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWaikanHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned and bound. parent
    // still supplies layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_waikan_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWaikanHomeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups follow constructor order, so with both tvNoData and tvTitle absent the message names
    // tvNoData only.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      RecyclerRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActWaikanHomeBinding((ConstraintLayout) rootView, ivBack, recyclerView, refresh,
          tvNoData, tvTitle);
    }
    // The numeric id is resolved to its resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
