/*
 * Binds the activity_video_speech layout to typed fields for its twenty-one child views and its
 * LinearLayout root. The inflate overloads inflate that layout and hand it to bind, which can also
 * take a view inflated elsewhere. bind resolves each required ID in a fixed order and stops at the
 * first absent one, throwing with its name. Only when all lookups succeed does it call the private
 * constructor. Nothing is mutable afterwards, so rebinding means calling bind again on a view.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.kmedia.video.ControlLayerView;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.widget.RoundProgressBar;
import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityVideoSpeechBinding implements ViewBinding {
  /**
   * Exposed only via getRoot, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and every following public field is non-null in any instance, since bind constructs one
   * only after all lookups succeed.
   */
  @NonNull
  public final RelativeLayout controller;

  @NonNull
  public final AppCompatTextView errorDetail;

  @NonNull
  public final AppCompatTextView finishProgress;

  @NonNull
  public final AnimationImageView ivPlay;

  /**
   * kCtrlLayerPartMiddle, kCtrlLayerPartTop and kCtrlLayerPort are each looked up from the root by
   * their own ID, so they are found wherever they sit below it, not only as direct children.
   */
  @NonNull
  public final FrameLayout kCtrlLayerPartMiddle;

  @NonNull
  public final AppCompatImageView kCtrlLayerPartTop;

  @NonNull
  public final ControlLayerView kCtrlLayerPort;

  @NonNull
  public final RoundedImageView mask;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout preview;

  @NonNull
  public final AppCompatImageView recordBtn;

  @NonNull
  public final TextView recordDesc;

  @NonNull
  public final RelativeLayout recordLayout;

  @NonNull
  public final RoundProgressBar recordProgress;

  /**
   * Bound from the ID recyclerView, spelled in camel case unlike most IDs here, so the layout must
   * keep that exact ID for bind to find it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout repeatContainer;

  @NonNull
  public final RoundedImageView repeatHead;

  @NonNull
  public final ImageView repeatInitIcon;

  @NonNull
  public final AnimationImageView repeatPlayAnimal;

  /**
   * Both vPause and vPlay are required; a layout lacking either one makes bind throw.
   */
  @NonNull
  public final ImageView vPause;

  @NonNull
  public final ImageView vPlay;

  /**
   * Private so that instances come only from bind; it copies the references in without checks.
   */
  private ActivityVideoSpeechBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout controller, @NonNull AppCompatTextView errorDetail,
      @NonNull AppCompatTextView finishProgress, @NonNull AnimationImageView ivPlay,
      @NonNull FrameLayout kCtrlLayerPartMiddle, @NonNull AppCompatImageView kCtrlLayerPartTop,
      @NonNull ControlLayerView kCtrlLayerPort, @NonNull RoundedImageView mask,
      @NonNull PlayerView playerView, @NonNull RelativeLayout preview,
      @NonNull AppCompatImageView recordBtn, @NonNull TextView recordDesc,
      @NonNull RelativeLayout recordLayout, @NonNull RoundProgressBar recordProgress,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout repeatContainer,
      @NonNull RoundedImageView repeatHead, @NonNull ImageView repeatInitIcon,
      @NonNull AnimationImageView repeatPlayAnimal, @NonNull ImageView vPause,
      @NonNull ImageView vPlay) {
    this.rootView = rootView;
    this.controller = controller;
    this.errorDetail = errorDetail;
    this.finishProgress = finishProgress;
    this.ivPlay = ivPlay;
    this.kCtrlLayerPartMiddle = kCtrlLayerPartMiddle;
    this.kCtrlLayerPartTop = kCtrlLayerPartTop;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.mask = mask;
    this.playerView = playerView;
    this.preview = preview;
    this.recordBtn = recordBtn;
    this.recordDesc = recordDesc;
    this.recordLayout = recordLayout;
    this.recordProgress = recordProgress;
    this.recyclerView = recyclerView;
    this.repeatContainer = repeatContainer;
    this.repeatHead = repeatHead;
    this.repeatInitIcon = repeatInitIcon;
    this.repeatPlayAnimal = repeatPlayAnimal;
    this.vPause = vPause;
    this.vPlay = vPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no attach and no container layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_video_speech, parent, false);
    // Attaching happens here instead; true with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSpeechBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID to id before searching, so a break leaves id on the first missing
    // view and skips the rest; e.g. if controller through mask are found but player_view is
    // absent, player_view is reported and the twelve IDs after it are never checked.
    missingId: {
      id = R.id.controller;
      // findChildViewById searches the root's descendants, not the root itself; a view present
      // under the ID but of another class fails with ClassCastException at this assignment instead
      // of breaking out.
      RelativeLayout controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.error_detail;
      AppCompatTextView errorDetail = ViewBindings.findChildViewById(rootView, id);
      if (errorDetail == null) {
        break missingId;
      }

      id = R.id.finish_progress;
      AppCompatTextView finishProgress = ViewBindings.findChildViewById(rootView, id);
      if (finishProgress == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AnimationImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_middle;
      FrameLayout kCtrlLayerPartMiddle = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPartMiddle == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_top;
      AppCompatImageView kCtrlLayerPartTop = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPartTop == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_port;
      // The view under k_ctrl_layer_port must be a ControlLayerView; any other class under that ID
      // throws ClassCastException here.
      ControlLayerView kCtrlLayerPort = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPort == null) {
        break missingId;
      }

      id = R.id.mask;
      RoundedImageView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.preview;
      RelativeLayout preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.record_btn;
      AppCompatImageView recordBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordBtn == null) {
        break missingId;
      }

      id = R.id.record_desc;
      TextView recordDesc = ViewBindings.findChildViewById(rootView, id);
      if (recordDesc == null) {
        break missingId;
      }

      id = R.id.record_layout;
      RelativeLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.record_progress;
      RoundProgressBar recordProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.repeat_container;
      ConstraintLayout repeatContainer = ViewBindings.findChildViewById(rootView, id);
      if (repeatContainer == null) {
        break missingId;
      }

      id = R.id.repeat_head;
      RoundedImageView repeatHead = ViewBindings.findChildViewById(rootView, id);
      if (repeatHead == null) {
        break missingId;
      }

      id = R.id.repeat_init_icon;
      ImageView repeatInitIcon = ViewBindings.findChildViewById(rootView, id);
      if (repeatInitIcon == null) {
        break missingId;
      }

      id = R.id.repeat_play_animal;
      AnimationImageView repeatPlayAnimal = ViewBindings.findChildViewById(rootView, id);
      if (repeatPlayAnimal == null) {
        break missingId;
      }

      id = R.id.v_pause;
      ImageView vPause = ViewBindings.findChildViewById(rootView, id);
      if (vPause == null) {
        break missingId;
      }

      id = R.id.v_play;
      ImageView vPlay = ViewBindings.findChildViewById(rootView, id);
      if (vPlay == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the cast demands a LinearLayout root.
      return new ActivityVideoSpeechBinding((LinearLayout) rootView, controller, errorDetail,
          finishProgress, ivPlay, kCtrlLayerPartMiddle, kCtrlLayerPartTop, kCtrlLayerPort, mask,
          playerView, preview, recordBtn, recordDesc, recordLayout, recordProgress, recyclerView,
          repeatContainer, repeatHead, repeatInitIcon, repeatPlayAnimal, vPause, vPlay);
    }
    // getResourceName renders the failing ID as package:type/entry, so the player_view example
    // yields a message ending in id/player_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
