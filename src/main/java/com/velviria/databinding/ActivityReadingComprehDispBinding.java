/*
 * Binds activity_reading_compreh_disp to eight typed views under a LinearLayout root: a ViewPager,
 * a RelativeLayout named title, and six title controls including a Chronometer. inflate creates
 * the tree and calls bind. bind resolves each ID in order and either builds the instance through
 * the private constructor or throws NullPointerException naming the first missing ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velviria.R;

public final class ActivityReadingComprehDispBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ImageView titleAnswerSheet;

  /**
   * Typed as CheckedTextView here, while ActivityReadArticleBinding binds an ID of the same name
   * as TextView. Each binding follows its own layout's element type.
   */
  @NonNull
  public final CheckedTextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final ImageView titleNotes;

  @NonNull
  public final AppCompatImageView titleOther;

  @NonNull
  public final Chronometer titleTimer;

  /**
   * Private, so callers obtain instances only through inflate or bind, after every view is
   * confirmed present.
   */
  private ActivityReadingComprehDispBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager,
      @NonNull RelativeLayout title, @NonNull ImageView titleAnswerSheet,
      @NonNull CheckedTextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull ImageView titleNotes, @NonNull AppCompatImageView titleOther,
      @NonNull Chronometer titleTimer) {
    this.rootView = rootView;
    this.pager = pager;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadingComprehDispBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadingComprehDispBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. attachToRoot false makes inflate return the root
    // view that bind expects.
    View root = inflater.inflate(R.layout.activity_reading_compreh_disp, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadingComprehDispBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search lets the code after this block name the failing view. Lookups
    // stop at the first miss, so pager is reported before any title control.
    missingId: {
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_answer_sheet;
      ImageView titleAnswerSheet = ViewBindings.findChildViewById(rootView, id);
      if (titleAnswerSheet == null) {
        break missingId;
      }

      id = R.id.title_content;
      // The generic lookup's result is cast at this assignment, so a layout element under
      // title_content that is not a CheckedTextView throws ClassCastException.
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
      AppCompatImageView titleOther = ViewBindings.findChildViewById(rootView, id);
      if (titleOther == null) {
        break missingId;
      }

      id = R.id.title_timer;
      Chronometer titleTimer = ViewBindings.findChildViewById(rootView, id);
      if (titleTimer == null) {
        break missingId;
      }

      // The root cast comes after all eight lookups. A root that is not a LinearLayout therefore
      // throws ClassCastException only once every child has been found.
      return new ActivityReadingComprehDispBinding((LinearLayout) rootView, pager, title,
          titleAnswerSheet, titleContent, titleGoback, titleNotes, titleOther, titleTimer);
    }
    // getResourceName converts the numeric ID into a readable entry name, such as one ending in
    // id/title_timer, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
