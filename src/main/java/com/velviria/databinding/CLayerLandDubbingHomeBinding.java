/*
 * Binds the c_layer_land_dubbing_home layout, whose root is a RelativeLayout, and exposes twelve
 * of its descendants: a FrameLayout, two LinearLayouts, five AppCompatImageViews, three TextViews
 * and a SeekBar. inflate creates the tree and hands its root to bind. bind finds each view by id
 * in declaration order and constructs the binding only when all twelve are present. Callers then
 * read the public fields; the binding adds no behavior or state beyond those references.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class CLayerLandDubbingHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout blockPlay;

  @NonNull
  public final AppCompatImageView iLayerLandT7Back;

  @NonNull
  public final LinearLayout iLayerLandT7Bottom;

  @NonNull
  public final AppCompatImageView iLayerLandT7Collect;

  @NonNull
  public final TextView iLayerLandT7Title;

  @NonNull
  public final LinearLayout iLayerLandT7Top;

  @NonNull
  public final TextView kDurationTv;

  @NonNull
  public final AppCompatImageView kPause;

  @NonNull
  public final AppCompatImageView kPlay;

  @NonNull
  public final TextView kPositionTv;

  @NonNull
  public final SeekBar kProgressBar;

  @NonNull
  public final AppCompatImageView kSwitchControlLayer;

  private CLayerLandDubbingHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout blockPlay, @NonNull AppCompatImageView iLayerLandT7Back,
      @NonNull LinearLayout iLayerLandT7Bottom, @NonNull AppCompatImageView iLayerLandT7Collect,
      @NonNull TextView iLayerLandT7Title, @NonNull LinearLayout iLayerLandT7Top,
      @NonNull TextView kDurationTv, @NonNull AppCompatImageView kPause,
      @NonNull AppCompatImageView kPlay, @NonNull TextView kPositionTv,
      @NonNull SeekBar kProgressBar, @NonNull AppCompatImageView kSwitchControlLayer) {
    this.rootView = rootView;
    this.blockPlay = blockPlay;
    this.iLayerLandT7Back = iLayerLandT7Back;
    this.iLayerLandT7Bottom = iLayerLandT7Bottom;
    this.iLayerLandT7Collect = iLayerLandT7Collect;
    this.iLayerLandT7Title = iLayerLandT7Title;
    this.iLayerLandT7Top = iLayerLandT7Top;
    this.kDurationTv = kDurationTv;
    this.kPause = kPause;
    this.kPlay = kPlay;
    this.kPositionTv = kPositionTv;
    this.kProgressBar = kProgressBar;
    this.kSwitchControlLayer = kSwitchControlLayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CLayerLandDubbingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout parameters are created for the root until it is added to a
    // container with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CLayerLandDubbingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params for
    // parent's type while still returning the layout root that bind expects.
    View root = inflater.inflate(R.layout.c_layer_land_dubbing_home, parent, false);
    if (attachToParent) {
      // parent must be non-null here. The single-argument inflate always passes false, so it never
      // reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CLayerLandDubbingHomeBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its resource name.
    int id;
    missingId: {
      // The root is not checked. The first lookup is block_play, and id records each attempt so
      // the error can name the view that was missing.
      id = R.id.block_play;
      FrameLayout blockPlay = ViewBindings.findChildViewById(rootView, id);
      if (blockPlay == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t7_back;
      AppCompatImageView iLayerLandT7Back = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT7Back == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t7_bottom;
      LinearLayout iLayerLandT7Bottom = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT7Bottom == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t7_collect;
      AppCompatImageView iLayerLandT7Collect = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT7Collect == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t7_title;
      TextView iLayerLandT7Title = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT7Title == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t7_top;
      LinearLayout iLayerLandT7Top = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT7Top == null) {
        break missingId;
      }

      id = R.id.k_duration_tv;
      TextView kDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (kDurationTv == null) {
        break missingId;
      }

      id = R.id.k_pause;
      // Example: with k_pause absent, id stays R.id.k_pause and control leaves the block. The
      // exception message then ends with <package>:id/k_pause, and later views such as k_play are
      // never looked up.
      AppCompatImageView kPause = ViewBindings.findChildViewById(rootView, id);
      if (kPause == null) {
        break missingId;
      }

      id = R.id.k_play;
      AppCompatImageView kPlay = ViewBindings.findChildViewById(rootView, id);
      if (kPlay == null) {
        break missingId;
      }

      id = R.id.k_position_tv;
      TextView kPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (kPositionTv == null) {
        break missingId;
      }

      id = R.id.k_progress_bar;
      // A view of a different class under k_progress_bar fails the unchecked cast with
      // ClassCastException instead of reaching the missing-id path.
      SeekBar kProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (kProgressBar == null) {
        break missingId;
      }

      id = R.id.k_switch_control_layer;
      AppCompatImageView kSwitchControlLayer = ViewBindings.findChildViewById(rootView, id);
      if (kSwitchControlLayer == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all twelve lookups succeed; a root of
      // another type throws ClassCastException here.
      return new CLayerLandDubbingHomeBinding((RelativeLayout) rootView, blockPlay,
          iLayerLandT7Back, iLayerLandT7Bottom, iLayerLandT7Collect, iLayerLandT7Title,
          iLayerLandT7Top, kDurationTv, kPause, kPlay, kPositionTv, kProgressBar,
          kSwitchControlLayer);
    }
    // This code runs only after a break, so no partially built binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
