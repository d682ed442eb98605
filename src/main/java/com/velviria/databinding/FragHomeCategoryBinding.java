/*
 * Looks up the nine child views of the frag_home_category layout by id and keeps them in final
 * fields beside the ConstraintLayout root, so callers reach them without repeated lookups. inflate
 * builds the view tree and passes its root to bind. bind checks each view in a fixed order and
 * either returns a complete binding or throws at the first one it cannot find, so a returned
 * instance never holds a null view.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.NextPageNestedScrollView;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragHomeCategoryBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivBanner;

  @NonNull
  public final NextPageNestedScrollView nestScrollView;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView rcvCategory;

  @NonNull
  public final RecyclerView rcvFilter;

  @NonNull
  public final RecyclerView rcvFilter2;

  @NonNull
  public final RecyclerView rcvMenu;

  @NonNull
  public final RecyclerView rcvRank;

  @NonNull
  public final LinearLayout topFilter;

  /**
   * Private, so every instance comes from bind after all nine lookups have succeeded.
   */
  private FragHomeCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivBanner, @NonNull NextPageNestedScrollView nestScrollView,
      @NonNull TextView noData, @NonNull RecyclerView rcvCategory, @NonNull RecyclerView rcvFilter,
      @NonNull RecyclerView rcvFilter2, @NonNull RecyclerView rcvMenu,
      @NonNull RecyclerView rcvRank, @NonNull LinearLayout topFilter) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.nestScrollView = nestScrollView;
    this.noData = noData;
    this.rcvCategory = rcvCategory;
    this.rcvFilter = rcvFilter;
    this.rcvFilter2 = rcvFilter2;
    this.rcvMenu = rcvMenu;
    this.rcvRank = rcvRank;
    this.topFilter = topFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the inflater uses parent only for layout parameters and
    // returns the layout's own root rather than parent; attaching is then done by hand.
    View root = inflater.inflate(R.layout.frag_home_category, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHomeCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The id is recorded before each lookup so the error after the block names the exact view
      // that failed. The order of these checks decides which view is reported when several are
      // absent: if only rcvFilter2 and topFilter are missing, the first five lookups pass and
      // rcvFilter2 is reported.
      id = R.id.ivBanner;
      RoundedImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.nestScrollView;
      NextPageNestedScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.rcvCategory;
      RecyclerView rcvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rcvCategory == null) {
        break missingId;
      }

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

      id = R.id.rcvMenu;
      RecyclerView rcvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rcvMenu == null) {
        break missingId;
      }

      id = R.id.rcvRank;
      RecyclerView rcvRank = ViewBindings.findChildViewById(rootView, id);
      if (rcvRank == null) {
        break missingId;
      }

      id = R.id.topFilter;
      LinearLayout topFilter = ViewBindings.findChildViewById(rootView, id);
      if (topFilter == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragHomeCategoryBinding((ConstraintLayout) rootView, ivBanner, nestScrollView,
          noData, rcvCategory, rcvFilter, rcvFilter2, rcvMenu, rcvRank, topFilter);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
