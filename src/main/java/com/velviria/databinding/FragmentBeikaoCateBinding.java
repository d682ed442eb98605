/*
 * Connects the fragment_beikao_cate layout, which has a ConstraintLayout root, to one RecyclerView
 * with id rcvCategory. inflate builds the tree and calls bind. bind finds the RecyclerView below
 * the root or throws a NullPointerException naming the id. A built binding therefore always holds
 * the list view.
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

public final class FragmentBeikaoCateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a RecyclerView in the layout; a view of another class with this id fails the cast in
   * bind.
   */
  @NonNull
  public final RecyclerView rcvCategory;

  private FragmentBeikaoCateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvCategory) {
    this.rootView = rootView;
    this.rcvCategory = rcvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeikaoCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeikaoCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from it; the root is attached only by the
    // addView below, and only when requested.
    View root = inflater.inflate(R.layout.fragment_beikao_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeikaoCateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup the block still uses the shared labelled-break error path, so id can
    // only name rcvCategory there.
    missingId: {
      id = R.id.rcvCategory;
      RecyclerView rcvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rcvCategory == null) {
        break missingId;
      }

      // The root is checked against ConstraintLayout only after the RecyclerView has been found.
      return new FragmentBeikaoCateBinding((ConstraintLayout) rootView, rcvCategory);
    }
    // Reached only when rcvCategory is absent from the views below the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
