/*
 * Binds the activity_video_search layout to typed fields for its fourteen child views and its
 * ConstraintLayout root, so callers reach them without repeated lookups. Both inflate overloads
 * inflate that layout and pass the result to bind, and bind can also be called on a view inflated
 * elsewhere. bind resolves every required ID in a fixed order. It either constructs the binding or
 * throws, naming the first absent view. All fields are final, so an instance stays tied to the
 * view tree it was bound to.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.velviria.R;
import com.evbedor.lib.widget.Pager2SlidingTabStrip;

public final class ActivityVideoSearchBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type is narrowed from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null once an instance exists, because the private constructor is
   * only called from bind after each lookup returned a view.
   */
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final FlexboxLayout flexBox;

  /**
   * gHistory and gSearch are ConstraintLayout Group helpers, so setting their visibility changes
   * the views they reference rather than a view of their own.
   */
  @NonNull
  public final Group gHistory;

  @NonNull
  public final Group gSearch;

  @NonNull
  public final Pager2SlidingTabStrip indicator;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final RecyclerView rcvHistory;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to build an instance; it stores the references as given and
   * checks nothing itself.
   */
  private ActivityVideoSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull FlexboxLayout flexBox,
      @NonNull Group gHistory, @NonNull Group gSearch, @NonNull Pager2SlidingTabStrip indicator,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivClear, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull RelativeLayout layoutSearch,
      @NonNull RecyclerView rcvHistory, @NonNull TextView tvCancel, @NonNull TextView tvClear,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flexBox = flexBox;
    this.gHistory = gHistory;
    this.gSearch = gSearch;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.label1 = label1;
    this.label2 = label2;
    this.layoutSearch = layoutSearch;
    this.rcvHistory = rcvHistory;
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
  public static ActivityVideoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the inflater returns the layout root rather than the
    // parent; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_video_search, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first absent
    // view in this order and later IDs go unchecked; e.g. if et_search and flex_box are found but
    // g_history is not, g_history is the one reported.
    missingId: {
      id = R.id.et_search;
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

      id = R.id.layout_search;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.rcv_history;
      RecyclerView rcvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcvHistory == null) {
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

      // Reached only after all fourteen lookups succeed; the cast requires the bound view to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityVideoSearchBinding((ConstraintLayout) rootView, etSearch, flexBox, gHistory,
          gSearch, indicator, ivBack, ivClear, label1, label2, layoutSearch, rcvHistory, tvCancel,
          tvClear, viewPager);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so for the example
    // above the message ends in id/g_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
