/*
 * Wraps the item_home_page_recycle_view layout so callers reach its child views through typed
 * fields instead of repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind resolves each required child by ID, casts the root to ConstraintLayout and
 * hands everything to the private constructor. An instance exists only when every lookup
 * succeeded; a missing child ends in a NullPointerException naming the absent ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.NonInterceptorRecyclerView;
import com.quaviza.widget.PullToLeftViewGroup;
import com.velviria.R;

public final class ItemHomePageRecycleViewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; topLayout holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView moveTextView;

  @NonNull
  public final LinearLayout moveView;

  @NonNull
  public final NonInterceptorRecyclerView pageRecyclerView;

  @NonNull
  public final PullToLeftViewGroup pullGroup;

  /**
   * Not found by ID: bind stores the root view itself here, so this field and getRoot always refer
   * to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView topTitle;

  /**
   * Private, so bind is the only caller, and bind calls it only after all of its null checks pass.
   */
  private ItemHomePageRecycleViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView more,
      @NonNull TextView moveTextView, @NonNull LinearLayout moveView,
      @NonNull NonInterceptorRecyclerView pageRecyclerView, @NonNull PullToLeftViewGroup pullGroup,
      @NonNull ConstraintLayout topLayout, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.more = more;
    this.moveTextView = moveTextView;
    this.moveView = moveView;
    this.pageRecyclerView = pageRecyclerView;
    this.pullGroup = pullGroup;
    this.topLayout = topLayout;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageRecycleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use the parent's layout params without attaching; attaching,
    // when asked, is done by addView below. A true attachToParent with a null parent fails at
    // addView, so a parent is required in that case.
    View root = inflater.inflate(R.layout.item_home_page_recycle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageRecycleViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the ID that failed. For
    // example, with more present but move_text_view absent, the error names move_text_view.
    // Lookups run in a fixed order, so only the first missing child is reported.
    missingId: {
      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.move_text_view;
      TextView moveTextView = ViewBindings.findChildViewById(rootView, id);
      if (moveTextView == null) {
        break missingId;
      }

      id = R.id.move_view;
      LinearLayout moveView = ViewBindings.findChildViewById(rootView, id);
      if (moveView == null) {
        break missingId;
      }

      id = R.id.page_recyclerView;
      NonInterceptorRecyclerView pageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pageRecyclerView == null) {
        break missingId;
      }

      id = R.id.pullGroup;
      PullToLeftViewGroup pullGroup = ViewBindings.findChildViewById(rootView, id);
      if (pullGroup == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // instead of the missing-view error.
      ConstraintLayout topLayout = (ConstraintLayout) rootView;

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      return new ItemHomePageRecycleViewBinding((ConstraintLayout) rootView, more, moveTextView,
          moveView, pageRecyclerView, pullGroup, topLayout, topTitle);
    }
    // getResourceName yields the full package:type/entry name of the failing ID, so the message
    // shows a readable name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
