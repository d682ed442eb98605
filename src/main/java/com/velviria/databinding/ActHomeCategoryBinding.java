/*
 * Binds the act_home_category layout, whose root is a ConstraintLayout, to thirteen typed fields.
 * The view types include a RoundedImageView, a NextPageNestedScrollView, five RecyclerViews and a
 * nested ConstraintLayout. Either inflate overload inflates the layout without attaching it,
 * optionally adds it to the parent, and hands the root to bind. bind resolves the ids one after
 * another and constructs the binding only if all of them resolve; otherwise it throws with the
 * resource name of the first absent id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.NextPageNestedScrollView;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActHomeCategoryBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to ConstraintLayout. This is a separate view from
   * titleContainer, which is a ConstraintLayout found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivBanner;

  @NonNull
  public final NextPageNestedScrollView nestScrollView;

  /**
   * Looked up by no_data, while tvNoData is looked up by tvNoData. Both ids must be present in the
   * layout for bind to succeed.
   */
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
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final LinearLayout topFilter;

  @NonNull
  public final TextView tvNoData;

  /**
   * Only bind reaches this constructor, and only with thirteen non-null views, so no field can be
   * null afterwards.
   */
  private ActHomeCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivBanner, @NonNull NextPageNestedScrollView nestScrollView,
      @NonNull TextView noData, @NonNull RecyclerView rcvCategory, @NonNull RecyclerView rcvFilter,
      @NonNull RecyclerView rcvFilter2, @NonNull RecyclerView rcvMenu,
      @NonNull RecyclerView rcvRank, @NonNull ConstraintLayout titleContainer,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull LinearLayout topFilter, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.nestScrollView = nestScrollView;
    this.noData = noData;
    this.rcvCategory = rcvCategory;
    this.rcvFilter = rcvFilter;
    this.rcvFilter2 = rcvFilter2;
    this.rcvMenu = rcvMenu;
    this.rcvRank = rcvRank;
    this.titleContainer = titleContainer;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.topFilter = topFilter;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching is wanted. Passing false makes inflate return the
    // layout's own root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.act_home_category, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is invoked on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHomeCategoryBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing id survives the break and can be used for the
    // message.
    int id;
    missingId: {
      // The id is assigned ahead of each search, so after a break it identifies the view that was
      // not found.
      id = R.id.ivBanner;
      // The generic lookup is cast to RoundedImageView at this assignment. A view of another class
      // at ivBanner throws ClassCastException here instead of breaking out.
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

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.topFilter;
      LinearLayout topFilter = ViewBindings.findChildViewById(rootView, id);
      if (topFilter == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups produced views. The root itself is cast here and must
      // be a ConstraintLayout.
      return new ActHomeCategoryBinding((ConstraintLayout) rootView, ivBanner, nestScrollView, noData,
          rcvCategory, rcvFilter, rcvFilter2, rcvMenu, rcvRank, titleContainer, titleContent,
          titleGoback, topFilter, tvNoData);
    }
    // For example, if only tvNoData were missing, the twelve lookups before it pass and id ends as
    // R.id.tvNoData, whose full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception, never as a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
