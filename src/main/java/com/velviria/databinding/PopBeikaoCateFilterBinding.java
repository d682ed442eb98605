/*
 * Inflates pop_beikao_cate_filter and exposes its ConstraintLayout root and a single RecyclerView,
 * rcvCate. inflate delegates to bind, which either returns a fully populated instance or throws.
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

public final class PopBeikaoCateFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvCate;

  private PopBeikaoCateFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvCate) {
    this.rootView = rootView;
    this.rcvCate = rcvCate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBeikaoCateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBeikaoCateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout root
    // instead of parent and bind can search that root. Attaching happens right after, by hand.
    View root = inflater.inflate(R.layout.pop_beikao_cate_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBeikaoCateFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // findChildViewById looks only below rootView. An id placed on the root element itself would
    // not be found here and would lead to the missing-view exception.
    missingId: {
      id = R.id.rcvCate;
      RecyclerView rcvCate = ViewBindings.findChildViewById(rootView, id);
      if (rcvCate == null) {
        break missingId;
      }

      return new PopBeikaoCateFilterBinding((ConstraintLayout) rootView, rcvCate);
    }
    // On this path id can only equal R.id.rcvCate, the one lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
