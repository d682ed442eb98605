/*
 * Holds direct references to the views of the activity_course_spoken_practice layout, so callers
 * read fields instead of repeating ID lookups. Either inflate builds the layout and passes its
 * root to bind, or a caller binds a root it already has. bind looks up six required views by ID in
 * a fixed order and builds the object only when every one is found; otherwise it throws.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velviria.R;

public final class ActivityCourseSpokenPracticeBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so the layout's top element must be one or a
   * ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView ctvPlay;

  @NonNull
  public final FloatingActionButton fabChange;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after each view has been checked against null.
   */
  private ActivityCourseSpokenPracticeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView ctvPlay, @NonNull FloatingActionButton fabChange,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvNext, @NonNull TextView tvPrevious,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ctvPlay = ctvPlay;
    this.fabChange = fabChange;
    this.recyclerview = recyclerview;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseSpokenPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is attached nowhere and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseSpokenPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflation only uses parent to build the root's layout params. Attaching,
    // when asked, happens next through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_spoken_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseSpokenPracticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ctv_play;
      CheckedTextView ctvPlay = ViewBindings.findChildViewById(rootView, id);
      if (ctvPlay == null) {
        break missingId;
      }

      id = R.id.fab_change;
      FloatingActionButton fabChange = ViewBindings.findChildViewById(rootView, id);
      if (fabChange == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views.
      return new ActivityCourseSpokenPracticeBinding((LinearLayout) rootView, ctvPlay, fabChange,
          recyclerview, tvNext, tvPrevious, tvTitle);
    }
    // id still holds the ID that failed. If ctv_play is found but fab_change is not, the message
    // ends with fab_change's name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
