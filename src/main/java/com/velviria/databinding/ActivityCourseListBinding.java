/*
 * Binds an inflated LinearLayout-rooted view tree to five required descendants, one of them of the
 * PullToRecyclerView type from a separate widget package. bind does all the checking and lookup.
 * The inflate overloads only produce a root and forward it, and the private constructor stores
 * what bind found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.design.PullToRecyclerView;
import com.velviria.R;

public final class ActivityCourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout lewanCommonTitle;

  @NonNull
  public final ImageView menuMore;

  @NonNull
  public final PullToRecyclerView recyclerView;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final ImageView titleGoback;

  private ActivityCourseListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout lewanCommonTitle, @NonNull ImageView menuMore,
      @NonNull PullToRecyclerView recyclerView, @NonNull TextView titleContent,
      @NonNull ImageView titleGoback) {
    this.rootView = rootView;
    this.lewanCommonTitle = lewanCommonTitle;
    this.menuMore = menuMore;
    this.recyclerView = recyclerView;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, the same object the inflater produced or the
    // caller passed in.
    return rootView;
  }

  @NonNull
  public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so that a true attachToParent adds the root exactly
    // once, below; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups follow the field order and the first null wins: with menu_more and title_content
    // both absent, menu_more is named because it is checked second and title_content fourth.
    missingId: {
      RelativeLayout lewanCommonTitle = ViewBindings.findChildViewById(rootView, R.id.lewan_common_title);
      if (lewanCommonTitle == null) {
        id = R.id.lewan_common_title;
        break missingId;
      }
      ImageView menuMore = ViewBindings.findChildViewById(rootView, R.id.menu_more);
      if (menuMore == null) {
        id = R.id.menu_more;
        break missingId;
      }
      // The generic result is cast to the declared local type on assignment, so a view with this
      // id of another class throws ClassCastException rather than reaching the null check.
      PullToRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }
      TextView titleContent = ViewBindings.findChildViewById(rootView, R.id.title_content);
      if (titleContent == null) {
        id = R.id.title_content;
        break missingId;
      }
      ImageView titleGoback = ViewBindings.findChildViewById(rootView, R.id.title_goback);
      if (titleGoback == null) {
        id = R.id.title_goback;
        break missingId;
      }
      return new ActivityCourseListBinding((LinearLayout) rootView, lewanCommonTitle, menuMore,
          recyclerView, titleContent, titleGoback);
    }
    // Reached only through a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
