/*
 * Binds the fragment_video_home layout, whose LinearLayout root holds a PagerSlidingTabStrip and a
 * ViewPager. Both inflate overloads end in bind, which looks up sliding_layout and then viewPager
 * and builds the instance. If either is absent, bind stops at the first missing one and throws,
 * naming its resource. The root is exposed twice, through getRoot and through layoutCoordinator.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public final class FragmentVideoHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCoordinator;

  @NonNull
  public final PagerSlidingTabStrip slidingLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentVideoHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCoordinator, @NonNull PagerSlidingTabStrip slidingLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutCoordinator = layoutCoordinator;
    this.slidingLayout = slidingLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_home, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    // Attaching happens after inflation, so bind still receives the inflated root rather than the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoHomeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // layoutCoordinator is the root itself, taken by a cast rather than a lookup. A root that is
      // not a LinearLayout throws ClassCastException here, before any child is searched for.
      LinearLayout layoutCoordinator = (LinearLayout) rootView;

      id = R.id.sliding_layout;
      PagerSlidingTabStrip slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentVideoHomeBinding((LinearLayout) rootView, layoutCoordinator, slidingLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
