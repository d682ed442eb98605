/*
 * Binds the activity_video_review_detail layout's fourteen child views, among them a player,
 * control layers, play and pause images and a ViewPager, to typed fields. The inflate overloads
 * end in bind, which checks each id in a fixed order and builds the binding only when all are
 * present; the first absent id is named in a NullPointerException. Several ids, such as
 * k_ctrl_group, player_view and restart_video, also appear in other bindings, but each bind
 * searches only its own root, so the same id may carry a different view class per layout.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.ControlLayerView;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.widget.SwipeBufferView;
import com.velviria.R;

public final class ActivityVideoReviewDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it and bind sets it by casting, not by lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button check;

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
  public final TextView partSubtitle;

  @NonNull
  public final AppCompatImageView partTopBack;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final Button restartVideo;

  @NonNull
  public final CheckedTextView textSpeedPort;

  @NonNull
  public final TextView titleType;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this; kPause and kPlay are both ImageView and check and restartVideo are both
   * Button, so the order here must match the call in bind or those fields get swapped with no
   * compile error.
   */
  private ActivityVideoReviewDetailBinding(@NonNull LinearLayout rootView, @NonNull Button check,
      @NonNull ControlGroupView kCtrlGroup, @NonNull SwipeBufferView kCtrlLayerPartBuffer,
      @NonNull FrameLayout kCtrlLayerPartMiddle, @NonNull ControlLayerView kCtrlLayerPort,
      @NonNull ImageView kPause, @NonNull ImageView kPlay, @NonNull TextView partSubtitle,
      @NonNull AppCompatImageView partTopBack, @NonNull PlayerView playerView,
      @NonNull Button restartVideo, @NonNull CheckedTextView textSpeedPort,
      @NonNull TextView titleType, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.check = check;
    this.kCtrlGroup = kCtrlGroup;
    this.kCtrlLayerPartBuffer = kCtrlLayerPartBuffer;
    this.kCtrlLayerPartMiddle = kCtrlLayerPartMiddle;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.kPause = kPause;
    this.kPlay = kPlay;
    this.partSubtitle = partSubtitle;
    this.partTopBack = partTopBack;
    this.playerView = playerView;
    this.restartVideo = restartVideo;
    this.textSpeedPort = textSpeedPort;
    this.titleType = titleType;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityVideoReviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, when given, only shapes layout params, and
    // attaching is done below so that root stays the layout's own root view.
    View root = inflater.inflate(R.layout.activity_video_review_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up fourteen ids in the order below and builds the binding only if all are found;
   * otherwise id holds the first one that failed.
   */
  @NonNull
  public static ActivityVideoReviewDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.check;
      Button check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.k_ctrl_group;
      ControlGroupView kCtrlGroup = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlGroup == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_buffer;
      // The lookup result is cast to SwipeBufferView on assignment, so a view of another class
      // under this id raises ClassCastException instead of a missing-view error.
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

      id = R.id.part_subtitle;
      TextView partSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (partSubtitle == null) {
        break missingId;
      }

      id = R.id.part_top_back;
      AppCompatImageView partTopBack = ViewBindings.findChildViewById(rootView, id);
      if (partTopBack == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.restart_video;
      // Typed as Button in this layout, while ActivityVideoReportBinding reads the same
      // R.id.restart_video as TextView; this works because each bind searches only its own root.
      Button restartVideo = ViewBindings.findChildViewById(rootView, id);
      if (restartVideo == null) {
        break missingId;
      }

      id = R.id.text_speed_port;
      CheckedTextView textSpeedPort = ViewBindings.findChildViewById(rootView, id);
      if (textSpeedPort == null) {
        break missingId;
      }

      id = R.id.title_type;
      TextView titleType = ViewBindings.findChildViewById(rootView, id);
      if (titleType == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast comes last, so a non-LinearLayout root fails with ClassCastException only
      // after every child lookup passes.
      return new ActivityVideoReviewDetailBinding((LinearLayout) rootView, check, kCtrlGroup,
          kCtrlLayerPartBuffer, kCtrlLayerPartMiddle, kCtrlLayerPort, kPause, kPlay, partSubtitle,
          partTopBack, playerView, restartVideo, textSpeedPort, titleType, viewPager);
    }
    // Example: if the layout lacks viewPager but has all the others, every earlier check passes,
    // id stays R.id.viewPager, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
