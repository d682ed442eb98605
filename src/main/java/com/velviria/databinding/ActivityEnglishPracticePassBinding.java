/*
 * Binds the views of the activity_english_practice_pass layout, a LinearLayout root with eight
 * required children, to final fields. The inflate methods inflate the layout and pass its root to
 * bind. bind looks up each ID in order and builds the instance only when all are present;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * Every public field is set once by the private constructor and is non-null on any built instance.
 */
public final class ActivityEnglishPracticePassBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btScreening;

  @NonNull
  public final TextView exit;

  @NonNull
  public final TextView mp3PlayTime;

  @NonNull
  public final TextView mp3TimeLen;

  @NonNull
  public final SeekBar sbMp3;

  @NonNull
  public final TextView skip;

  @NonNull
  public final CheckedTextView tvPlay;

  @NonNull
  public final TextView tvScreening;

  /**
   * Receives references already checked by bind and stores them without checks of its own.
   */
  private ActivityEnglishPracticePassBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btScreening, @NonNull TextView exit, @NonNull TextView mp3PlayTime,
      @NonNull TextView mp3TimeLen, @NonNull SeekBar sbMp3, @NonNull TextView skip,
      @NonNull CheckedTextView tvPlay, @NonNull TextView tvScreening) {
    this.rootView = rootView;
    this.btScreening = btScreening;
    this.exit = exit;
    this.mp3PlayTime = mp3PlayTime;
    this.mp3TimeLen = mp3TimeLen;
    this.sbMp3 = sbMp3;
    this.skip = skip;
    this.tvPlay = tvPlay;
    this.tvScreening = tvScreening;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnglishPracticePassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnglishPracticePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off here so that bind receives the inflated root rather than the parent; a
    // true attachToParent with a null parent fails on the addView call below.
    View root = inflater.inflate(R.layout.activity_english_practice_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnglishPracticePassBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Failed lookups leave the block with id set to the ID that was not found; success returns
    // from inside, so the code after it runs only on failure.
    missingId: {
      id = R.id.bt_screening;
      TextView btScreening = ViewBindings.findChildViewById(rootView, id);
      if (btScreening == null) {
        break missingId;
      }

      id = R.id.exit;
      TextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.mp3_play_time;
      TextView mp3PlayTime = ViewBindings.findChildViewById(rootView, id);
      if (mp3PlayTime == null) {
        break missingId;
      }

      id = R.id.mp3_time_len;
      TextView mp3TimeLen = ViewBindings.findChildViewById(rootView, id);
      if (mp3TimeLen == null) {
        break missingId;
      }

      // The search ends at the first absent ID, so if sb_mp3 and tv_play are both missing only
      // sb_mp3 is reported.
      id = R.id.sb_mp3;
      SeekBar sbMp3 = ViewBindings.findChildViewById(rootView, id);
      if (sbMp3 == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.tv_play;
      CheckedTextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_screening;
      TextView tvScreening = ViewBindings.findChildViewById(rootView, id);
      if (tvScreening == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even though every child
      // lookup succeeded.
      return new ActivityEnglishPracticePassBinding((LinearLayout) rootView, btScreening, exit,
          mp3PlayTime, mp3TimeLen, sbMp3, skip, tvPlay, tvScreening);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
