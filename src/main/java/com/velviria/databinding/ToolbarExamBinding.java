/*
 * Wraps the toolbar_exam layout: a RelativeLayout root with six required children, namely three
 * ImageViews, a CheckedTextView, an AppCompatImageView and a Chronometer. inflate creates the tree
 * and delegates to bind. bind looks up each child in a fixed order and throws on the first one
 * that is missing, so any binding it returns has every field set to a found view.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ToolbarExamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child view: bind sets this to the root RelativeLayout, the same object as rootView.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ImageView titleAnswerSheet;

  @NonNull
  public final CheckedTextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final ImageView titleNotes;

  @NonNull
  public final ImageView titleOther;

  @NonNull
  public final Chronometer titleTimer;

  private ToolbarExamBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout title,
      @NonNull ImageView titleAnswerSheet, @NonNull CheckedTextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull ImageView titleNotes,
      @NonNull ImageView titleOther, @NonNull Chronometer titleTimer) {
    this.rootView = rootView;
    this.title = title;
    this.titleAnswerSheet = titleAnswerSheet;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.titleNotes = titleNotes;
    this.titleOther = titleOther;
    this.titleTimer = titleTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the view is attached below if requested, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarExamBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any missing id is reported.
      RelativeLayout title = (RelativeLayout) rootView;

      // Lookups run in the order written here. If title_notes and title_timer are both absent,
      // lookup stops at title_notes and the error names that view, not title_timer.
      id = R.id.title_answer_sheet;
      ImageView titleAnswerSheet = ViewBindings.findChildViewById(rootView, id);
      if (titleAnswerSheet == null) {
        break missingId;
      }

      id = R.id.title_content;
      CheckedTextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.title_notes;
      ImageView titleNotes = ViewBindings.findChildViewById(rootView, id);
      if (titleNotes == null) {
        break missingId;
      }

      id = R.id.title_other;
      ImageView titleOther = ViewBindings.findChildViewById(rootView, id);
      if (titleOther == null) {
        break missingId;
      }

      id = R.id.title_timer;
      Chronometer titleTimer = ViewBindings.findChildViewById(rootView, id);
      if (titleTimer == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as title.
      return new ToolbarExamBinding((RelativeLayout) rootView, title, titleAnswerSheet,
          titleContent, titleGoback, titleNotes, titleOther, titleTimer);
    }
    // Resolves the last id tried, which is the one that failed, to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
