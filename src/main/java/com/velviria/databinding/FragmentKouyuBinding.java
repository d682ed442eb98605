/*
 * Holds typed references to the views of the fragment_kouyu layout: a LinearLayout root with image
 * views, text views, layout groups, two round progress bars and a sine wave view. Both inflate
 * overloads end in bind, which looks up every required child by ID and passes them all to the
 * private constructor, so a returned instance has no null field. A failed lookup stops binding
 * with a NullPointerException naming the missing resource. The fields are final and set once, so
 * the object holds no state beyond these view references.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.quaviza.widget.RoundProgressBar;
import com.evbedor.lib.widget.SineWave;

public final class FragmentKouyuBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the return type to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView followBtn;

  @NonNull
  public final TextView isRight;

  @NonNull
  public final FrameLayout playRecord;

  @NonNull
  public final AppCompatImageView playRecordImage;

  @NonNull
  public final RoundProgressBar playWordProgress;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView rightAnswer;

  @NonNull
  public final LinearLayout rlCtrl1;

  @NonNull
  public final LinearLayout rlCtrl2;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final TextView tbStop;

  @NonNull
  public final TextView titleCn;

  @NonNull
  public final RoundProgressBar volumeProgress;

  /**
   * Private so that instances come only from bind, which has already found all fourteen arguments;
   * the values are stored without further checks.
   */
  private FragmentKouyuBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView followBtn,
      @NonNull TextView isRight, @NonNull FrameLayout playRecord,
      @NonNull AppCompatImageView playRecordImage, @NonNull RoundProgressBar playWordProgress,
      @NonNull LinearLayout resultLayout, @NonNull TextView rightAnswer,
      @NonNull LinearLayout rlCtrl1, @NonNull LinearLayout rlCtrl2, @NonNull SineWave sineWave,
      @NonNull TextView tbStop, @NonNull TextView titleCn, @NonNull RoundProgressBar volumeProgress) {
    this.rootView = rootView;
    this.followBtn = followBtn;
    this.isRight = isRight;
    this.playRecord = playRecord;
    this.playRecordImage = playRecordImage;
    this.playWordProgress = playWordProgress;
    this.resultLayout = resultLayout;
    this.rightAnswer = rightAnswer;
    this.rlCtrl1 = rlCtrl1;
    this.rlCtrl2 = rlCtrl2;
    this.sineWave = sineWave;
    this.tbStop = tbStop;
    this.titleCn = titleCn;
    this.volumeProgress = volumeProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKouyuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKouyuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because LayoutInflater would otherwise return the parent rather
    // than the inflated root, and bind needs the root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_kouyu, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKouyuBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a null result breaks out of this block, id
    // still holds the ID that failed; only the first missing view in this order is reported, e.g.
    // with both follow_btn and tb_stop absent the message names follow_btn.
    missingId: {
      id = R.id.follow_btn;
      // findChildViewById is generic, so a view whose class does not match the declared type fails
      // here with a ClassCastException rather than returning null.
      AppCompatImageView followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.isRight;
      TextView isRight = ViewBindings.findChildViewById(rootView, id);
      if (isRight == null) {
        break missingId;
      }

      id = R.id.play_record;
      FrameLayout playRecord = ViewBindings.findChildViewById(rootView, id);
      if (playRecord == null) {
        break missingId;
      }

      id = R.id.play_record_image;
      AppCompatImageView playRecordImage = ViewBindings.findChildViewById(rootView, id);
      if (playRecordImage == null) {
        break missingId;
      }

      id = R.id.play_word_progress;
      RoundProgressBar playWordProgress = ViewBindings.findChildViewById(rootView, id);
      if (playWordProgress == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.right_answer;
      TextView rightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rightAnswer == null) {
        break missingId;
      }

      id = R.id.rl_ctrl_1;
      LinearLayout rlCtrl1 = ViewBindings.findChildViewById(rootView, id);
      if (rlCtrl1 == null) {
        break missingId;
      }

      id = R.id.rl_ctrl_2;
      LinearLayout rlCtrl2 = ViewBindings.findChildViewById(rootView, id);
      if (rlCtrl2 == null) {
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

      id = R.id.title_cn;
      TextView titleCn = ViewBindings.findChildViewById(rootView, id);
      if (titleCn == null) {
        break missingId;
      }

      id = R.id.volume_progress;
      RoundProgressBar volumeProgress = ViewBindings.findChildViewById(rootView, id);
      if (volumeProgress == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all child lookups have succeeded.
      return new FragmentKouyuBinding((LinearLayout) rootView, followBtn, isRight, playRecord,
          playRecordImage, playWordProgress, resultLayout, rightAnswer, rlCtrl1, rlCtrl2, sineWave,
          tbStop, titleCn, volumeProgress);
    }
    // Reached only through a break; the failed ID is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
