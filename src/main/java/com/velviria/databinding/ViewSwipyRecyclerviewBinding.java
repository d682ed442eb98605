/*
 * Wraps a layout whose root is a swipe refresh layout holding a RecyclerView. inflate builds the
 * tree and passes its root to bind, which needs the RecyclerView child and casts the root for the
 * refresh field. getRoot and srlLayout both return the same refresh layout object, so either can
 * be used to drive refreshing.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.velviria.R;

public final class ViewSwipyRecyclerviewBinding implements ViewBinding {
  private final SwipyRefreshLayout rootView;

  public final RecyclerView recyclerview;

  public final SwipyRefreshLayout srlLayout;

  private ViewSwipyRecyclerviewBinding(SwipyRefreshLayout rootView, RecyclerView recyclerview,
      SwipyRefreshLayout srlLayout) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.srlLayout = srlLayout;
  }

  @Override
  public SwipyRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwipyRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwipyRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the manual addView below runs only on request, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.view_swipy_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwipyRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit for a missing view: the failing ID is stored and control
    // jumps past the return to the exception.
    missingId: {
      // The lookup searches below the root, not the root itself, which is why the root's own field
      // is obtained by casting instead.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, R.id.recyclerview);
      if (recyclerview == null) {
        id = R.id.recyclerview;
        break missingId;
      }
      // The root must really be the refresh layout type; otherwise this cast throws
      // ClassCastException before any binding exists.
      SwipyRefreshLayout srlLayout = (SwipyRefreshLayout) rootView;

      return new ViewSwipyRecyclerviewBinding((SwipyRefreshLayout) rootView, recyclerview,
          srlLayout);
    }
    // Only reached after a break, with id set to the RecyclerView's ID, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
