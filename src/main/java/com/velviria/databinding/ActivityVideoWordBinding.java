/*
 * Gives typed access to the views of the activity_video_word layout. Both inflate overloads
 * inflate that layout and hand its root to bind, which also accepts a tree inflated elsewhere.
 * bind looks up each required child id in a fixed order. On success it passes them all to the
 * private constructor; on the first miss it throws, naming that id. The binding holds only final
 * references set once, so bind is the only way to obtain it.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.ControlLayerView;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.widget.ExtractWordEditText;
import com.quaviza.widget.SwipeBufferView;
import com.velviria.R;

public final class ActivityVideoWordBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the public fields it is not found by id: bind casts the given root
   * view itself to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView collect;

  @NonNull
  public final ControlGroupView kCtrlGroup;

  @NonNull
  public final SwipeBufferView kCtrlLayerPartBuffer;

  @NonNull
  public final FrameLayout kCtrlLayerPartMiddle;

  @NonNull
  public final ControlLayerView kCtrlLayerPort;

  @NonNull
  public final ImageView kPause;

  @NonNull
  public final ImageView kPlay;

  @NonNull
  public final AppCompatImageView menuSearch;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView sentenceCn;

  @NonNull
  public final ExtractWordEditText sentenceEn;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView word;

  @NonNull
  public final TextView wordCn;

  @NonNull
  public final TextView wordSpell;

  /**
   * Private, so only bind can build a binding, and only after every lookup succeeded; it stores
   * the arguments without checks.
   */
  private ActivityVideoWordBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull TextView collect, @NonNull ControlGroupView kCtrlGroup,
      @NonNull SwipeBufferView kCtrlLayerPartBuffer, @NonNull FrameLayout kCtrlLayerPartMiddle,
      @NonNull ControlLayerView kCtrlLayerPort, @NonNull ImageView kPause, @NonNull ImageView kPlay,
      @NonNull AppCompatImageView menuSearch, @NonNull PlayerView playerView,
      @NonNull TextView sentenceCn, @NonNull ExtractWordEditText sentenceEn,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull TextView tvRight, @NonNull TextView word, @NonNull TextView wordCn,
      @NonNull TextView wordSpell) {
    this.rootView = rootView;
    this.close = close;
    this.collect = collect;
    this.kCtrlGroup = kCtrlGroup;
    this.kCtrlLayerPartBuffer = kCtrlLayerPartBuffer;
    this.kCtrlLayerPartMiddle = kCtrlLayerPartMiddle;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.kPause = kPause;
    this.kPlay = kPlay;
    this.menuSearch = menuSearch;
    this.playerView = playerView;
    this.sentenceCn = sentenceCn;
    this.sentenceEn = sentenceEn;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.tvRight = tvRight;
    this.word = word;
    this.wordCn = wordCn;
    this.wordSpell = wordSpell;
  }

  /**
   * Returns the root LinearLayout passed to bind, as ViewBinding requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityVideoWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ActivityVideoWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent only supplies layout params. Attachment
    // happens through the addView below, which keeps the value handed to bind the inflated layout
    // root.
    View root = inflater.inflate(R.layout.activity_video_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id in source order that is not found. For example, if k_play and word_spell
   * are both missing, the message names k_play and word_spell is never looked up.
   */
  @NonNull
  public static ActivityVideoWordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup breaks out it still holds the id that
      // failed.
      id = R.id.close;
      // The result is returned as the declared type, so a view with this id but of another class
      // throws ClassCastException here instead of counting as missing.
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.collect;
      TextView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.k_ctrl_group;
      ControlGroupView kCtrlGroup = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlGroup == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_buffer;
      SwipeBufferView kCtrlLayerPartBuffer = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPartBuffer == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_middle;
      FrameLayout kCtrlLayerPartMiddle = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPartMiddle == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_port;
      ControlLayerView kCtrlLayerPort = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPort == null) {
        break missingId;
      }

      id = R.id.k_pause;
      ImageView kPause = ViewBindings.findChildViewById(rootView, id);
      if (kPause == null) {
        break missingId;
      }

      id = R.id.k_play;
      ImageView kPlay = ViewBindings.findChildViewById(rootView, id);
      if (kPlay == null) {
        break missingId;
      }

      id = R.id.menu_search;
      AppCompatImageView menuSearch = ViewBindings.findChildViewById(rootView, id);
      if (menuSearch == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.sentence_cn;
      TextView sentenceCn = ViewBindings.findChildViewById(rootView, id);
      if (sentenceCn == null) {
        break missingId;
      }

      id = R.id.sentence_en;
      ExtractWordEditText sentenceEn = ViewBindings.findChildViewById(rootView, id);
      if (sentenceEn == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      id = R.id.word_cn;
      TextView wordCn = ViewBindings.findChildViewById(rootView, id);
      if (wordCn == null) {
        break missingId;
      }

      id = R.id.word_spell;
      TextView wordSpell = ViewBindings.findChildViewById(rootView, id);
      if (wordSpell == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup succeeded. A root of
      // another type therefore throws ClassCastException rather than the missing-view exception.
      return new ActivityVideoWordBinding((LinearLayout) rootView, close, collect, kCtrlGroup,
          kCtrlLayerPartBuffer, kCtrlLayerPartMiddle, kCtrlLayerPort, kPause, kPlay, menuSearch,
          playerView, sentenceCn, sentenceEn, titleContent, titleGoback, tvRight, word, wordCn,
          wordSpell);
    }
    // Reached only by a break. getResourceName gives the id's package:type/entry name, so the
    // message names the layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
