/*
 * Binds fragment_search_result: a LinearLayout root holding a PagerSlidingTabStrip and a
 * ViewPager, both required. inflate builds the tree and calls bind, which finds the two views by
 * id and returns a binding holding them. If either is absent it throws, naming the first one
 * missing.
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

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id indicator; its type comes from a library outside the Android framework, so
   * the layout must use that class.
   */
  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final ViewPager searchVpSearchResult;

  private FragmentSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull PagerSlidingTabStrip indicator, @NonNull ViewPager searchVpSearchResult) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.searchVpSearchResult = searchVpSearchResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; if indicator is found but search_vp_searchResult is not,
    // the message names search_vp_searchResult.
    int id;
    // The indicator is checked first, so when both views are missing only indicator is reported.
    missingId: {
      id = R.id.indicator;
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.search_vp_searchResult;
      // A view with this id that is not a ViewPager causes ClassCastException here.
      ViewPager searchVpSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchVpSearchResult == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded; the root must be a LinearLayout for the cast.
      return new FragmentSearchResultBinding((LinearLayout) rootView, indicator,
          searchVpSearchResult);
    }
    // Converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
