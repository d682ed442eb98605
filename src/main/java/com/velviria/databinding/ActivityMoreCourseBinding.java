/*
 * Binds the activity_more_course layout to typed fields. The root is a LinearLayout; six children
 * are required: a search ImageView, a PagerSlidingTabStrip, a back-arrow AppCompatImageView, a
 * plain View, a TextView and a ViewPager. The inflate overloads create the tree and call bind,
 * which resolves each child by id in a fixed order. bind throws a NullPointerException naming the
 * first id it cannot find, and otherwise builds the immutable holder.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public final class ActivityMoreCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final PagerSlidingTabStrip slidingLayout;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * Unlike the other status-bar fields, this one is filled from R.id.top_status_bar, so a layout
   * that uses the topStatusBar id fails to bind here.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMoreCourseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch,
      @NonNull PagerSlidingTabStrip slidingLayout, @NonNull AppCompatImageView titleGoback,
      @NonNull View topStatusBar, @NonNull TextView tvLevel, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.slidingLayout = slidingLayout;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
    this.tvLevel = tvLevel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the LinearLayout root itself; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_more_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreCourseBinding bind(@NonNull View rootView) {
    int id;
    // id always carries the id currently being searched, so a null result breaks here with the
    // right name available for the exception.
    missingId: {
      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      // The tab strip is found under sliding_layout even though its field is named slidingLayout;
      // the field name follows the id, not the view's class.
      PagerSlidingTabStrip slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast requires the bound root to be a LinearLayout.
      return new ActivityMoreCourseBinding((LinearLayout) rootView, ivSearch, slidingLayout,
          titleGoback, topStatusBar, tvLevel, viewPager);
    }
    // For example, if tvLevel is absent but the views before it were found, id is R.id.tvLevel and
    // the message ends in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
