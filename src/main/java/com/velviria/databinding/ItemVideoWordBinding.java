/*
 * Gives typed access to the views of the item_video_word layout, whose root is a RelativeLayout.
 * Either inflate overload builds the tree and hands it to bind, which finds six required children
 * by id, in declaration order, and stores them in final fields. The first absent child stops
 * binding with a NullPointerException naming its id, so every returned instance has all six fields
 * set.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.ExtractWordTextView;
import com.velviria.R;

public final class ItemVideoWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout play;

  @NonNull
  public final ProgressBar playProgress;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView textCn;

  @NonNull
  public final ExtractWordTextView textEn;

  @NonNull
  public final ImageView videoPlay;

  /**
   * Private so instances are made only by bind, once all six views are found.
   */
  private ItemVideoWordBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout play,
      @NonNull ProgressBar playProgress, @NonNull TextView startTime, @NonNull TextView textCn,
      @NonNull ExtractWordTextView textEn, @NonNull ImageView videoPlay) {
    this.rootView = rootView;
    this.play = play;
    this.playProgress = playProgress;
    this.startTime = startTime;
    this.textCn = textCn;
    this.textEn = textEn;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from parent
    // without adding it. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_video_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoWordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break skips the return and reaches the throw with id naming the failed lookup. If only
    // video_play is missing, the five earlier views are found and the message names video_play.
    missingId: {
      id = R.id.play;
      LinearLayout play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_progress;
      ProgressBar playProgress = ViewBindings.findChildViewById(rootView, id);
      if (playProgress == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.text_cn;
      TextView textCn = ViewBindings.findChildViewById(rootView, id);
      if (textCn == null) {
        break missingId;
      }

      id = R.id.text_en;
      // The generic lookup casts on assignment, so a view with this id of another class throws
      // ClassCastException instead of yielding null.
      ExtractWordTextView textEn = ViewBindings.findChildViewById(rootView, id);
      if (textEn == null) {
        break missingId;
      }

      id = R.id.video_play;
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemVideoWordBinding((RelativeLayout) rootView, play, playProgress, startTime,
          textCn, textEn, videoPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
