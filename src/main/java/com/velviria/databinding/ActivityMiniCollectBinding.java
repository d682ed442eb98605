/*
 * Builds a typed holder for the activity_mini_collect layout: a LinearLayout root with a
 * PagerSlidingTabStrip, a search ImageView, a back-arrow AppCompatImageView, a plain View and a
 * ViewPager. inflate creates the tree and hands it to bind, which looks up the five children in a
 * fixed order. bind stops at the first one it cannot find and throws a NullPointerException that
 * names it. The private constructor runs only after every lookup has succeeded, so no field of a
 * returned object is ever null.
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
import androidx.viewpager.widget.ViewPager;

import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public final class ActivityMiniCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final ImageView menuSearch;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMiniCollectBinding(@NonNull LinearLayout rootView,
      @NonNull PagerSlidingTabStrip indicator, @NonNull ImageView menuSearch,
      @NonNull AppCompatImageView titleGoback, @NonNull View topStatusBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.menuSearch = menuSearch;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiniCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiniCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout parameters, while the
    // return value stays the layout's own root; the manual addView afterwards performs the attach.
    View root = inflater.inflate(R.layout.activity_mini_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiniCollectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, and a failed lookup breaks out with that id
    // still set; later lookups are never attempted, so a layout missing both indicator and
    // viewPager reports only indicator.
    missingId: {
      id = R.id.indicator;
      // The result is cast to the declared type at assignment, so a view found under this id but
      // of another class throws ClassCastException instead of the missing-id exception.
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.menu_search;
      ImageView menuSearch = ViewBindings.findChildViewById(rootView, id);
      if (menuSearch == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.topStatusBar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root itself is not searched by id; it is simply cast, so bind must be given a
      // LinearLayout or the cast fails.
      return new ActivityMiniCollectBinding((LinearLayout) rootView, indicator, menuSearch,
          titleGoback, topStatusBar, viewPager);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
