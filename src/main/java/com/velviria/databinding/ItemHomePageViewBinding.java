/*
 * Binds the item_home_page_view layout, a ConstraintLayout root with four required children, to
 * typed fields. inflate builds the tree from the layout and calls bind. bind looks up move,
 * recyclerView, tvDate and tvTitle in that order and builds the instance only if all four are
 * found. Otherwise it throws a NullPointerException carrying the resource name of the first ID
 * that was missing.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.NonInterceptorRecyclerView;
import com.velviria.R;

public final class ItemHomePageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView move;

  @NonNull
  public final NonInterceptorRecyclerView recyclerView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller, and bind calls it only after all four lookups passed
   * their null checks.
   */
  private ItemHomePageViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView move,
      @NonNull NonInterceptorRecyclerView recyclerView, @NonNull TextView tvDate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.move = move;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must place the root in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches through addView only on request; attachToParent set to true
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_home_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id is updated before each lookup, so a break leaves the failing ID in it. If recyclerView is
    // absent, id equals R.id.recyclerView when control reaches the error below.
    missingId: {
      id = R.id.move;
      TextView move = ViewBindings.findChildViewById(rootView, id);
      if (move == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NonInterceptorRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike the children, the root is not checked; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemHomePageViewBinding((ConstraintLayout) rootView, move, recyclerView, tvDate,
          tvTitle);
    }
    // The message carries the full resource name of id, so it names the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
