/*
 * Gives typed, non-null access to the views of the activity_word_sentence_detail layout. Either
 * inflate overload inflates that layout, adds it to the given parent only on request, and passes
 * the root to bind. bind looks up every required child by id in a fixed order and calls the
 * private constructor only when all are found, so a binding never holds a null view. An instance
 * keeps no state beyond these final references.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velviria.R;
import com.evbedor.lib.widget.SineWave;

public final class ActivityWordSentenceDetailBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with its ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout controller;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView record;

  @NonNull
  public final AppCompatImageView repeatPlay;

  @NonNull
  public final RelativeLayout sineLayout;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final TextView tbStop;

  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvOthers;

  @NonNull
  public final TextView tvRecordTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityWordSentenceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottom, @NonNull CardView cardView,
      @NonNull RelativeLayout controller, @NonNull ImageView ivBack, @NonNull ImageView ivFavorite,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView record,
      @NonNull AppCompatImageView repeatPlay, @NonNull RelativeLayout sineLayout,
      @NonNull SineWave sineWave, @NonNull TextView tbStop, @NonNull ConstraintLayout title,
      @NonNull View topStatusBar, @NonNull TextView tvOthers, @NonNull TextView tvRecordTips,
      @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cardView = cardView;
    this.controller = controller;
    this.ivBack = ivBack;
    this.ivFavorite = ivFavorite;
    this.ivPlay = ivPlay;
    this.record = record;
    this.repeatPlay = repeatPlay;
    this.sineLayout = sineLayout;
    this.sineWave = sineWave;
    this.tbStop = tbStop;
    this.title = title;
    this.topStatusBar = topStatusBar;
    this.tvOthers = tvOthers;
    this.tvRecordTips = tvRecordTips;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordSentenceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordSentenceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind gets the view it expects; the parent only supplies layout params, and
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_word_sentence_detail, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly; the one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view, not only one made by inflate; the root must be a
   * ConstraintLayout holding every required id, or this throws.
   */
  @NonNull
  public static ActivityWordSentenceDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed; a
    // new lookup must assign id first or the message would name the previous view. Only the first
    // missing id is reported: with bottom and cardView present but controller absent, id is
    // R.id.controller at the break and no later view is searched.
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.controller;
      RelativeLayout controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.record;
      AppCompatImageView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.repeat_play;
      AppCompatImageView repeatPlay = ViewBindings.findChildViewById(rootView, id);
      if (repeatPlay == null) {
        break missingId;
      }

      id = R.id.sine_layout;
      RelativeLayout sineLayout = ViewBindings.findChildViewById(rootView, id);
      if (sineLayout == null) {
        break missingId;
      }

      id = R.id.sine_wave;
      SineWave sineWave = ViewBindings.findChildViewById(rootView, id);
      if (sineWave == null) {
        break missingId;
      }

      id = R.id.tb_stop;
      TextView tbStop = ViewBindings.findChildViewById(rootView, id);
      if (tbStop == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tvOthers;
      TextView tvOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvOthers == null) {
        break missingId;
      }

      id = R.id.tvRecordTips;
      TextView tvRecordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root of another type with every child present fails
      // here with ClassCastException, not with the missing-view message.
      return new ActivityWordSentenceDetailBinding((ConstraintLayout) rootView, bottom, cardView,
          controller, ivBack, ivFavorite, ivPlay, record, repeatPlay, sineLayout, sineWave, tbStop,
          title, topStatusBar, tvOthers, tvRecordTips, tvTitle, viewPager);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
