/*
 * Binds a page layout whose ConstraintLayout root holds a RecyclerView and three text views.
 * Either inflate method inflates the layout and hands the root to bind. bind finds each child by
 * id in declared order and throws on the first absent one. The binding then exposes the views and
 * keeps no other state.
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

public final class ItemReciteWordStatisticsPager1Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so a root of a different
   * type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvWord;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvReviewCount;

  private ItemReciteWordStatisticsPager1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvWord, @NonNull TextView tv1, @NonNull TextView tvAdd,
      @NonNull TextView tvReviewCount) {
    this.rootView = rootView;
    this.rcvWord = rcvWord;
    this.tv1 = tv1;
    this.tvAdd = tvAdd;
    this.tvReviewCount = tvReviewCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReciteWordStatisticsPager1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attach set to false gives the root layout params from parent.
   * addView attaches it only when asked, and in that case parent must be non-null.
   */
  @NonNull
  public static ItemReciteWordStatisticsPager1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recite_word_statistics_pager1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks rcvWord, tv1, tvAdd and tvReviewCount in that order, storing each id before its lookup
   * so a break leaves the failing id behind. If rcvWord is missing, the message names rcvWord
   * whatever else is absent.
   */
  @NonNull
  public static ItemReciteWordStatisticsPager1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rcvWord;
      RecyclerView rcvWord = ViewBindings.findChildViewById(rootView, id);
      if (rcvWord == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvReviewCount;
      TextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      return new ItemReciteWordStatisticsPager1Binding((ConstraintLayout) rootView, rcvWord, tv1,
          tvAdd, tvReviewCount);
    }
    // getResourceName gives the package-qualified name, so the thrown message points to the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
