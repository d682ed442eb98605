/*
 * Binds the activity_video_review layout's child views, including several custom player, control
 * and list view classes, to typed fields. The inflate overloads end in bind, which looks up
 * thirteen ids in a fixed order and builds the binding only if all are found, otherwise throwing a
 * NullPointerException naming the first missing one. The root itself is stored twice, privately
 * for getRoot and publicly as rootView, and both hold the same LinearLayout.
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
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.media.video.LandT7ControlLayer;
import com.quaviza.media.video.PortVideoReviewControlLayer;
import com.quaviza.widget.EWListView;
import com.velviria.R;

public final class ActivityVideoReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView enToCn;

  @NonNull
  public final ImageView ivExport;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ControlGroupView kCtrlGroup;

  @NonNull
  public final LandT7ControlLayer kCtrlLayerLand;

  @NonNull
  public final PortVideoReviewControlLayer kCtrlLayerPort;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final FrameLayout portSubtitle;

  @NonNull
  public final EWListView portSubtitleList;

  @NonNull
  public final FrameLayout portSubtitleNo;

  /**
   * Same instance that getRoot returns, exposed as a public field; bind fills it by casting the
   * root rather than by a lookup, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView showResult;

  @NonNull
  public final TextView speech;

  /**
   * Parameter order must match the argument list in bind; neighbours of the same type, such as
   * ivExport and ivNew or portSubtitle and portSubtitleNo, would be silently swapped by a reorder
   * with no compile error.
   */
  private ActivityVideoReviewBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout container, @NonNull AppCompatImageView enToCn,
      @NonNull ImageView ivExport, @NonNull ImageView ivNew,
      @NonNull ControlGroupView kCtrlGroup, @NonNull LandT7ControlLayer kCtrlLayerLand,
      @NonNull PortVideoReviewControlLayer kCtrlLayerPort, @NonNull PlayerView playerView,
      @NonNull FrameLayout portSubtitle, @NonNull EWListView portSubtitleList,
      @NonNull FrameLayout portSubtitleNo, @NonNull LinearLayout rootView,
      @NonNull TextView showResult, @NonNull TextView speech) {
    this.rootView_ = rootView_;
    this.container = container;
    this.enToCn = enToCn;
    this.ivExport = ivExport;
    this.ivNew = ivNew;
    this.kCtrlGroup = kCtrlGroup;
    this.kCtrlLayerLand = kCtrlLayerLand;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.playerView = playerView;
    this.portSubtitle = portSubtitle;
    this.portSubtitleList = portSubtitleList;
    this.portSubtitleNo = portSubtitleNo;
    this.rootView = rootView;
    this.showResult = showResult;
    this.speech = speech;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityVideoReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; the root is added afterwards when attachToParent is
   * true, which therefore needs a non-null parent.
   */
  @NonNull
  public static ActivityVideoReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only when all thirteen lookups succeed; the first missing id in the order below is the
   * one named in the exception.
   */
  @NonNull
  public static ActivityVideoReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.en_to_cn;
      AppCompatImageView enToCn = ViewBindings.findChildViewById(rootView, id);
      if (enToCn == null) {
        break missingId;
      }

      id = R.id.ivExport;
      ImageView ivExport = ViewBindings.findChildViewById(rootView, id);
      if (ivExport == null) {
        break missingId;
      }

      id = R.id.ivNew;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.k_ctrl_group;
      ControlGroupView kCtrlGroup = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlGroup == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_land;
      LandT7ControlLayer kCtrlLayerLand = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerLand == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_port;
      PortVideoReviewControlLayer kCtrlLayerPort = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPort == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.port_subtitle;
      FrameLayout portSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (portSubtitle == null) {
        break missingId;
      }

      id = R.id.port_subtitle_list;
      EWListView portSubtitleList = ViewBindings.findChildViewById(rootView, id);
      if (portSubtitleList == null) {
        break missingId;
      }

      id = R.id.port_subtitle_no;
      FrameLayout portSubtitleNo = ViewBindings.findChildViewById(rootView, id);
      if (portSubtitleNo == null) {
        break missingId;
      }

      // This cast runs between lookups, so a root that is not a LinearLayout throws
      // ClassCastException here, before show_result and speech are checked; with a LinearLayout
      // root it yields the value stored in the public rootView field.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.show_result;
      TextView showResult = ViewBindings.findChildViewById(rootView, id);
      if (showResult == null) {
        break missingId;
      }

      id = R.id.speech;
      TextView speech = ViewBindings.findChildViewById(rootView, id);
      if (speech == null) {
        break missingId;
      }

      // rootView is cast a second time for rootView_; both casts give the same object as
      // rootView1.
      return new ActivityVideoReviewBinding((LinearLayout) rootView, container, enToCn, ivExport,
          ivNew, kCtrlGroup, kCtrlLayerLand, kCtrlLayerPort, playerView, portSubtitle,
          portSubtitleList, portSubtitleNo, rootView1, showResult, speech);
    }
    // Reached only via a break, with id holding the lookup that returned null, for example
    // R.id.speech when every earlier view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
