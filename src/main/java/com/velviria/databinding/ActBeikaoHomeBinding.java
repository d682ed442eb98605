/*
 * Holds typed references to the views of layout act_beikao_home, with a LinearLayout root, a tab
 * strip and a ViewPager2. inflate builds the layout and hands its root to bind, which resolves
 * five child views in a fixed order. A missing view ends bind with an exception, so every field of
 * a returned instance is set.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evbedor.lib.widget.Pager2SlidingTabStrip;
import com.velviria.R;

/**
 * Views of layout act_beikao_home.
 */
public final class ActBeikaoHomeBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final Pager2SlidingTabStrip indicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; only bind calls it, after all five views are found.
   */
  private ActBeikaoHomeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull ImageView ivSearch, @NonNull ImageView ivMore, @NonNull Pager2SlidingTabStrip indicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ivMore = ivMore;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBeikaoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBeikaoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, using parent only to build the root's layout params.
    View root = inflater.inflate(R.layout.act_beikao_home, parent, false);
    // When attachToParent is true, parent has to be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBeikaoHomeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out here with id still holding the id that failed.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.indicator;
      Pager2SlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // This layout's pager id is view_pager, not the viewPager2 id used by the home2 and
      // follow-reading layouts.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActBeikaoHomeBinding((LinearLayout) rootView, ivBack, ivSearch, ivMore, indicator, viewPager);
    }
    // The exception names the first view not found, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
