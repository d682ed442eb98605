/*
 * Binds the activity_bought_courses layout, whose views include a tab strip from another library
 * and an androidx ViewPager. inflate creates the view tree and hands its root to bind. bind looks
 * up six required children by ID in a fixed order and builds the immutable binding only if all are
 * present, otherwise throwing with the first missing ID's name.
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
import androidx.viewpager.widget.ViewPager;

import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public final class ActivityBoughtCoursesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Widget from another library package; a view of a different class under this ID fails with
     * ClassCastException during bind rather than being reported as missing.
     */
    @NonNull
    public final PagerSlidingTabStrip indicator;

    @NonNull
    public final RelativeLayout lewanCommonTitle;

    @NonNull
    public final TextView titleContent;

    @NonNull
    public final AppCompatImageView titleGoback;

    @NonNull
    public final TextView tvRight;

    /**
     * Resolved by the ID named viewPager, in camel case, not a snake_case name.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so each instance comes from bind and holds six non-null views and the root.
     */
    private ActivityBoughtCoursesBinding(@NonNull LinearLayout rootView,
            @NonNull PagerSlidingTabStrip indicator, @NonNull RelativeLayout lewanCommonTitle,
            @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback,
            @NonNull TextView tvRight, @NonNull ViewPager viewPager) {
      this.rootView = rootView;
      this.indicator = indicator;
      this.lewanCommonTitle = lewanCommonTitle;
      this.titleContent = titleContent;
      this.titleGoback = titleGoback;
      this.tvRight = tvRight;
      this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    /**
     * Inflates with no parent and no attachment, leaving the root detached and without
     * parent-derived layout params.
     */
    @NonNull
    public static ActivityBoughtCoursesBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBoughtCoursesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so the inflater returns the layout root instead of parent, which
      // bind requires.
      View root = inflater.inflate(R.layout.activity_bought_courses, parent, false);
      // parent must be non-null here, because addView is called on it.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityBoughtCoursesBinding bind(@NonNull View rootView) {
      // Stops at the first missing view and reports its resource name.
      int id;
      // The first null lookup breaks out with id holding its ID, so the throw below names exactly
      // one missing view.
      missingId: {
        id = R.id.indicator;
        PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
        if (indicator == null) {
          break missingId;
        }

        id = R.id.lewan_common_title;
        RelativeLayout lewanCommonTitle = ViewBindings.findChildViewById(rootView, id);
        if (lewanCommonTitle == null) {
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

        // Example: if the first four views are found but tv_right is not, id remains
        // R.id.tv_right, viewPager is never looked up, and the message ends in id/tv_right.
        id = R.id.tv_right;
        TextView tvRight = ViewBindings.findChildViewById(rootView, id);
        if (tvRight == null) {
          break missingId;
        }

        id = R.id.viewPager;
        ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
          break missingId;
        }

        // Reached only when all six lookups succeeded; the root cast to LinearLayout happens here.
        return new ActivityBoughtCoursesBinding((LinearLayout) rootView, indicator,
            lewanCommonTitle, titleContent, titleGoback, tvRight, viewPager);
      }
      // getResourceName gives the failed ID as a package:type/entry string for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
