/*
 * Binds the item_home_program_top layout, a ConstraintLayout root holding three RecyclerView
 * children, to typed fields. inflate creates the tree and passes its root to bind. bind looks up
 * rcvFilter, rcvFilter2 and rcvRank in that order, then uses the root itself as topFilter. An
 * instance exists only when all three lookups succeed; the first missing ID ends in a
 * NullPointerException.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemHomeProgramTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvFilter;

  @NonNull
  public final RecyclerView rcvFilter2;

  @NonNull
  public final RecyclerView rcvRank;

  /**
   * Not a child: bind stores the root here, so this field and getRoot refer to the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout topFilter;

  /**
   * Private; bind calls it only after all three RecyclerViews were found.
   */
  private ItemHomeProgramTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvFilter, @NonNull RecyclerView rcvFilter2,
      @NonNull RecyclerView rcvRank, @NonNull ConstraintLayout topFilter) {
    this.rootView = rootView;
    this.rcvFilter = rcvFilter;
    this.rcvFilter2 = rcvFilter2;
    this.rcvRank = rcvRank;
    this.topFilter = topFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeProgramTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeProgramTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that attaching stays under this method's control; a
    // true flag requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_home_program_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeProgramTopBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id tracks the current lookup, so a break leaves the missing ID in place. With rcvFilter
    // present but rcvFilter2 absent, the error names rcvFilter2.
    missingId: {
      id = R.id.rcvFilter;
      RecyclerView rcvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rcvFilter == null) {
        break missingId;
      }

      id = R.id.rcvFilter2;
      RecyclerView rcvFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (rcvFilter2 == null) {
        break missingId;
      }

      id = R.id.rcvRank;
      RecyclerView rcvRank = ViewBindings.findChildViewById(rootView, id);
      if (rcvRank == null) {
        break missingId;
      }

      // The cast comes after all three lookups. A wrong root type therefore shows up as
      // ClassCastException only when every child was found.
      ConstraintLayout topFilter = (ConstraintLayout) rootView;

      return new ItemHomeProgramTopBinding((ConstraintLayout) rootView, rcvFilter, rcvFilter2,
          rcvRank, topFilter);
    }
    // Turns the failing ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
