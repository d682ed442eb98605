/*
 * Binds the activity_course_study_word layout, which needs just two views under a LinearLayout
 * root: a FrameLayout container and a NumberProgressBar. inflate builds the tree and passes it to
 * bind, which finds both IDs or throws a NullPointerException naming the first one missing.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.NumberProgressBar;
import com.velviria.R;

public final class ActivityCourseStudyWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NumberProgressBar numberProgressBar;

  private ActivityCourseStudyWordBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull NumberProgressBar numberProgressBar) {
    this.rootView = rootView;
    this.container = container;
    this.numberProgressBar = numberProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseStudyWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseStudyWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value for bind, even when a parent is
    // given.
    View root = inflater.inflate(R.layout.activity_course_study_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseStudyWordBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // container is checked before number_progress_bar, so a root lacking both reports container.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.number_progress_bar;
      NumberProgressBar numberProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (numberProgressBar == null) {
        break missingId;
      }

      // Both lookups returned views; the root must be a LinearLayout for this cast.
      return new ActivityCourseStudyWordBinding((LinearLayout) rootView, container,
          numberProgressBar);
    }
    // Names the missing view in package:id/name form; for example, the message ends in
    // id/number_progress_bar when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
