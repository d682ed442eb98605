/*
 * Binds the activity_wei_class layout: inflate builds the tree, and bind resolves six children by
 * id and stores them with the LinearLayout root in a holder whose fields never change. One child,
 * titleLayout, is wrapped in its own LayoutCommonWhiteTitleBinding, so callers reach its inner
 * views through a nested binding instead of a raw View. A missing id stops bind at that view and
 * throws with its resource name.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velviria.R;
import com.evbedor.lib.widget.Pager2SlidingTabStrip;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityWeiClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Pager2SlidingTabStrip indicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  /**
   * Holds the binding built from the titleLayout view rather than the view itself.
   */
  @NonNull
  public final LayoutCommonWhiteTitleBinding titleLayout;

  /**
   * Typed only as View, so the lookup in bind accepts any view class under this id.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityWeiClassBinding(@NonNull LinearLayout rootView,
      @NonNull Pager2SlidingTabStrip indicator, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerRefreshLayout srLayout, @NonNull LayoutCommonWhiteTitleBinding titleLayout,
      @NonNull View topStatusBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.recyclerView = recyclerView;
    this.srLayout = srLayout;
    this.titleLayout = titleLayout;
    this.topStatusBar = topStatusBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeiClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeiClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned and passed
    // to bind.
    View root = inflater.inflate(R.layout.activity_wei_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeiClassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      Pager2SlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Looked up as a plain View and null-checked here before it is handed to the nested bind.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind never receives null. Anything it throws
      // propagates at once, before top_status_bar and viewPager are looked up.
      LayoutCommonWhiteTitleBinding binding_titleLayout = LayoutCommonWhiteTitleBinding.bind(titleLayout);

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens only after every lookup and the nested bind
      // have succeeded.
      return new ActivityWeiClassBinding((LinearLayout) rootView, indicator, recyclerView, srLayout,
          binding_titleLayout, topStatusBar, viewPager);
    }
    // id still holds whichever lookup failed first, so its resource name is the one put into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
