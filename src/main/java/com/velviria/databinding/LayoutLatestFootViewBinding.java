/*
 * Holds typed references to the two text views of the layout_latest_foot_view layout under its
 * LinearLayout root. The inflate overloads inflate the layout and pass it to bind. bind finds each
 * view by ID in order and either returns a new holder or throws, naming the first ID that is
 * absent.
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

public final class LayoutLatestFootViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeLatestSort;

  @NonNull
  public final TextView changeStudyDifficulty;

  private LayoutLatestFootViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeLatestSort, @NonNull TextView changeStudyDifficulty) {
    this.rootView = rootView;
    this.changeLatestSort = changeLatestSort;
    this.changeStudyDifficulty = changeStudyDifficulty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLatestFootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLatestFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens on the next line, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_latest_foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLatestFootViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path with id still set to
    // that view; for example, a missing change_study_difficulty leaves id as
    // R.id.change_study_difficulty after change_latest_sort was found.
    missingId: {
      id = R.id.change_latest_sort;
      TextView changeLatestSort = ViewBindings.findChildViewById(rootView, id);
      if (changeLatestSort == null) {
        break missingId;
      }

      id = R.id.change_study_difficulty;
      TextView changeStudyDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (changeStudyDifficulty == null) {
        break missingId;
      }

      return new LayoutLatestFootViewBinding((LinearLayout) rootView, changeLatestSort,
          changeStudyDifficulty);
    }
    // Reached only by a break, so the thrown message always names a view this layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
