/*
 * Gives typed access to the views of R.layout.fragment_recommend under a RelativeLayout root.
 * inflate produces the tree, optionally adds it to a parent, and calls bind; bind resolves eight
 * required child views in a fixed order and hands them to the private constructor. If any is
 * absent, bind throws with the resource name of the first one missing instead of returning.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout articlePagerLayoutAddMore;

  @NonNull
  public final LinearLayout articlePagerLayoutAddMoreContainer;

  @NonNull
  public final TextView downloadAll;

  @NonNull
  public final ImageView ivMoreColumns;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  @NonNull
  public final ViewPager vpContent;

  private FragmentRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout articlePagerLayoutAddMore,
      @NonNull LinearLayout articlePagerLayoutAddMoreContainer, @NonNull TextView downloadAll,
      @NonNull ImageView ivMoreColumns, @NonNull LinearLayout llTabs,
      @NonNull ProgressBar progressBar, @NonNull PagerSlidingTabStrip tabs,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.articlePagerLayoutAddMore = articlePagerLayoutAddMore;
    this.articlePagerLayoutAddMoreContainer = articlePagerLayoutAddMoreContainer;
    this.downloadAll = downloadAll;
    this.ivMoreColumns = ivMoreColumns;
    this.llTabs = llTabs;
    this.progressBar = progressBar;
    this.tabs = tabs;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so the root
    // is left without them until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    // Requires a non-null parent: with attachToParent true and parent null, addView is called on
    // null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Each found view is a local of this block, visible only inside it; the return at its end is
    // reached only after all eight checks pass.
    missingId: {
      id = R.id.articlePager_layout_addMore;
      LinearLayout articlePagerLayoutAddMore = ViewBindings.findChildViewById(rootView, id);
      if (articlePagerLayoutAddMore == null) {
        break missingId;
      }

      id = R.id.articlePager_layout_addMore_container;
      LinearLayout articlePagerLayoutAddMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (articlePagerLayoutAddMoreContainer == null) {
        break missingId;
      }

      id = R.id.download_all;
      TextView downloadAll = ViewBindings.findChildViewById(rootView, id);
      if (downloadAll == null) {
        break missingId;
      }

      id = R.id.iv_more_columns;
      ImageView ivMoreColumns = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreColumns == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabs;
      // Typed lookup: a view with id tabs that is not a PagerSlidingTabStrip fails at this
      // assignment with ClassCastException, not with the NullPointerException below.
      PagerSlidingTabStrip tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Argument order matches the constructor; the root cast needs the layout's top element to be
      // a RelativeLayout.
      return new FragmentRecommendBinding((RelativeLayout) rootView, articlePagerLayoutAddMore,
          articlePagerLayoutAddMoreContainer, downloadAll, ivMoreColumns, llTabs, progressBar, tabs,
          vpContent);
    }
    // With download_all and vp_content both absent, the break happens at download_all first, so
    // only the name ending id/download_all appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
