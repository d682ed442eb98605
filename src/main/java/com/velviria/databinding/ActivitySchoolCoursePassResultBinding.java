/*
 * Binds the activity_school_course_pass_result layout to nine typed view references under a
 * LinearLayout root. The inflate overloads build the tree and call bind. bind finds each child by
 * id in a fixed sequence and throws at the first absent one; only a complete set reaches the
 * private constructor. The fields are final and set once, so an instance keeps no changing state.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivitySchoolCoursePassResultBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RelativeLayout bottomToolBarLayout;

  public final TextView passSummary;

  public final RelativeLayout title;

  public final TextView titleContent;

  public final AppCompatImageView titleGoback;

  public final View topStatusBar;

  public final TextView tvNext;

  public final TextView tvRanking;

  public final TextView tvRepeat;

  /**
   * Only bind calls this, after all nine lookups succeeded, so each public field holds a non-null
   * view.
   */
  private ActivitySchoolCoursePassResultBinding(LinearLayout rootView,
      RelativeLayout bottomToolBarLayout, TextView passSummary, RelativeLayout title,
      TextView titleContent, AppCompatImageView titleGoback, View topStatusBar, TextView tvNext,
      TextView tvRanking, TextView tvRepeat) {
    this.rootView = rootView;
    this.bottomToolBarLayout = bottomToolBarLayout;
    this.passSummary = passSummary;
    this.title = title;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
    this.tvNext = tvNext;
    this.tvRanking = tvRanking;
    this.tvRepeat = tvRepeat;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySchoolCoursePassResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySchoolCoursePassResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root; the optional addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.activity_school_course_pass_result, parent, false);
    // Calling with attachToParent true and a null parent fails with NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySchoolCoursePassResultBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // The sequence starts with bottomToolBarLayout; the first absent id in this order becomes
      // the one named in the exception.
      id = R.id.bottomToolBarLayout;
      RelativeLayout bottomToolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolBarLayout == null) {
        break missingId;
      }

      id = R.id.pass_summary;
      TextView passSummary = ViewBindings.findChildViewById(rootView, id);
      if (passSummary == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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
      // Declared as plain View, so the view with this id may be of any class; typed lookups throw
      // ClassCastException on a class mismatch.
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every child
      // lookup has already succeeded.
      return new ActivitySchoolCoursePassResultBinding((LinearLayout) rootView, bottomToolBarLayout,
          passSummary, title, titleContent, titleGoback, topStatusBar, tvNext, tvRanking, tvRepeat);
    }
    // Converts the stored int id into its package:type/entry resource name. For example, if
    // tv_ranking alone were absent, id would hold R.id.tv_ranking here and the message would end
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
