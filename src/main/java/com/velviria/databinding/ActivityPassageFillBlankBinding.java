/*
 * View binding for the activity_passage_fill_blank layout: a title bar with timer and image
 * buttons above a ViewPager. inflate creates the layout unattached, adds it to parent if asked,
 * and passes the root to bind. bind looks up seven views in a fixed order and fails on the first
 * one that is missing, throwing a NullPointerException that names its id. Once built the holder
 * does not change, and its getRoot returns the LinearLayout it was bound from.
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

public final class ActivityPassageFillBlankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ImageView titleAnswerSheet;

  /**
   * Typed as CheckedTextView, so the view in the layout must be of that type or a subclass.
   */
  @NonNull
  public final CheckedTextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final AppCompatImageView titleOther;

  /**
   * The timer view comes from the layout; this binding only holds it and never starts or stops it.
   */
  @NonNull
  public final Chronometer titleTimer;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; bind passes only views it has checked for null.
   */
  private ActivityPassageFillBlankBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout title, @NonNull ImageView titleAnswerSheet,
      @NonNull CheckedTextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull AppCompatImageView titleOther, @NonNull Chronometer titleTimer,
      @NonNull ViewPager viewPager) {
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
  public static ActivityPassageFillBlankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassageFillBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attach false so it returns the inflated root; attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.activity_passage_fill_blank, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassageFillBlankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // On a failed lookup, break exits here with id still holding that lookup's id; the code after
    // the block uses it for the error.
    missingId: {
      id = R.id.title;
      // The lookup order decides which id is reported when several views are missing; title is
      // checked first.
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
      AppCompatImageView titleOther = ViewBindings.findChildViewById(rootView, id);
      if (titleOther == null) {
        break missingId;
      }

      id = R.id.title_timer;
      Chronometer titleTimer = ViewBindings.findChildViewById(rootView, id);
      if (titleTimer == null) {
        break missingId;
      }

      // This id is camel-case, unlike the others; the lookup must use the exact name.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityPassageFillBlankBinding((LinearLayout) rootView, title, titleAnswerSheet,
          titleContent, titleGoback, titleOther, titleTimer, viewPager);
    }
    // getResourceName turns the numeric id into its resource name for the message; for example a
    // missing title_timer is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
