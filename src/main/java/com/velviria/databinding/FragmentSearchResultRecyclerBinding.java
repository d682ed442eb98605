/*
 * Binds fragment_search_result_recycler: a LinearLayout root holding one required RecyclerView
 * with id recycler_view. Both inflate overloads route through bind, which either returns a binding
 * with the RecyclerView or throws naming the missing id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentSearchResultRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null on every built binding because bind constructs only after finding it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSearchResultRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; with attachToParent true a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_search_result_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id on the error path can only be recycler_view.
      id = R.id.recycler_view;
      // A view with this id that is not a RecyclerView throws ClassCastException here, not the
      // missing-view exception.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when the RecyclerView was found; the root must be a LinearLayout for the
      // cast.
      return new FragmentSearchResultRecyclerBinding((LinearLayout) rootView, recyclerView);
    }
    // Turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
