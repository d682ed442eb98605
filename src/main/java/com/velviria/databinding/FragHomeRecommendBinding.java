/*
 * Binds the frag_home_recommend layout, whose ConstraintLayout root holds one RecyclerView looked
 * up by the id rcvRecommend. inflate creates the tree and hands its root to bind. bind either
 * returns a binding with both views set or throws NullPointerException naming the missing id.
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

public final class FragHomeRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvRecommend;

  private FragHomeRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvRecommend) {
    this.rootView = rootView;
    this.rcvRecommend = rcvRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent only when asked, so bind always receives the
    // layout's own root; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.frag_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHomeRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.rcvRecommend;
      RecyclerView rcvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rcvRecommend == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragHomeRecommendBinding((ConstraintLayout) rootView, rcvRecommend);
    }
    // Reached only when the lookup fails; the message carries the full resource name of
    // rcvRecommend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
