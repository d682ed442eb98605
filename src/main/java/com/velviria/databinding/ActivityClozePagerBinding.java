/*
 * Gives typed access to the activity_cloze_pager layout. That layout is a title bar of six views
 * (a RelativeLayout with image views, a CheckedTextView and a Chronometer) plus a ViewPager, all
 * under a LinearLayout root. bind resolves the seven children by id in a fixed order and throws on
 * the first missing one, so a holder only exists with every field set. The inflate overloads
 * create the tree and forward its root to bind.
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

public final class ActivityClozePagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ImageView titleAnswerSheet;

  @NonNull
  public final CheckedTextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final ImageView titleOther;

  @NonNull
  public final Chronometer titleTimer;

  @NonNull
  public final ViewPager viewPager;

  private ActivityClozePagerBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout title,
      @NonNull ImageView titleAnswerSheet, @NonNull CheckedTextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull ImageView titleOther,
      @NonNull Chronometer titleTimer, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.title = title;
    this.titleAnswerSheet = titleAnswerSheet;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.titleOther = titleOther;
    this.titleTimer = titleTimer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClozePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not converted to layout params
    // during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClozePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because attaching would return the parent rather than the inflated
    // root that bind expects.
    View root = inflater.inflate(R.layout.activity_cloze_pager, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClozePagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup, so the id left in place on a break is the one to
      // report.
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
      // The generic result is cast to CheckedTextView on assignment, so a different view class
      // under title_content throws ClassCastException, not the missing-view message.
      CheckedTextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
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

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached once all seven views are found. A root that is not a LinearLayout fails this cast.
      return new ActivityClozePagerBinding((LinearLayout) rootView, title, titleAnswerSheet,
          titleContent, titleGoback, titleOther, titleTimer, viewPager);
    }
    // Example: if title_other and viewPager are both absent, title_other comes first in the order,
    // so the message ends in id/title_other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
