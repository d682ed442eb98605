/*
 * Binds the fragment_exam_home layout, a RelativeLayout root, to a LinearLayout noData, a
 * RecyclerView and a RecyclerRefreshLayout srLayout. The inflate overloads inflate the layout,
 * attach it only if asked, and pass the root to bind, which resolves the three children in order
 * and constructs the binding only when all exist.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class FragmentExamHomeBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout noData;

  public final RecyclerView recyclerView;

  public final RecyclerRefreshLayout srLayout;

  private FragmentExamHomeBinding(RelativeLayout rootView, LinearLayout noData,
      RecyclerView recyclerView, RecyclerRefreshLayout srLayout) {
    this.rootView = rootView;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.srLayout = srLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentExamHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params during inflation; with attachToParent true it must also be
   * non-null for addView.
   */
  public static FragmentExamHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_exam_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentExamHomeBinding bind(View rootView) {
    int id;
    // The first missing child ends the search: if no_data exists but recycler_view does not, the
    // message names recycler_view and sr_layout is never checked.
    missingId: {
      id = R.id.no_data;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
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

      // All three children were found; the cast still throws ClassCastException if the root is not
      // a RelativeLayout.
      return new FragmentExamHomeBinding((RelativeLayout) rootView, noData, recyclerView, srLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
