/*
 * Binds an inflated LinearLayout-rooted view tree to five required descendants: a RecyclerView, a
 * SwipeRefreshLayout, a RelativeLayout, a TextView and an AppCompatImageView. inflate creates the
 * tree and forwards its root to bind. bind finds each id in order and constructs the object only
 * after all are present, so the public final fields can be used without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityCourseNineGridResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  private ActivityCourseNineGridResultBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull RelativeLayout title, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.title = title;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseNineGridResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseNineGridResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the addView below does the only attach; that path requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_course_nine_grid_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseNineGridResultBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups go in field order, recyclerView before swipe_layout; if both are missing,
    // recyclerView is reported since it is checked first.
    missingId: {
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, R.id.swipe_layout);
      if (swipeLayout == null) {
        id = R.id.swipe_layout;
        break missingId;
      }
      RelativeLayout title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      TextView titleContent = ViewBindings.findChildViewById(rootView, R.id.title_content);
      if (titleContent == null) {
        id = R.id.title_content;
        break missingId;
      }
      // titleGoback is typed AppCompatImageView, so a view at this id that is not an
      // AppCompatImageView fails the cast on assignment with ClassCastException.
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, R.id.title_goback);
      if (titleGoback == null) {
        id = R.id.title_goback;
        break missingId;
      }
      // Reached only when all five views resolved; the root cast needs a LinearLayout top view.
      return new ActivityCourseNineGridResultBinding((LinearLayout) rootView, recyclerView,
          swipeLayout, title, titleContent, titleGoback);
    }
    // The id is converted to its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
