/*
 * Binds the activity_article_speech_ranking layout, whose root is a MotionLayout, to seventeen
 * typed public fields. The inflate overloads only create the view tree and hand it to bind. bind
 * searches for each required child in a fixed order and exits to a single throw on the first id it
 * cannot find. When every child is present, bind passes them all to the private constructor, which
 * stores each one exactly once. The result is a holder whose fields are all non-null and that
 * never looks anything up again.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.book.BookViewPager;
import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityArticleSpeechRankingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as MotionLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final LinearLayout btnBg;

  @NonNull
  public final TextView btnRange;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvFireCount;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvSentenceNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWordNumber;

  @NonNull
  public final BookViewPager viewPager;

  /**
   * Reached only from bind after all seventeen lookups have succeeded, so every argument is
   * non-null. The argument order must match the call in bind exactly, because many parameters
   * share the TextView type and a swap would still compile.
   */
  private ActivityArticleSpeechRankingBinding(@NonNull MotionLayout rootView,
      @NonNull LinearLayout btnBg, @NonNull TextView btnRange, @NonNull TextView btnStart,
      @NonNull ConstraintLayout head, @NonNull PagerSlidingTabStrip indicator,
      @NonNull AppCompatImageView ivBack, @NonNull RoundedImageView ivThumb, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvFireCount,
      @NonNull TextView tvMinutes, @NonNull TextView tvNewsTitle,
      @NonNull TextView tvSentenceNumber, @NonNull TextView tvTitle, @NonNull TextView tvWordNumber,
      @NonNull BookViewPager viewPager) {
    this.rootView = rootView;
    this.btnBg = btnBg;
    this.btnRange = btnRange;
    this.btnStart = btnStart;
    this.head = head;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivThumb = ivThumb;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvFireCount = tvFireCount;
    this.tvMinutes = tvMinutes;
    this.tvNewsTitle = tvNewsTitle;
    this.tvSentenceNumber = tvSentenceNumber;
    this.tvTitle = tvTitle;
    this.tvWordNumber = tvWordNumber;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    // Returns the MotionLayout given to the constructor, which is the same view that was inflated
    // or passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityArticleSpeechRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must add getRoot() to a container
    // itself, or use it as an activity content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleSpeechRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, even when attachToParent is true; parent only lets the
    // root's layout params be resolved, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_article_speech_ranking, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleSpeechRankingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out of this labeled block to the shared throw, with id still set to
    // the lookup that failed.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the message names only
      // the first one. For example, with both btnBg and viewPager absent, it reports btnBg.
      id = R.id.btnBg;
      LinearLayout btnBg = ViewBindings.findChildViewById(rootView, id);
      if (btnBg == null) {
        break missingId;
      }

      id = R.id.btnRange;
      TextView btnRange = ViewBindings.findChildViewById(rootView, id);
      if (btnRange == null) {
        break missingId;
      }

      id = R.id.btnStart;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.head;
      ConstraintLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      // findChildViewById is generic, so the declared variable type fixes the cast. A view with
      // this id but of another class throws ClassCastException here, not the missing-view error.
      RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvFireCount;
      TextView tvFireCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFireCount == null) {
        break missingId;
      }

      id = R.id.tvMinutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tvNewsTitle;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tvSentenceNumber;
      TextView tvSentenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWordNumber;
      TextView tvWordNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNumber == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The last required lookup; once it succeeds, no path through the block can break out.
      BookViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the inflated root is a MotionLayout.
      return new ActivityArticleSpeechRankingBinding((MotionLayout) rootView, btnBg, btnRange,
          btnStart, head, indicator, ivBack, ivThumb, tv1, tv2, tv3, tvFireCount, tvMinutes,
          tvNewsTitle, tvSentenceNumber, tvTitle, tvWordNumber, viewPager);
    }
    // Turns the failing id into its full resource name so the message names the layout entry
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
