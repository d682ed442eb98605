/*
 * Gives typed access to the views of the activity_course_practice_pass layout. inflate builds the
 * view tree from that layout and passes its root to bind, which finds twelve child views by ID and
 * hands them with the root to the private constructor. Callers use an inflate overload, or call
 * bind on a tree they already have, then read the public fields or getRoot. Any missing view ends
 * in a NullPointerException, so a binding that is returned has every field set.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityCoursePracticePassBinding implements ViewBinding {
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
  public final ImageView next;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final TextView replay;

  @NonNull
  public final SeekBar sbMp3;

  @NonNull
  public final TextView skip;

  /**
   * A CheckedTextView, so as well as its text it holds a checked state.
   */
  @NonNull
  public final CheckedTextView tvPlay;

  @NonNull
  public final TextView tvScreening;

  @NonNull
  public final TextView tvSelect;

  /**
   * Only bind calls this, after every lookup has passed, so none of these arguments is null.
   */
  private ActivityCoursePracticePassBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btScreening, @NonNull TextView exit, @NonNull TextView mp3PlayTime,
      @NonNull TextView mp3TimeLen, @NonNull ImageView next, @NonNull ImageView previous,
      @NonNull TextView replay, @NonNull SeekBar sbMp3, @NonNull TextView skip,
      @NonNull CheckedTextView tvPlay, @NonNull TextView tvScreening, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.btScreening = btScreening;
    this.exit = exit;
    this.mp3PlayTime = mp3PlayTime;
    this.mp3TimeLen = mp3TimeLen;
    this.next = next;
    this.previous = previous;
    this.replay = replay;
    this.sbMp3 = sbMp3;
    this.skip = skip;
    this.tvPlay = tvPlay;
    this.tvScreening = tvScreening;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursePracticePassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root's own
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursePracticePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the root gets layout parameters that fit the parent,
    // while attaching is left to the lines below. If attachToParent is true, parent must not be
    // null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_course_practice_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching comes first, so if bind then throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCoursePracticePassBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each step stores its ID in id before the lookup. A break therefore leaves id naming the view
    // that failed and skips the return at the end of the block.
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

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageView previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.replay;
      TextView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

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

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCoursePracticePassBinding((LinearLayout) rootView, btScreening, exit,
          mp3PlayTime, mp3TimeLen, next, previous, replay, sbMp3, skip, tvPlay, tvScreening,
          tvSelect);
    }
    // getResourceName returns the full package:type/entry name, so a missing exit view is reported
    // with the app package, then id/exit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
