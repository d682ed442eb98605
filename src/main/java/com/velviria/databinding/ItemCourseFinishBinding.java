/*
 * Holds typed references to the five named views of the item_course_finish layout under a
 * RelativeLayout root: four TextViews and a RatingBar. The inflate overloads build the view tree
 * and pass it to bind. bind creates a binding only after finding every view; otherwise it throws,
 * naming the missing id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemCourseFinishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView projectStudent;

  @NonNull
  public final TextView projectTime;

  @NonNull
  public final TextView projectTitle;

  /**
   * This is the only child that is not a TextView, and its id is ratingBar.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView userKekeBeans;

  /**
   * The constructor is private and receives only views that bind has already found to be non-null.
   */
  private ItemCourseFinishBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView projectStudent, @NonNull TextView projectTime,
      @NonNull TextView projectTitle, @NonNull RatingBar ratingBar,
      @NonNull TextView userKekeBeans) {
    this.rootView = rootView;
    this.projectStudent = projectStudent;
    this.projectTime = projectTime;
    this.projectTitle = projectTitle;
    this.ratingBar = ratingBar;
    this.userKekeBeans = userKekeBeans;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root while still using
    // the parent for LayoutParams. Attaching follows by hand and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseFinishBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order project_student, project_time, project_title, ratingBar,
    // user_keke_beans. A break on the first null skips the return and reaches the throw.
    missingId: {
      id = R.id.project_student;
      TextView projectStudent = ViewBindings.findChildViewById(rootView, id);
      if (projectStudent == null) {
        break missingId;
      }

      id = R.id.project_time;
      TextView projectTime = ViewBindings.findChildViewById(rootView, id);
      if (projectTime == null) {
        break missingId;
      }

      id = R.id.project_title;
      TextView projectTitle = ViewBindings.findChildViewById(rootView, id);
      if (projectTitle == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.user_keke_beans;
      TextView userKekeBeans = ViewBindings.findChildViewById(rootView, id);
      if (userKekeBeans == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new ItemCourseFinishBinding((RelativeLayout) rootView, projectStudent, projectTime,
          projectTitle, ratingBar, userKekeBeans);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
