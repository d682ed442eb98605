/*
 * Holds typed references to the views of the activity_home_search layout, so callers can reach
 * them without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind looks up every required child by id in a fixed order and, if all are present, hands
 * them to the private constructor. A missing child stops the process with an exception naming its
 * id. The object keeps no state beyond these final references, so it can come from inflate or from
 * bind on a view that is already inflated.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.quaviza.ai.views.DraggableImageView;
import com.velviria.R;
import com.evbedor.lib.widget.Pager2SlidingTabStrip;

public final class ActivityHomeSearchBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the layout root to that class, so getRoot can
   * return it without another cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final FlexboxLayout flexBox;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references, not
   * only to a single widget.
   */
  @NonNull
  public final Group gHistory;

  /**
   * A separate Group with its own referenced views, so its visibility is set independently of
   * gHistory.
   */
  @NonNull
  public final Group gSearch;

  @NonNull
  public final Pager2SlidingTabStrip indicator;

  @NonNull
  public final DraggableImageView ivAiKeke;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivTranslate;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final ConstraintLayout layoutAiKeke;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final LinearLayout linBabyBanner;

  @NonNull
  public final RecyclerView rcvAssociate;

  @NonNull
  public final RecyclerView rcvHistory;

  @NonNull
  public final TextView tvBabyBanner;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityHomeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull FlexboxLayout flexBox, @NonNull Group gHistory,
      @NonNull Group gSearch, @NonNull Pager2SlidingTabStrip indicator,
      @NonNull DraggableImageView ivAiKeke, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivClear, @NonNull ImageView ivTranslate, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull ConstraintLayout layoutAiKeke,
      @NonNull RelativeLayout layoutSearch, @NonNull LinearLayout linBabyBanner,
      @NonNull RecyclerView rcvAssociate, @NonNull RecyclerView rcvHistory,
      @NonNull TextView tvBabyBanner, @NonNull TextView tvCancel, @NonNull TextView tvClear,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flexBox = flexBox;
    this.gHistory = gHistory;
    this.gSearch = gSearch;
    this.indicator = indicator;
    this.ivAiKeke = ivAiKeke;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivTranslate = ivTranslate;
    this.label1 = label1;
    this.label2 = label2;
    this.layoutAiKeke = layoutAiKeke;
    this.layoutSearch = layoutSearch;
    this.linBabyBanner = linBabyBanner;
    this.rcvAssociate = rcvAssociate;
    this.rcvHistory = rcvHistory;
    this.tvBabyBanner = tvBabyBanner;
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false. A given parent only supplies layout parameters, and
    // attaching is done below, so root stays the inflated view rather than the parent that inflate
    // returns when it attaches.
    View root = inflater.inflate(R.layout.activity_home_search, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before its lookup, so when a check fails and breaks out, id still
    // holds that view's id. If several views are missing, only the first in this order is
    // reported.
    missingId: {
      id = R.id.et_search;
      // findChildViewById returns its result through a type parameter, so a view with this id but
      // another class fails with ClassCastException on assignment rather than returning null.
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flex_box;
      FlexboxLayout flexBox = ViewBindings.findChildViewById(rootView, id);
      if (flexBox == null) {
        break missingId;
      }

      id = R.id.g_history;
      Group gHistory = ViewBindings.findChildViewById(rootView, id);
      if (gHistory == null) {
        break missingId;
      }

      id = R.id.g_search;
      Group gSearch = ViewBindings.findChildViewById(rootView, id);
      if (gSearch == null) {
        break missingId;
      }

      id = R.id.indicator;
      Pager2SlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivAiKeke;
      DraggableImageView ivAiKeke = ViewBindings.findChildViewById(rootView, id);
      if (ivAiKeke == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivTranslate;
      ImageView ivTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslate == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.layoutAiKeke;
      ConstraintLayout layoutAiKeke = ViewBindings.findChildViewById(rootView, id);
      if (layoutAiKeke == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.linBabyBanner;
      LinearLayout linBabyBanner = ViewBindings.findChildViewById(rootView, id);
      if (linBabyBanner == null) {
        break missingId;
      }

      id = R.id.rcv_associate;
      RecyclerView rcvAssociate = ViewBindings.findChildViewById(rootView, id);
      if (rcvAssociate == null) {
        break missingId;
      }

      id = R.id.rcv_history;
      RecyclerView rcvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcvHistory == null) {
        break missingId;
      }

      id = R.id.tvBabyBanner;
      TextView tvBabyBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyBanner == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast requires the layout root itself
      // to be a ConstraintLayout.
      return new ActivityHomeSearchBinding((ConstraintLayout) rootView, etSearch, flexBox, gHistory,
          gSearch, indicator, ivAiKeke, ivBack, ivClear, ivTranslate, label1, label2, layoutAiKeke,
          layoutSearch, linBabyBanner, rcvAssociate, rcvHistory, tvBabyBanner, tvCancel, tvClear,
          viewPager);
    }
    // getResourceName gives the full package:type/entry name, so a missing tv_cancel is reported
    // with a name ending in id/tv_cancel rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that wants to recover from an incomplete layout
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
