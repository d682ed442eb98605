/*
 * Binds the activity_dict_download layout, a LinearLayout root, to seven child views: a
 * Pager2SlidingTabStrip, a ViewPager2, a RelativeLayout, two AppCompatImageViews and two
 * TextViews. Construction always goes inflate, then bind, then the private constructor. bind stops
 * at the first absent id and throws a NullPointerException naming it, so callers never receive a
 * partly filled binding.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velviria.R;
import com.evbedor.lib.widget.Pager2SlidingTabStrip;

public final class ActivityDictDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * indicator and viewPager are bound as separate references; nothing here links the strip to the
   * pager.
   */
  @NonNull
  public final Pager2SlidingTabStrip indicator;

  @NonNull
  public final RelativeLayout lewanCommonTitle;

  @NonNull
  public final AppCompatImageView menuSearch;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter order must mirror the call in bind. The two AppCompatImageViews and the two
   * TextViews can be swapped without a compile error.
   */
  private ActivityDictDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull Pager2SlidingTabStrip indicator, @NonNull RelativeLayout lewanCommonTitle,
      @NonNull AppCompatImageView menuSearch, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull TextView tvTip,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.lewanCommonTitle = lewanCommonTitle;
    this.menuSearch = menuSearch;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.tvTip = tvTip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDictDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDictDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. When attachment is requested, addView below does
    // it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dict_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDictDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Field names are camelCase forms of the ids, which mix snake_case (lewan_common_title,
    // menu_search) and camelCase (tvTip, viewPager). If menu_search were absent, id would hold
    // R.id.menu_search when the block is left, and that name would reach the exception.
    missingId: {
      id = R.id.indicator;
      Pager2SlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.lewan_common_title;
      // title_content and title_goback are looked up from the root, not from lewanCommonTitle, so
      // they are found wherever they sit below the root.
      RelativeLayout lewanCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lewanCommonTitle == null) {
        break missingId;
      }

      id = R.id.menu_search;
      AppCompatImageView menuSearch = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ActivityDictDownloadBinding((LinearLayout) rootView, indicator, lewanCommonTitle,
          menuSearch, titleContent, titleGoback, tvTip, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
