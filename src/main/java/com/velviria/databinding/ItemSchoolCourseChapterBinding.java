/*
 * Binds the item_school_course_chapter layout, a RelativeLayout with ten child views for a chapter
 * row, to typed final fields. The fields include an action layout, text views, two checked text
 * views and a progress bar. inflate creates the tree and optionally attaches it, then delegates to
 * bind. bind resolves the ten ids in fixed order and constructs the binding only if each one is
 * found. On the first absent id it throws with that id's name.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemSchoolCourseChapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView chapterBeans;

  /**
   * AppCompatCheckedTextView, while chapterStudy below is a plain CheckedTextView; the layout must
   * declare compatible classes for each lookup's inferred cast to work.
   */
  @NonNull
  public final AppCompatCheckedTextView chapterDown;

  @NonNull
  public final TextView chapterLen;

  @NonNull
  public final TextView chapterSize;

  @NonNull
  public final TextView chapterStudent;

  @NonNull
  public final CheckedTextView chapterStudy;

  @NonNull
  public final TextView chapterTime;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final ProgressBar progressBar;

  private ItemSchoolCourseChapterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull TextView chapterBeans,
      @NonNull AppCompatCheckedTextView chapterDown, @NonNull TextView chapterLen,
      @NonNull TextView chapterSize, @NonNull TextView chapterStudent,
      @NonNull CheckedTextView chapterStudy, @NonNull TextView chapterTime,
      @NonNull TextView chapterTitle, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.chapterBeans = chapterBeans;
    this.chapterDown = chapterDown;
    this.chapterLen = chapterLen;
    this.chapterSize = chapterSize;
    this.chapterStudent = chapterStudent;
    this.chapterStudy = chapterStudy;
    this.chapterTime = chapterTime;
    this.chapterTitle = chapterTitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolCourseChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolCourseChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since attaching is left to the addView below. A null
    // parent with attachToParent true fails at that addView.
    View root = inflater.inflate(R.layout.item_school_course_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolCourseChapterBinding bind(@NonNull View rootView) {
    @SuppressWarnings("ResourceType")
    int id;
    // The block runs the lookups from action_layout through progressBar; a break skips everything
    // after the failed id, so only the first absent view is ever reported.
    missingId: {
      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.chapter_beans;
      TextView chapterBeans = ViewBindings.findChildViewById(rootView, id);
      if (chapterBeans == null) {
        break missingId;
      }

      id = R.id.chapter_down;
      AppCompatCheckedTextView chapterDown = ViewBindings.findChildViewById(rootView, id);
      if (chapterDown == null) {
        break missingId;
      }

      id = R.id.chapter_len;
      TextView chapterLen = ViewBindings.findChildViewById(rootView, id);
      if (chapterLen == null) {
        break missingId;
      }

      id = R.id.chapter_size;
      TextView chapterSize = ViewBindings.findChildViewById(rootView, id);
      if (chapterSize == null) {
        break missingId;
      }

      id = R.id.chapter_student;
      TextView chapterStudent = ViewBindings.findChildViewById(rootView, id);
      if (chapterStudent == null) {
        break missingId;
      }

      id = R.id.chapter_study;
      CheckedTextView chapterStudy = ViewBindings.findChildViewById(rootView, id);
      if (chapterStudy == null) {
        break missingId;
      }

      id = R.id.chapter_time;
      TextView chapterTime = ViewBindings.findChildViewById(rootView, id);
      if (chapterTime == null) {
        break missingId;
      }

      id = R.id.chapter_title;
      TextView chapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      // The id is referenced as progressBar, camel case unlike the snake_case ids before it;
      // renaming it in the layout requires the same change here.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Only reached when all ten views resolved. The cast requires a RelativeLayout root; any
      // other root type throws ClassCastException, not the missing-view error.
      return new ItemSchoolCourseChapterBinding((RelativeLayout) rootView, actionLayout,
          chapterBeans, chapterDown, chapterLen, chapterSize, chapterStudent, chapterStudy,
          chapterTime, chapterTitle, progressBar);
    }
    // id still names the lookup that failed, so if chapter_time were absent the message would end
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
