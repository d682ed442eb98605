/*
 * Holds the views of the progressbar_item layout: a LinearLayout root, one ProgressBar and six
 * TextViews. Callers inflate the layout, optionally into a parent, or bind an existing root. Both
 * routes run the same seven lookups, and an instance exists only if all of them find a view.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ProgressbarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvArticle;

  @NonNull
  public final TextView tvCancer;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvProgram;

  @NonNull
  public final TextView tvWord;

  /**
   * Private, so only bind calls it, after each argument has been null-checked.
   */
  private ProgressbarItemBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvArticle, @NonNull TextView tvCancer,
      @NonNull TextView tvCourse, @NonNull TextView tvHistory, @NonNull TextView tvProgram,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvArticle = tvArticle;
    this.tvCancer = tvCancer;
    this.tvCourse = tvCourse;
    this.tvHistory = tvHistory;
    this.tvProgram = tvProgram;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressbarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent without attaching gives the root layout parameters from parent while the
   * inflater still returns the root itself; had the inflater attached it, the return value would
   * be parent. When attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ProgressbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progressbar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressbarItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The seven ids are checked in a fixed order and only the first absent one is reported: with
    // tv_history missing, id stays R.id.tv_history, and tv_program and tv_word are skipped.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_article;
      TextView tvArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticle == null) {
        break missingId;
      }

      id = R.id.tv_cancer;
      TextView tvCancer = ViewBindings.findChildViewById(rootView, id);
      if (tvCancer == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_program;
      TextView tvProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvProgram == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // A root other than a LinearLayout fails this cast with ClassCastException.
      return new ProgressbarItemBinding((LinearLayout) rootView, progressBar, tvArticle, tvCancer,
          tvCourse, tvHistory, tvProgram, tvWord);
    }
    // getResourceName maps the int id to its full name, for example one ending in id/tv_history,
    // and the exception message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
