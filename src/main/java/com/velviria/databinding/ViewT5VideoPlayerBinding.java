/*
 * Gives typed access to every view in the T5 video player layout: a ConstraintLayout root holding
 * the player, control layers for landscape and portrait, a control group, a shutter, a seek bar,
 * image overlays and a web container. inflate builds the tree and passes its root to bind. bind
 * looks up ten required children in a fixed order and throws on the first one missing.
 * framePlayerView is the root itself, so framePlayerView and getRoot return the same object.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.media.video.LandT5ControlLayer;
import com.quaviza.media.video.PortT5ControlLayer;
import com.velviria.R;

public final class ViewT5VideoPlayerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView curtainIv;

  /**
   * This field holds the same object as rootView; bind casts the root for it and does no lookup.
   */
  public final ConstraintLayout framePlayerView;

  public final ImageView iconIv;

  public final ControlGroupView kCtrlGroup;

  public final LandT5ControlLayer kCtrlLayerLand;

  public final PortT5ControlLayer kCtrlLayerPort;

  public final FrameLayout kShutterT5;

  public final AppCompatSeekBar localProgressBar;

  public final PlayerView playerView;

  public final ImageView splashIv;

  public final FrameLayout webLayout;

  private ViewT5VideoPlayerBinding(ConstraintLayout rootView, ImageView curtainIv,
      ConstraintLayout framePlayerView, ImageView iconIv, ControlGroupView kCtrlGroup,
      LandT5ControlLayer kCtrlLayerLand, PortT5ControlLayer kCtrlLayerPort, FrameLayout kShutterT5,
      AppCompatSeekBar localProgressBar, PlayerView playerView, ImageView splashIv,
      FrameLayout webLayout) {
    this.rootView = rootView;
    this.curtainIv = curtainIv;
    this.framePlayerView = framePlayerView;
    this.iconIv = iconIv;
    this.kCtrlGroup = kCtrlGroup;
    this.kCtrlLayerLand = kCtrlLayerLand;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.kShutterT5 = kShutterT5;
    this.localProgressBar = localProgressBar;
    this.playerView = playerView;
    this.splashIv = splashIv;
    this.webLayout = webLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewT5VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewT5VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation; attaching, if requested, is a
    // separate addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_t5_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewT5VideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each of the ten lookups that follows can break out of this block. Only the first missing ID
    // is recorded: if both icon_iv and web_layout are absent, the error names icon_iv, because
    // that check runs first.
    missingId: {
      // findChildViewById searches below the root, never the root view itself.
      ImageView curtainIv = ViewBindings.findChildViewById(rootView, R.id.curtain_iv);
      if (curtainIv == null) {
        id = R.id.curtain_iv;
        break missingId;
      }
      // The cast runs between lookups and has no null check. A root that is not a ConstraintLayout
      // throws ClassCastException here, so a missing curtain_iv is reported, but none of the
      // checks after this point are reached.
      ConstraintLayout framePlayerView = (ConstraintLayout) rootView;

      ImageView iconIv = ViewBindings.findChildViewById(rootView, R.id.icon_iv);
      if (iconIv == null) {
        id = R.id.icon_iv;
        break missingId;
      }
      ControlGroupView kCtrlGroup = ViewBindings.findChildViewById(rootView, R.id.k_ctrl_group);
      if (kCtrlGroup == null) {
        id = R.id.k_ctrl_group;
        break missingId;
      }
      // The landscape and portrait control layers are both required, and the binding holds both at
      // once.
      LandT5ControlLayer kCtrlLayerLand = ViewBindings.findChildViewById(rootView, R.id.k_ctrl_layer_land);
      if (kCtrlLayerLand == null) {
        id = R.id.k_ctrl_layer_land;
        break missingId;
      }
      PortT5ControlLayer kCtrlLayerPort = ViewBindings.findChildViewById(rootView, R.id.k_ctrl_layer_port);
      if (kCtrlLayerPort == null) {
        id = R.id.k_ctrl_layer_port;
        break missingId;
      }
      FrameLayout kShutterT5 = ViewBindings.findChildViewById(rootView, R.id.k_shutter_t5);
      if (kShutterT5 == null) {
        id = R.id.k_shutter_t5;
        break missingId;
      }
      // The result is assigned to an AppCompatSeekBar variable, so the view behind this ID must be
      // that type or a subclass, or the assignment fails at runtime.
      AppCompatSeekBar localProgressBar = ViewBindings.findChildViewById(rootView, R.id.local_progress_bar);
      if (localProgressBar == null) {
        id = R.id.local_progress_bar;
        break missingId;
      }
      PlayerView playerView = ViewBindings.findChildViewById(rootView, R.id.player_view);
      if (playerView == null) {
        id = R.id.player_view;
        break missingId;
      }
      ImageView splashIv = ViewBindings.findChildViewById(rootView, R.id.splash_iv);
      if (splashIv == null) {
        id = R.id.splash_iv;
        break missingId;
      }
      FrameLayout webLayout = ViewBindings.findChildViewById(rootView, R.id.web_layout);
      if (webLayout == null) {
        id = R.id.web_layout;
        break missingId;
      }
      // This point is reached only when all ten lookups succeed. The root is passed twice, once as
      // rootView and once as framePlayerView.
      return new ViewT5VideoPlayerBinding((ConstraintLayout) rootView, curtainIv, framePlayerView,
          iconIv, kCtrlGroup, kCtrlLayerLand, kCtrlLayerPort, kShutterT5, localProgressBar,
          playerView, splashIv, webLayout);
    }
    // id holds whichever lookup failed first, and its resource name is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
