/*
 * Binds the item_school_project_finish layout, whose root is a RelativeLayout, to four TextViews:
 * student, time, title and userKekeBeans. Callers get a holder either from inflate, which creates
 * the views and then binds them, or by passing an existing root to bind. Every field is final and
 * set once in the private constructor, so a holder always points at the same views.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemSchoolProjectFinishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView projectStudent;

  @NonNull
  public final TextView projectTime;

  @NonNull
  public final TextView projectTitle;

  @NonNull
  public final TextView userKekeBeans;

  private ItemSchoolProjectFinishBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView projectStudent, @NonNull TextView projectTime,
      @NonNull TextView projectTitle, @NonNull TextView userKekeBeans) {
    this.rootView = rootView;
    this.projectStudent = projectStudent;
    this.projectTime = projectTime;
    this.projectTitle = projectTitle;
    this.userKekeBeans = userKekeBeans;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolProjectFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the new root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolProjectFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_school_project_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolProjectFinishBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Checks run student, time, title, userKekeBeans. For example, if only user_keke_beans is
    // absent, the first three succeed and the exception names user_keke_beans.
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

      id = R.id.user_keke_beans;
      TextView userKekeBeans = ViewBindings.findChildViewById(rootView, id);
      if (userKekeBeans == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root must be a RelativeLayout or
      // the cast fails.
      return new ItemSchoolProjectFinishBinding((RelativeLayout) rootView, projectStudent,
          projectTime, projectTitle, userKekeBeans);
    }
    // The exception is a NullPointerException carrying the resource name, and it is thrown before
    // any holder exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
