/*
 * Binds the fragment_my_class_list layout to typed final fields: a FrameLayout root holding a
 * Button, a LinearLayout, a RecyclerView and a SwipyRefreshLayout. The inflate overloads inflate
 * the layout and defer to bind, which looks up the four children in order and throws on the first
 * one that is missing. A returned instance therefore has every field set.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.velviria.R;

public final class FragmentMyClassListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button joinClass;

  @NonNull
  public final LinearLayout noClassLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipyRefreshLayout srlLayout;

  /**
   * Private, so instances come only from bind after all four lookups have succeeded.
   */
  private FragmentMyClassListBinding(@NonNull FrameLayout rootView, @NonNull Button joinClass,
      @NonNull LinearLayout noClassLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipyRefreshLayout srlLayout) {
    this.rootView = rootView;
    this.joinClass = joinClass;
    this.noClassLayout = noClassLayout;
    this.recyclerView = recyclerView;
    this.srlLayout = srlLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root for bind; parent only shapes its
    // layout params. Attaching is done below and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_my_class_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyClassListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The shared id is set before each lookup, so a break leaves it naming the first view that was
    // not found; later views are not checked.
    missingId: {
      id = R.id.join_class;
      Button joinClass = ViewBindings.findChildViewById(rootView, id);
      if (joinClass == null) {
        break missingId;
      }

      id = R.id.no_class_layout;
      LinearLayout noClassLayout = ViewBindings.findChildViewById(rootView, id);
      if (noClassLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl_layout;
      SwipyRefreshLayout srlLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found, so a root of another type
      // fails here with ClassCastException.
      return new FragmentMyClassListBinding((FrameLayout) rootView, joinClass, noClassLayout,
          recyclerView, srlLayout);
    }
    // getResourceName expands the id to its package:type/entry name, so a missing srl_layout
    // produces a message ending in id/srl_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
