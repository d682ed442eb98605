/*
 * Holds typed references to every view of layout act_ai_partner_training_follow_reading, with a
 * ConstraintLayout as its root. An instance comes from inflate, which builds the layout and passes
 * its root to bind, or from bind on an already inflated root. bind looks up the twelve child views
 * by id in a fixed order and stops at the first one that is absent. Because of that check, every
 * public field can be used without a null test once an instance exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evbedor.lib.widget.SineWave;
import com.quaviza.partner_training.view.HorizontalColorfulProgressBar;
import com.velviria.R;

/**
 * Views of layout act_ai_partner_training_follow_reading.
 */
public final class ActAiPartnerTrainingFollowReadingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatImageView ivTip;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final HorizontalColorfulProgressBar progressBar;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final RelativeLayout controller;

  @NonNull
  public final AppCompatImageView repeatPlay;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final AppCompatImageView record;

  @NonNull
  public final RelativeLayout sineLayout;

  @NonNull
  public final SineWave sineWave;

  /**
   * Private, so bind is the only path to an instance, and it calls this only after all twelve
   * lookups return non-null views.
   */
  private ActAiPartnerTrainingFollowReadingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull TextView tvTitle, @NonNull AppCompatImageView ivTip, @NonNull TextView tvProgress, @NonNull HorizontalColorfulProgressBar progressBar, @NonNull ViewPager2 viewPager2, @NonNull RelativeLayout controller, @NonNull AppCompatImageView repeatPlay, @NonNull ImageView ivPlay, @NonNull AppCompatImageView record, @NonNull RelativeLayout sineLayout, @NonNull SineWave sineWave) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.ivTip = ivTip;
    this.tvProgress = tvProgress;
    this.progressBar = progressBar;
    this.viewPager2 = viewPager2;
    this.controller = controller;
    this.repeatPlay = repeatPlay;
    this.ivPlay = ivPlay;
    this.record = record;
    this.sineLayout = sineLayout;
    this.sineWave = sineWave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAiPartnerTrainingFollowReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout params on the XML root element are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAiPartnerTrainingFollowReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false: parent only supplies layout params for the root, and
    // attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.act_ai_partner_training_follow_reading, parent, false);
    // When attachToParent is true, parent must not be null even though it is marked @Nullable,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAiPartnerTrainingFollowReadingBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    // Labeled block: any null lookup breaks out past the return, skipping the constructor and
    // falling through to the exception. Only when all lookups succeed does the block return.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches the descendants of rootView. The result is cast to the declared
      // variable type, so a view of a different class under this id throws ClassCastException.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      HorizontalColorfulProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.controller;
      RelativeLayout controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.repeat_play;
      AppCompatImageView repeatPlay = ViewBindings.findChildViewById(rootView, id);
      if (repeatPlay == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.record;
      AppCompatImageView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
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

      // rootView is cast to ConstraintLayout; a root of any other class throws ClassCastException
      // here.
      return new ActAiPartnerTrainingFollowReadingBinding((ConstraintLayout) rootView, ivBack, tvTitle, ivTip, tvProgress, progressBar, viewPager2, controller, repeatPlay, ivPlay, record, sineLayout, sineWave);
    }
    // Turns the numeric id of the first missing view into its resource name, in the form
    // package:id/entry, for example ending in id/iv_tip when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails loudly at bind time with NullPointerException instead of leaving a null
    // field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
