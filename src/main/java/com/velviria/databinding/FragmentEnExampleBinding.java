/*
 * Binds the fragment_en_example layout, a FrameLayout root, to a RecyclerView plus three views for
 * the no-data state: an AppCompatImageView, a RelativeLayout and a TextView. Both inflate
 * overloads end in bind, which finds the four children in order and builds the binding only when
 * all are present; a missing one raises a NullPointerException naming its id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentEnExampleBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatImageView ivNoData;

  public final RelativeLayout layoutNoData;

  public final RecyclerView recyclerView;

  public final TextView tvNoData;

  private FragmentEnExampleBinding(FrameLayout rootView, AppCompatImageView ivNoData,
      RelativeLayout layoutNoData, RecyclerView recyclerView, TextView tvNoData) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.layoutNoData = layoutNoData;
    this.recyclerView = recyclerView;
    this.tvNoData = tvNoData;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentEnExampleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so that attachment happens once, through addView; parent must
   * be non-null when attachToParent is true.
   */
  public static FragmentEnExampleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_en_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEnExampleBinding bind(View rootView) {
    int id;
    // Lookups follow field order and id tracks the current one; if only recycler_view and
    // tv_no_data are missing, the message names recycler_view because the search stops there.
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
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentEnExampleBinding((FrameLayout) rootView, ivNoData, layoutNoData,
          recyclerView, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
