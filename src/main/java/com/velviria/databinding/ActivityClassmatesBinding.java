/*
 * Binds the activity_classmates layout. It holds a RecyclerView and a SwipyRefreshLayout under a
 * LinearLayout root. bind looks both up by id and throws naming the first one absent. Both inflate
 * overloads end in bind with the freshly inflated root.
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

import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.velviria.R;

public final class ActivityClassmatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipyRefreshLayout srlLayout;

  private ActivityClassmatesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipyRefreshLayout srlLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.srlLayout = srlLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassmatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassmatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new root. With true the parent would come back
    // instead, and bind would search it.
    View root = inflater.inflate(R.layout.activity_classmates, parent, false);
    // Requires a non-null parent whenever attachToParent is true, as addView is called without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassmatesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // recyclerView is looked up before srl_layout, so when both are missing the message names
      // recyclerView.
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

      // Built only after both lookups succeed. The cast then requires the root to be a
      // LinearLayout.
      return new ActivityClassmatesBinding((LinearLayout) rootView, recyclerView, srlLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
