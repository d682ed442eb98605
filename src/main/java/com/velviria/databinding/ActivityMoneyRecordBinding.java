/*
 * Produces a typed holder for the activity_money_record layout. The root is a LinearLayout, with a
 * PagerSlidingTabStrip, a RelativeLayout, a search ImageView, a TextView, a back-arrow
 * AppCompatImageView, a plain View and a ViewPager as required children. inflate builds the tree
 * and forwards it to bind, which resolves the seven children by id in a fixed order. A missing
 * child ends bind with a NullPointerException naming it. Otherwise bind returns an instance whose
 * final fields are all set.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public final class ActivityMoneyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final RelativeLayout lewanCommonTitle;

  @NonNull
  public final ImageView menuSearch;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after every child has passed its null check.
   */
  private ActivityMoneyRecordBinding(@NonNull LinearLayout rootView,
      @NonNull PagerSlidingTabStrip indicator, @NonNull RelativeLayout lewanCommonTitle,
      @NonNull ImageView menuSearch, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull View topStatusBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.lewanCommonTitle = lewanCommonTitle;
    this.menuSearch = menuSearch;
    this.titleContent = titleContent;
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
  public static ActivityMoneyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoneyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; attachToParent is honoured
    // afterwards by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_money_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoneyRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups break out of this block on the first null, leaving id pointing at that view. Views
    // checked later are never searched, so one failure hides any others.
    missingId: {
      id = R.id.indicator;
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The RelativeLayout and the text and image views are all found from the root in the same
      // way; nesting does not change how they are looked up.
      id = R.id.lewan_common_title;
      RelativeLayout lewanCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lewanCommonTitle == null) {
        break missingId;
      }

      id = R.id.menu_search;
      ImageView menuSearch = ViewBindings.findChildViewById(rootView, id);
      if (menuSearch == null) {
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

      id = R.id.topStatusBar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Last lookup: reaching the constructor means all seven ids were found.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast, not found by id, so bind fails with ClassCastException if it is given a
      // view that is not a LinearLayout.
      return new ActivityMoneyRecordBinding((LinearLayout) rootView, indicator, lewanCommonTitle,
          menuSearch, titleContent, titleGoback, topStatusBar, viewPager);
    }
    // Only a break reaches here, and the resource name of the failing id is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
