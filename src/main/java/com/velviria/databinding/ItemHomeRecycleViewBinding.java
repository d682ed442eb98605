/*
 * Binds the item_home_recycle_view layout to typed fields. Its root is a ConstraintLayout with
 * seven required children, including a divider, a PullToLeftViewGroup and a
 * NonInterceptorRecyclerView. inflate creates the tree and calls bind. bind looks up each child in
 * a fixed order, reuses the root as topLayout and builds the instance only when every lookup
 * succeeds. The first missing child ends in a NullPointerException naming its ID.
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

public final class ItemHomeRecycleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class under R.id.divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView moveTextView;

  @NonNull
  public final LinearLayout moveView;

  @NonNull
  public final PullToLeftViewGroup pullGroup;

  @NonNull
  public final NonInterceptorRecyclerView recyclerView;

  /**
   * Holds the root itself rather than a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView topTitle;

  /**
   * Private; bind is the only caller, and it calls it only once all seven children are non-null.
   */
  private ItemHomeRecycleViewBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView more, @NonNull TextView moveTextView, @NonNull LinearLayout moveView,
      @NonNull PullToLeftViewGroup pullGroup,
      @NonNull NonInterceptorRecyclerView recyclerView, @NonNull ConstraintLayout topLayout,
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.more = more;
    this.moveTextView = moveTextView;
    this.moveView = moveView;
    this.pullGroup = pullGroup;
    this.recyclerView = recyclerView;
    this.topLayout = topLayout;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecycleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is unattached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; addView below attaches when
    // asked and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_home_recycle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecycleViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Order of checks: divider, more, move_text_view, move_view, pullGroup, recyclerView, then
    // top_title. id is written before each lookup, so a break reports the earliest missing one.
    // With divider and more present but move_text_view absent, the message names move_text_view.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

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

      id = R.id.pullGroup;
      PullToLeftViewGroup pullGroup = ViewBindings.findChildViewById(rootView, id);
      if (pullGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NonInterceptorRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast here, between the recyclerView and top_title lookups. A
      // non-ConstraintLayout root throws ClassCastException at this point, before top_title is
      // checked.
      ConstraintLayout topLayout = (ConstraintLayout) rootView;

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same object as topLayout.
      return new ItemHomeRecycleViewBinding((ConstraintLayout) rootView, divider, more,
          moveTextView, moveView, pullGroup, recyclerView, topLayout, topTitle);
    }
    // Resolves id to its full resource name, so the exception names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
