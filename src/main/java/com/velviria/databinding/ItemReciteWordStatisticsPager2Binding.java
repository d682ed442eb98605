/*
 * Binds a page layout whose ConstraintLayout root holds a line background view, a guideline, a
 * RecyclerViewAtViewPager2 and six text views, four of them AppCompatTextView. Either inflate
 * method creates the layout and passes its root to bind. bind resolves all nine children by id in
 * a fixed order and stops at the first missing one, throwing an exception that names it. Otherwise
 * it builds the binding through the private constructor, which holds nothing beyond final view
 * references.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.beidanci.view.BackgroundLineView;
import com.quaviza.beidanci.view.RecyclerViewAtViewPager2;
import com.velviria.R;

public final class ItemReciteWordStatisticsPager2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is assigned to this custom type without a check, so a different view class
   * under this id in the layout fails with ClassCastException inside bind.
   */
  @NonNull
  public final BackgroundLineView bgLineView;

  /**
   * A Guideline draws nothing, yet it is still a required child: bind throws if its id is absent.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerViewAtViewPager2 rcvWord;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * tv3 to tv6 are typed AppCompatTextView while tv1 and tv2 are plain TextView, so only these
   * four expose AppCompat-specific methods to callers.
   */
  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final AppCompatTextView tv5;

  @NonNull
  public final AppCompatTextView tv6;

  private ItemReciteWordStatisticsPager2Binding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundLineView bgLineView, @NonNull Guideline guideline,
      @NonNull RecyclerViewAtViewPager2 rcvWord, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull AppCompatTextView tv3, @NonNull AppCompatTextView tv4,
      @NonNull AppCompatTextView tv5, @NonNull AppCompatTextView tv6) {
    this.rootView = rootView;
    this.bgLineView = bgLineView;
    this.guideline = guideline;
    this.rcvWord = rcvWord;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReciteWordStatisticsPager2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent for layout params but is not attached by the inflater.
   * When attachToParent is true it is added via addView, which needs a non-null parent.
   */
  @NonNull
  public static ItemReciteWordStatisticsPager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recite_word_statistics_pager2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs nine lookups in the order bgLineView, guideline, rcvWord, then tv1 to tv6, setting id
   * before each. If tv4 is the first missing child, the break leaves id equal to R.id.tv4 and the
   * message names tv4.
   */
  @NonNull
  public static ItemReciteWordStatisticsPager2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bgLineView;
      BackgroundLineView bgLineView = ViewBindings.findChildViewById(rootView, id);
      if (bgLineView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rcvWord;
      RecyclerViewAtViewPager2 rcvWord = ViewBindings.findChildViewById(rootView, id);
      if (rcvWord == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      AppCompatTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      AppCompatTextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      AppCompatTextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      return new ItemReciteWordStatisticsPager2Binding((ConstraintLayout) rootView, bgLineView,
          guideline, rcvWord, tv1, tv2, tv3, tv4, tv5, tv6);
    }
    // Reached only through a break; the resource name lets the message show which view is missing
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
