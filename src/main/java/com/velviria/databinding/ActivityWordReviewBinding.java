/*
 * Binds the activity_word_review layout, whose root is a LinearLayout, to thirteen typed fields.
 * inflate builds the tree and passes its root to bind. bind resolves each ID in turn and reaches
 * the private constructor only when every lookup succeeds; otherwise it throws, naming the first
 * missing ID. Several field names are camel-case forms of underscored IDs, such as isReplay from
 * is_replay and playerNext from player_next, so errors report the underscored resource name rather
 * than the field name.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityWordReviewBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the cast in bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final AppCompatImageView goback;

  @NonNull
  public final TextView isReplay;

  @NonNull
  public final ImageView ivTranslate;

  @NonNull
  public final ImageView ivWordPlayCycle;

  @NonNull
  public final RelativeLayout lewanCommonTitle;

  @NonNull
  public final TextView menu;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final AppCompatImageView playerNext;

  @NonNull
  public final AppCompatImageView playerPrev;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView replayDesc;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind can create an instance, and only after all thirteen lookups have passed.
   */
  private ActivityWordReviewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull AppCompatImageView goback, @NonNull TextView isReplay,
      @NonNull ImageView ivTranslate, @NonNull ImageView ivWordPlayCycle,
      @NonNull RelativeLayout lewanCommonTitle, @NonNull TextView menu,
      @NonNull AppCompatImageView play, @NonNull AppCompatImageView playerNext,
      @NonNull AppCompatImageView playerPrev, @NonNull SeekBar progress,
      @NonNull TextView replayDesc, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.goback = goback;
    this.isReplay = isReplay;
    this.ivTranslate = ivTranslate;
    this.ivWordPlayCycle = ivWordPlayCycle;
    this.lewanCommonTitle = lewanCommonTitle;
    this.menu = menu;
    this.play = play;
    this.playerNext = playerNext;
    this.playerPrev = playerPrev;
    this.progress = progress;
    this.replayDesc = replayDesc;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params without attaching it, so
    // inflate returns the layout's root for bind.
    View root = inflater.inflate(R.layout.activity_word_review, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordReviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A null lookup breaks out of this block to the throw below, leaving id set to the resource
    // that could not be found.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.goback;
      AppCompatImageView goback = ViewBindings.findChildViewById(rootView, id);
      if (goback == null) {
        break missingId;
      }

      // The ID looked up is is_replay, so a missing view here is reported under that name although
      // the field is isReplay.
      id = R.id.is_replay;
      TextView isReplay = ViewBindings.findChildViewById(rootView, id);
      if (isReplay == null) {
        break missingId;
      }

      id = R.id.ivTranslate;
      ImageView ivTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslate == null) {
        break missingId;
      }

      id = R.id.ivWordPlayCycle;
      ImageView ivWordPlayCycle = ViewBindings.findChildViewById(rootView, id);
      if (ivWordPlayCycle == null) {
        break missingId;
      }

      id = R.id.lewan_common_title;
      RelativeLayout lewanCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lewanCommonTitle == null) {
        break missingId;
      }

      id = R.id.menu;
      TextView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.player_next;
      AppCompatImageView playerNext = ViewBindings.findChildViewById(rootView, id);
      if (playerNext == null) {
        break missingId;
      }

      id = R.id.player_prev;
      AppCompatImageView playerPrev = ViewBindings.findChildViewById(rootView, id);
      if (playerPrev == null) {
        break missingId;
      }

      id = R.id.progress;
      // progress is declared as SeekBar; a view of an unrelated class under this ID fails the
      // assignment with ClassCastException instead of reaching the missing-view path.
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.replay_desc;
      TextView replayDesc = ViewBindings.findChildViewById(rootView, id);
      if (replayDesc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have succeeded.
      return new ActivityWordReviewBinding((LinearLayout) rootView, content, goback, isReplay,
          ivTranslate, ivWordPlayCycle, lewanCommonTitle, menu, play, playerNext, playerPrev,
          progress, replayDesc, title);
    }
    // For example, if lewan_common_title is missing, content through ivWordPlayCycle have already
    // been found, id holds lewan_common_title, and the remaining seven views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
