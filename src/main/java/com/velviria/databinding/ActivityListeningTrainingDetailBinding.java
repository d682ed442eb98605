/*
 * Wraps the activity_listening_training_detail layout in a typed holder. Each inflate overload
 * inflates the layout and passes the root to bind. bind fetches twelve views by id: image views,
 * two ConstraintLayouts, text views, a NumberProgressBar, a BookViewPager and an
 * AnimationImageView. It returns them with the LinearLayout root. Lookups run in a fixed order
 * inside a labeled block, and the first id not found breaks out, leaving the id variable holding
 * that id for the exception message, so a returned instance always has every field set.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.book.BookViewPager;
import com.quaviza.widget.NumberProgressBar;
import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;

public final class ActivityListeningTrainingDetailBinding implements ViewBinding {
  /**
   * Private; getRoot returns it with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView animRightBackground;

  @NonNull
  public final ImageView animRightIcon;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final ConstraintLayout btnNext;

  @NonNull
  public final TextView btnNextDes;

  @NonNull
  public final TextView info;

  @NonNull
  public final ConstraintLayout ivPlay;

  @NonNull
  public final NumberProgressBar numberProgressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final BookViewPager viewPager;

  @NonNull
  public final AnimationImageView voiceIcon;

  @NonNull
  public final TextView voiceStatusTv;

  /**
   * Private so instances only come from bind, which has already checked every view for null.
   */
  private ActivityListeningTrainingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView animRightBackground, @NonNull ImageView animRightIcon,
      @NonNull AppCompatImageView btnClose, @NonNull ConstraintLayout btnNext,
      @NonNull TextView btnNextDes, @NonNull TextView info, @NonNull ConstraintLayout ivPlay,
      @NonNull NumberProgressBar numberProgressBar, @NonNull TextView title,
      @NonNull BookViewPager viewPager, @NonNull AnimationImageView voiceIcon,
      @NonNull TextView voiceStatusTv) {
    this.rootView = rootView;
    this.animRightBackground = animRightBackground;
    this.animRightIcon = animRightIcon;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnNextDes = btnNextDes;
    this.info = info;
    this.ivPlay = ivPlay;
    this.numberProgressBar = numberProgressBar;
    this.title = title;
    this.viewPager = viewPager;
    this.voiceIcon = voiceIcon;
    this.voiceStatusTv = voiceStatusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListeningTrainingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListeningTrainingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: the inflater then returns the layout's own root rather than the
    // parent, which is what bind needs, while a given parent still supplies layout parameters. The
    // manual addView afterwards requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_listening_training_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListeningTrainingDetailBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it names the missing view; if two views
    // are missing, only the first in this order is reported.
    int id;
    missingId: {
      id = R.id.anim_right_background;
      // The target type is inferred from the variable, so a view that has this id but another
      // class fails with ClassCastException instead of breaking out.
      ImageView animRightBackground = ViewBindings.findChildViewById(rootView, id);
      if (animRightBackground == null) {
        break missingId;
      }

      id = R.id.anim_right_icon;
      ImageView animRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (animRightIcon == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ConstraintLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_next_des;
      TextView btnNextDes = ViewBindings.findChildViewById(rootView, id);
      if (btnNextDes == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ConstraintLayout ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.number_progress_bar;
      NumberProgressBar numberProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (numberProgressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      BookViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.voice_icon;
      AnimationImageView voiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceIcon == null) {
        break missingId;
      }

      id = R.id.voice_status_tv;
      TextView voiceStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceStatusTv == null) {
        break missingId;
      }

      // The root cast assumes the layout's top-level view is a LinearLayout.
      return new ActivityListeningTrainingDetailBinding((LinearLayout) rootView,
          animRightBackground, animRightIcon, btnClose, btnNext, btnNextDes, info, ivPlay,
          numberProgressBar, title, viewPager, voiceIcon, voiceStatusTv);
    }
    // getResourceName gives "package:type/entry", e.g. "com.velviria:id/info", so the message
    // names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
