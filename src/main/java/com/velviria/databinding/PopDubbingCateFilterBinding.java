/*
 * Inflates pop_dubbing_cate_filter and holds non-null references to its ConstraintLayout root,
 * four RecyclerViews and seven TextViews. The inflate overloads hand the inflated root to bind,
 * which resolves the eleven views in a fixed order. It builds the instance through the private
 * constructor only when every one is found. After construction the object is a fixed set of final
 * references: callers read the public fields and host getRoot.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class PopDubbingCateFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvCate;

  @NonNull
  public final RecyclerView rcvDuration;

  @NonNull
  public final RecyclerView rcvLevel;

  @NonNull
  public final RecyclerView rcvSort;

  @NonNull
  public final TextView tvCate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvOK;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTitle;

  /**
   * Seven parameters are TextViews and four are RecyclerViews. A reordering between this signature
   * and the call in bind would compile and wire a view to the wrong field without any error.
   */
  private PopDubbingCateFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvCate, @NonNull RecyclerView rcvDuration,
      @NonNull RecyclerView rcvLevel, @NonNull RecyclerView rcvSort, @NonNull TextView tvCate,
      @NonNull TextView tvDuration, @NonNull TextView tvLevel, @NonNull TextView tvOK,
      @NonNull TextView tvReset, @NonNull TextView tvSort, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rcvCate = rcvCate;
    this.rcvDuration = rcvDuration;
    this.rcvLevel = rcvLevel;
    this.rcvSort = rcvSort;
    this.tvCate = tvCate;
    this.tvDuration = tvDuration;
    this.tvLevel = tvLevel;
    this.tvOK = tvOK;
    this.tvReset = tvReset;
    this.tvSort = tvSort;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDubbingCateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root has no container layout
    // params and the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDubbingCateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes inflate return the layout root, which bind
    // needs, while parent still shapes its layout params. addView below then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.pop_dubbing_cate_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDubbingCateFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // All four RecyclerViews are searched before any TextView. For example, a layout missing both
    // rcvSort and tvOK stops at the fourth lookup, so the message names rcvSort and the remaining
    // seven ids are never searched.
    missingId: {
      id = R.id.rcvCate;
      // The RecyclerView type comes from the assignment target. A view of another class under this
      // id throws ClassCastException here instead of breaking out of the block.
      RecyclerView rcvCate = ViewBindings.findChildViewById(rootView, id);
      if (rcvCate == null) {
        break missingId;
      }

      id = R.id.rcvDuration;
      RecyclerView rcvDuration = ViewBindings.findChildViewById(rootView, id);
      if (rcvDuration == null) {
        break missingId;
      }

      id = R.id.rcvLevel;
      RecyclerView rcvLevel = ViewBindings.findChildViewById(rootView, id);
      if (rcvLevel == null) {
        break missingId;
      }

      id = R.id.rcvSort;
      RecyclerView rcvSort = ViewBindings.findChildViewById(rootView, id);
      if (rcvSort == null) {
        break missingId;
      }

      id = R.id.tvCate;
      TextView tvCate = ViewBindings.findChildViewById(rootView, id);
      if (tvCate == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvOK;
      TextView tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line runs only with all eleven views non-null. The ConstraintLayout cast is the last
      // check and throws ClassCastException for a different root class.
      return new PopDubbingCateFilterBinding((ConstraintLayout) rootView, rcvCate, rcvDuration,
          rcvLevel, rcvSort, tvCate, tvDuration, tvLevel, tvOK, tvReset, tvSort, tvTitle);
    }
    // getResourceName renders the last assigned id in package:type/entry form. The failure
    // surfaces as a NullPointerException instead of a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
