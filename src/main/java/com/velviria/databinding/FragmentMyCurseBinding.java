/*
 * Binds the fragment_my_curse layout to typed final fields under a LinearLayout root: a tab strip,
 * image views, an AudioStateImageView, plain views, relative layouts and a ViewPager2. The inflate
 * overloads inflate the layout and pass its root to bind. bind resolves the children by id in a
 * fixed order and throws on the first one it cannot find. One field, mainContent, is not a child
 * at all but the root itself, so mainContent and getRoot return the same object.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quaviza.widget.HomePager2SlidingTabStrip;
import com.quaviza.widget.audio.AudioStateImageView;
import com.velviria.R;

public final class FragmentMyCurseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomePager2SlidingTabStrip indicator;

  @NonNull
  public final AppCompatImageView ivMove;

  @NonNull
  public final AudioStateImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivTask;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final View redDot;

  @NonNull
  public final RelativeLayout rlTask;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the sole way to build an instance; it supplies rootView twice, once as the
   * root and once as mainContent.
   */
  private FragmentMyCurseBinding(@NonNull LinearLayout rootView,
      @NonNull HomePager2SlidingTabStrip indicator, @NonNull AppCompatImageView ivMove,
      @NonNull AudioStateImageView ivPlay, @NonNull AppCompatImageView ivTask,
      @NonNull LinearLayout mainContent, @NonNull View redDot, @NonNull RelativeLayout rlTask,
      @NonNull RelativeLayout titleLayout, @NonNull View topStatusBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivMove = ivMove;
    this.ivPlay = ivPlay;
    this.ivTask = ivTask;
    this.mainContent = mainContent;
    this.redDot = redDot;
    this.rlTask = rlTask;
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
  public static FragmentMyCurseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCurseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching lets the inflater return the layout root that bind expects; attaching is done
    // by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_curse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCurseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // id is overwritten before each lookup, so when a lookup returns null the break carries that
    // view's id to the error below; lookups after the first miss are skipped.
    missingId: {
      id = R.id.indicator;
      HomePager2SlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_move;
      AppCompatImageView ivMove = ViewBindings.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AudioStateImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivTask;
      AppCompatImageView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      // mainContent needs no lookup because it is the root view itself. The cast runs after the
      // first four lookups, so a root that is not a LinearLayout throws ClassCastException here
      // before redDot and the later views are checked.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.redDot;
      // Typed as a plain View, so any view type under this id is accepted.
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.rlTask;
      RelativeLayout rlTask = ViewBindings.findChildViewById(rootView, id);
      if (rlTask == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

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

      // The same rootView reference fills both rootView and mainContent.
      return new FragmentMyCurseBinding((LinearLayout) rootView, indicator, ivMove, ivPlay, ivTask,
          mainContent, redDot, rlTask, titleLayout, topStatusBar, viewPager);
    }
    // getResourceName gives the package:type/entry name, so a missing top_status_bar produces a
    // message ending in id/top_status_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
