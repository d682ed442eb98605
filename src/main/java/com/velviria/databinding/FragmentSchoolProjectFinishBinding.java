/*
 * Binds the fragment_school_project_finish layout: a LinearLayout root holding four required
 * TextViews that bind finds by id and passes to the private constructor. Both inflate overloads
 * build the tree and then call bind, so every binding goes through the same checks. A missing
 * child stops binding with an exception that names the resource id of the first view not found.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentSchoolProjectFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only by the constructor, which bind calls after all four lookups have returned non-null,
   * so these fields are never null on a built binding.
   */
  @NonNull
  public final TextView courseKekeBeans;

  @NonNull
  public final TextView courseLearningTime;

  @NonNull
  public final TextView coursePassThrough;

  @NonNull
  public final TextView tvEmpty;

  private FragmentSchoolProjectFinishBinding(@NonNull LinearLayout rootView,
      @NonNull TextView courseKekeBeans, @NonNull TextView courseLearningTime,
      @NonNull TextView coursePassThrough, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.courseKekeBeans = courseKekeBeans;
    this.courseLearningTime = courseLearningTime;
    this.coursePassThrough = coursePassThrough;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolProjectFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolProjectFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; with attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_school_project_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolProjectFinishBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view; for
    // example, if course_keke_beans is found but course_learning_time is not, the message names
    // course_learning_time.
    int id;
    // Labeled block: a failed lookup breaks to the error path below instead of returning. Lookups
    // run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.course_keke_beans;
      // The returned type is inferred from the variable, so a view with this id that is not a
      // TextView throws ClassCastException here rather than breaking.
      TextView courseKekeBeans = ViewBindings.findChildViewById(rootView, id);
      if (courseKekeBeans == null) {
        break missingId;
      }

      id = R.id.course_learning_time;
      TextView courseLearningTime = ViewBindings.findChildViewById(rootView, id);
      if (courseLearningTime == null) {
        break missingId;
      }

      id = R.id.course_pass_through;
      TextView coursePassThrough = ViewBindings.findChildViewById(rootView, id);
      if (coursePassThrough == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentSchoolProjectFinishBinding((LinearLayout) rootView, courseKekeBeans,
          courseLearningTime, coursePassThrough, tvEmpty);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
