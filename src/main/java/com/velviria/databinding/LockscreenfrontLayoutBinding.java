/*
 * Wraps the lockscreenfront_layout tree, a RelativeLayout root with nineteen children, exposing
 * each child as a typed, non-null final field. Either inflate overload inflates the layout,
 * optionally adds it to a parent, and passes it to bind. bind looks up the children in one fixed
 * sequence. It stops at the first that is absent and throws a NullPointerException with that
 * view's resource name. The private constructor runs only after every lookup has succeeded, so
 * code holding an instance can use any field without a null check.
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

import com.quaviza.widget.DrawableBackgroundText;
import com.quaviza.widget.audio.AudioStateImageView;
import com.velviria.R;
import com.media.splash.lrc.LyricView;

/**
 * All fields are final and set once, so a binding never changes which views it points to.
 */
public final class LockscreenfrontLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout PlayControlPanel;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final LinearLayout bottomControlPanel;

  @NonNull
  public final RelativeLayout dateControl;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final AudioStateImageView ivPlay;

  @NonNull
  public final LinearLayout layoutSetting;

  @NonNull
  public final LyricView lyricView;

  @NonNull
  public final ImageView mp3Paly;

  @NonNull
  public final ProgressBar playCache;

  @NonNull
  public final ImageView playerCollect;

  @NonNull
  public final ImageView playerNext;

  @NonNull
  public final ImageView playerPrev;

  @NonNull
  public final TextView songTitleText;

  @NonNull
  public final RelativeLayout timeControl;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RelativeLayout topTontrolPanel;

  @NonNull
  public final DrawableBackgroundText tvCancel;

  @NonNull
  public final DrawableBackgroundText tvOk;

  /**
   * The arguments follow the same order as the lookups in bind. Private, so bind is the only
   * caller.
   */
  private LockscreenfrontLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout PlayControlPanel, @NonNull TextView artistText,
      @NonNull LinearLayout bottomControlPanel, @NonNull RelativeLayout dateControl,
      @NonNull TextView dateText, @NonNull AudioStateImageView ivPlay,
      @NonNull LinearLayout layoutSetting, @NonNull LyricView lyricView, @NonNull ImageView mp3Paly,
      @NonNull ProgressBar playCache, @NonNull ImageView playerCollect,
      @NonNull ImageView playerNext, @NonNull ImageView playerPrev, @NonNull TextView songTitleText,
      @NonNull RelativeLayout timeControl, @NonNull TextView timeText,
      @NonNull RelativeLayout topTontrolPanel, @NonNull DrawableBackgroundText tvCancel,
      @NonNull DrawableBackgroundText tvOk) {
    this.rootView = rootView;
    this.PlayControlPanel = PlayControlPanel;
    this.artistText = artistText;
    this.bottomControlPanel = bottomControlPanel;
    this.dateControl = dateControl;
    this.dateText = dateText;
    this.ivPlay = ivPlay;
    this.layoutSetting = layoutSetting;
    this.lyricView = lyricView;
    this.mp3Paly = mp3Paly;
    this.playCache = playCache;
    this.playerCollect = playerCollect;
    this.playerNext = playerNext;
    this.playerPrev = playerPrev;
    this.songTitleText = songTitleText;
    this.timeControl = timeControl;
    this.timeText = timeText;
    this.topTontrolPanel = topTontrolPanel;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind was given.
    return rootView;
  }

  @NonNull
  public static LockscreenfrontLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides later where the root goes and what layout
    // params it gets.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockscreenfrontLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params for the root from
    // that parent while returning the root itself for binding.
    View root = inflater.inflate(R.layout.lockscreenfront_layout, parent, false);
    // When the flag is true, parent must not be null, since addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockscreenfrontLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // id is set before each lookup. Leaving the block by break therefore keeps the id that failed,
    // while the final return skips the reporting code below.
    missingId: {
      // The lookups search the root's children only. With several views sharing an id, the first
      // match found in that search is used. If the root is not a ViewGroup, this first lookup
      // fails and the message names Play_control_panel.
      id = R.id.Play_control_panel;
      LinearLayout PlayControlPanel = ViewBindings.findChildViewById(rootView, id);
      if (PlayControlPanel == null) {
        break missingId;
      }

      id = R.id.artist_text;
      TextView artistText = ViewBindings.findChildViewById(rootView, id);
      if (artistText == null) {
        break missingId;
      }

      id = R.id.bottom_control_panel;
      LinearLayout bottomControlPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlPanel == null) {
        break missingId;
      }

      id = R.id.date_control;
      RelativeLayout dateControl = ViewBindings.findChildViewById(rootView, id);
      if (dateControl == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The view type comes from the declared variable. A view with id iv_play that is not an
      // AudioStateImageView raises a ClassCastException here, not the missing-view error.
      id = R.id.iv_play;
      AudioStateImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.layoutSetting;
      LinearLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.lyric_view;
      LyricView lyricView = ViewBindings.findChildViewById(rootView, id);
      if (lyricView == null) {
        break missingId;
      }

      id = R.id.mp3_paly;
      ImageView mp3Paly = ViewBindings.findChildViewById(rootView, id);
      if (mp3Paly == null) {
        break missingId;
      }

      id = R.id.play_cache;
      ProgressBar playCache = ViewBindings.findChildViewById(rootView, id);
      if (playCache == null) {
        break missingId;
      }

      id = R.id.player_collect;
      ImageView playerCollect = ViewBindings.findChildViewById(rootView, id);
      if (playerCollect == null) {
        break missingId;
      }

      id = R.id.player_next;
      ImageView playerNext = ViewBindings.findChildViewById(rootView, id);
      if (playerNext == null) {
        break missingId;
      }

      id = R.id.player_prev;
      ImageView playerPrev = ViewBindings.findChildViewById(rootView, id);
      if (playerPrev == null) {
        break missingId;
      }

      id = R.id.song_title_text;
      TextView songTitleText = ViewBindings.findChildViewById(rootView, id);
      if (songTitleText == null) {
        break missingId;
      }

      id = R.id.time_control;
      RelativeLayout timeControl = ViewBindings.findChildViewById(rootView, id);
      if (timeControl == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.top_tontrol_panel;
      RelativeLayout topTontrolPanel = ViewBindings.findChildViewById(rootView, id);
      if (topTontrolPanel == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      DrawableBackgroundText tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Last of the nineteen lookups. If only tvOk is missing, the other eighteen were found and
      // the error names tvOk.
      id = R.id.tvOk;
      DrawableBackgroundText tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. The cast throws ClassCastException if the layout's
      // root is not a RelativeLayout.
      return new LockscreenfrontLayoutBinding((RelativeLayout) rootView, PlayControlPanel,
          artistText, bottomControlPanel, dateControl, dateText, ivPlay, layoutSetting, lyricView,
          mp3Paly, playCache, playerCollect, playerNext, playerPrev, songTitleText, timeControl,
          timeText, topTontrolPanel, tvCancel, tvOk);
    }
    // getResourceName turns the saved id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
