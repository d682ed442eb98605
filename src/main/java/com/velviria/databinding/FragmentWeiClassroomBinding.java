/*
 * Gives typed access to the views of the fragment_wei_classroom layout. Each inflate overload
 * inflates the layout without attaching it, adds it to the parent only when asked, and then passes
 * the root to bind. bind looks up six required child views by ID, in a fixed order. It either
 * builds the binding around the root ConstraintLayout or throws as soon as one view is missing.
 * The binding holds no other state, and getRoot is what a fragment returns as its view.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentWeiClassroomBinding implements ViewBinding {
  
  /**
   * Private and reachable only through getRoot; typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  private final ConstraintLayout rootView;
  
  public final View bgTitle;
  
  public final AppCompatImageView ivChang;
  
  public final AppCompatImageView menuSearch;
  
  public final RecyclerView recyclerView;
  
  public final SwipeRefreshLayout swipeLayout;
  
  public final TextView tvChang;
  
  private FragmentWeiClassroomBinding(ConstraintLayout rootView, View bgTitle,
      AppCompatImageView ivChang, AppCompatImageView menuSearch, RecyclerView recyclerView,
      SwipeRefreshLayout swipeLayout, TextView tvChang) {
    this.rootView = rootView;
    this.bgTitle = bgTitle;
    this.ivChang = ivChang;
    this.menuSearch = menuSearch;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.tvChang = tvChang;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot to a hierarchy
   * itself.
   */
  public static FragmentWeiClassroomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWeiClassroomBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root rather than the
    // parent. When parent is non-null it still supplies the root's layout params. With
    // attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_wei_classroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. A root that is not a ConstraintLayout fails the cast
   * when the binding is built.
   */
  public static FragmentWeiClassroomBinding bind(View rootView) {
    // Holds the ID of the latest lookup, so that after a failed lookup it names exactly the view
    // that was missing.
    int id;
    // The success path returns inside this block, so code after it runs only when a break left the
    // block on the first null lookup.
    missingId: {
      id = R.id.bgTitle;
      View bgTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgTitle == null) {
        break missingId;
      }

      id = R.id.ivChang;
      AppCompatImageView ivChang = ViewBindings.findChildViewById(rootView, id);
      if (ivChang == null) {
        break missingId;
      }

      id = R.id.menu_search;
      AppCompatImageView menuSearch = ViewBindings.findChildViewById(rootView, id);
      if (menuSearch == null) {
        break missingId;
      }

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

      id = R.id.tvChang;
      TextView tvChang = ViewBindings.findChildViewById(rootView, id);
      if (tvChang == null) {
        break missingId;
      }

      return new FragmentWeiClassroomBinding((ConstraintLayout) rootView, bgTitle, ivChang,
          menuSearch, recyclerView, swipeLayout, tvChang);
    }
    // Example: if menu_search is absent, the lookups stop there with id still set to
    // R.id.menu_search. The message then ends with that ID's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
