/*
 * Binds the item_syllabus layout, whose root is a ConstraintLayout, to three typed children: a
 * ProgressBar and two TextViews. inflate always creates the view tree detached, adds it to the
 * parent only on request, and then passes it to bind. bind looks up progress, tvMeaning and
 * tvPercent in that order. It returns a binding only when all three exist, and otherwise throws a
 * NullPointerException with the missing id's resource name.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemSyllabusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvPercent;

  private ItemSyllabusBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progress,
      @NonNull TextView tvMeaning, @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvMeaning = tvMeaning;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSyllabusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyllabusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the inflated root. When attachToParent
    // is true, the next line adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_syllabus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyllabusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id tracks the lookup in progress. If progress is found but tvMeaning is not, the block
      // exits with id equal to R.id.tvMeaning.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvMeaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // Runs only when no lookup broke out. The cast requires the bound view to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ItemSyllabusBinding((ConstraintLayout) rootView, progress, tvMeaning, tvPercent);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
