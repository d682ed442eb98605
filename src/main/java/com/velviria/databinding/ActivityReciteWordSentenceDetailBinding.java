/*
 * Gives typed access to fourteen child views of the activity_recite_word_sentence_detail layout,
 * several of them view classes from other libraries, plus its ConstraintLayout root. Both inflate
 * overloads inflate the layout and pass its root to bind. bind resolves each id in a fixed order
 * and throws a NullPointerException naming the first missing one; otherwise it calls the private
 * constructor, so a returned binding never holds a null view. Each found view must also be of its
 * field's declared class, or the assignment in bind throws ClassCastException.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.ControlLayerView;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.widget.SwipeBufferView;
import com.velviria.R;
import com.evbedor.lib.widget.ExtractWordTextView;

/**
 * Instances exist only through bind; all fields are final and keep the views found at bind time.
 */
public final class ActivityReciteWordSentenceDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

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
  public final PlayerView playerView;

  /**
   * Also a ConstraintLayout, but a child found by id and distinct from rootView; the same id name
   * title is a RelativeLayout in the reading comprehension binding, since each binding types an id
   * by its own layout.
   */
  @NonNull
  public final ConstraintLayout title;

  /**
   * Declared as plain View, so any view class under top_status_bar passes the lookup.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final ExtractWordTextView tvSentence;

  @NonNull
  public final TextView tvSentenceCn;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitle;

  private ActivityReciteWordSentenceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ControlGroupView kCtrlGroup,
      @NonNull SwipeBufferView kCtrlLayerPartBuffer, @NonNull FrameLayout kCtrlLayerPartMiddle,
      @NonNull ControlLayerView kCtrlLayerPort, @NonNull ImageView kPause, @NonNull ImageView kPlay,
      @NonNull PlayerView playerView, @NonNull ConstraintLayout title, @NonNull View topStatusBar,
      @NonNull ExtractWordTextView tvSentence, @NonNull TextView tvSentenceCn,
      @NonNull TextView tvSource, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.kCtrlGroup = kCtrlGroup;
    this.kCtrlLayerPartBuffer = kCtrlLayerPartBuffer;
    this.kCtrlLayerPartMiddle = kCtrlLayerPartMiddle;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.kPause = kPause;
    this.kPlay = kPlay;
    this.playerView = playerView;
    this.title = title;
    this.topStatusBar = topStatusBar;
    this.tvSentence = tvSentence;
    this.tvSentenceCn = tvSentenceCn;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReciteWordSentenceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReciteWordSentenceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, is what bind receives; parent, when
    // given, only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.activity_recite_word_sentence_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReciteWordSentenceDetailBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id still in "id".
    int id;
    // Checked from ivBack to tvTitle; with k_play and tvSource both absent, the message names
    // k_play, the earlier one.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.k_ctrl_group;
      // ControlGroupView comes from another package; if a different class is registered under
      // k_ctrl_group, the generic lookup result fails its cast on this assignment.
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

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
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

      id = R.id.tvSentence;
      ExtractWordTextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tvSentenceCn;
      TextView tvSentenceCn = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceCn == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeeded; the ConstraintLayout cast throws if the
      // root given to bind is of another class.
      return new ActivityReciteWordSentenceDetailBinding((ConstraintLayout) rootView, ivBack,
          kCtrlGroup, kCtrlLayerPartBuffer, kCtrlLayerPartMiddle, kCtrlLayerPort, kPause, kPlay,
          playerView, title, topStatusBar, tvSentence, tvSentenceCn, tvSource, tvTitle);
    }
    // Reached through a break only, with id still naming the first missing view; getResourceName
    // yields the package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
