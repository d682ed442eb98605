/*
 * Holds the views of activity_morning_reading_list: a back button, a Pager2SlidingTabStrip
 * indicator and a ViewPager2 under a LinearLayout root. inflate inflates without attaching, adds
 * the root to the parent when asked, then calls bind. bind finds the three children by id in order
 * and throws NullPointerException naming the first id it cannot find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evbedor.lib.widget.Pager2SlidingTabStrip;
import com.velviria.R;

/**
 * Views of layout activity_morning_reading_list.
 */
public final class ActivityMorningReadingListBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout unchecked, so another root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Pager2SlidingTabStrip indicator;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMorningReadingListBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull Pager2SlidingTabStrip indicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMorningReadingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null for parent.addView to work.
   */
  @NonNull
  public static ActivityMorningReadingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned and then added explicitly below.
    View root = inflater.inflate(R.layout.activity_morning_reading_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMorningReadingListBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id set to that view's id, so construction is skipped.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.indicator;
      Pager2SlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMorningReadingListBinding((LinearLayout) rootView, btnBack, indicator, viewPager);
    }
    // The resource name of the unmatched id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
