/*
 * Binds the views of the c_layer_land_tourists layout to typed final fields, following the same
 * inflate-then-bind path as the other bindings here. bind looks up 16 required ids, several of
 * them sharing the i_layer_land_t5_ prefix, and builds the instance only when all are present.
 * Otherwise it throws a NullPointerException that names the first missing id. kProgressBar is
 * typed as a plain SeekBar and kSwitchControlLayer as a plain ImageView, which makes these lookups
 * looser than an AppCompat type would be.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.media.video.jplayer.plugin.common.MiddleView;

public final class CLayerLandTouristsBinding implements ViewBinding {
  /**
   * Top view of the layout, handed in by bind and returned by getRoot; it must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout blockFunction;

  @NonNull
  public final FrameLayout blockPlay;

  @NonNull
  public final FrameLayout iLayerLandT5BackView;

  @NonNull
  public final TextView iLayerLandT5FastForward;

  @NonNull
  public final ImageView iLayerLandT5LockView;

  @NonNull
  public final MiddleView iLayerLandT5MiddleView;

  @NonNull
  public final TextView iLayerLandT5Rewind;

  @NonNull
  public final TextView iLayerLandT5Speed;

  @NonNull
  public final LinearLayout kCtrlLayerPartBottom;

  @NonNull
  public final TextView kCtrlLayerPartTipsTv;

  @NonNull
  public final TextView kDurationTv;

  @NonNull
  public final ImageView kPause;

  @NonNull
  public final ImageView kPlay;

  @NonNull
  public final TextView kPositionTv;

  /**
   * A plain SeekBar type accepts any SeekBar subclass under k_progress_bar, including
   * AppCompatSeekBar.
   */
  @NonNull
  public final SeekBar kProgressBar;

  @NonNull
  public final ImageView kSwitchControlLayer;

  /**
   * Only bind calls this, after checking all 16 views, so the fields can keep their NonNull
   * annotations without a check here.
   */
  private CLayerLandTouristsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout blockFunction, @NonNull FrameLayout blockPlay,
      @NonNull FrameLayout iLayerLandT5BackView, @NonNull TextView iLayerLandT5FastForward,
      @NonNull ImageView iLayerLandT5LockView, @NonNull MiddleView iLayerLandT5MiddleView,
      @NonNull TextView iLayerLandT5Rewind, @NonNull TextView iLayerLandT5Speed,
      @NonNull LinearLayout kCtrlLayerPartBottom, @NonNull TextView kCtrlLayerPartTipsTv,
      @NonNull TextView kDurationTv, @NonNull ImageView kPause, @NonNull ImageView kPlay,
      @NonNull TextView kPositionTv, @NonNull SeekBar kProgressBar,
      @NonNull ImageView kSwitchControlLayer) {
    this.rootView = rootView;
    this.blockFunction = blockFunction;
    this.blockPlay = blockPlay;
    this.iLayerLandT5BackView = iLayerLandT5BackView;
    this.iLayerLandT5FastForward = iLayerLandT5FastForward;
    this.iLayerLandT5LockView = iLayerLandT5LockView;
    this.iLayerLandT5MiddleView = iLayerLandT5MiddleView;
    this.iLayerLandT5Rewind = iLayerLandT5Rewind;
    this.iLayerLandT5Speed = iLayerLandT5Speed;
    this.kCtrlLayerPartBottom = kCtrlLayerPartBottom;
    this.kCtrlLayerPartTipsTv = kCtrlLayerPartTipsTv;
    this.kDurationTv = kDurationTv;
    this.kPause = kPause;
    this.kPlay = kPlay;
    this.kPositionTv = kPositionTv;
    this.kProgressBar = kProgressBar;
    this.kSwitchControlLayer = kSwitchControlLayer;
  }

  /**
   * Gives back the exact root passed to bind, so the caller can attach it to a container or set it
   * as content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; the caller must add the returned root to a
   * container to show it.
   */
  @NonNull
  public static CLayerLandTouristsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CLayerLandTouristsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params for the root; attaching happens separately
    // below, so inflation itself never adds the view.
    View root = inflater.inflate(R.layout.c_layer_land_tourists, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws; the root is attached
    // before bind, so a failed bind leaves it in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id among the views under rootView in a fixed order and stops at the
   * first one that returns null.
   */
  @NonNull
  public static CLayerLandTouristsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // A break from any lookup lands after this block with id still set to the failed id, skipping
    // construction entirely.
    missingId: {
      id = R.id.block_function;
      LinearLayout blockFunction = ViewBindings.findChildViewById(rootView, id);
      if (blockFunction == null) {
        break missingId;
      }

      id = R.id.block_play;
      FrameLayout blockPlay = ViewBindings.findChildViewById(rootView, id);
      if (blockPlay == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t5_back_view;
      FrameLayout iLayerLandT5BackView = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT5BackView == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t5_fast_forward;
      TextView iLayerLandT5FastForward = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT5FastForward == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t5_lock_view;
      ImageView iLayerLandT5LockView = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT5LockView == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t5_middle_view;
      MiddleView iLayerLandT5MiddleView = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT5MiddleView == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t5_rewind;
      TextView iLayerLandT5Rewind = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT5Rewind == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t5_speed;
      TextView iLayerLandT5Speed = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT5Speed == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_bottom;
      LinearLayout kCtrlLayerPartBottom = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPartBottom == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_tips_tv;
      TextView kCtrlLayerPartTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPartTipsTv == null) {
        break missingId;
      }

      id = R.id.k_duration_tv;
      TextView kDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (kDurationTv == null) {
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

      id = R.id.k_position_tv;
      TextView kPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (kPositionTv == null) {
        break missingId;
      }

      id = R.id.k_progress_bar;
      SeekBar kProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (kProgressBar == null) {
        break missingId;
      }

      id = R.id.k_switch_control_layer;
      ImageView kSwitchControlLayer = ViewBindings.findChildViewById(rootView, id);
      if (kSwitchControlLayer == null) {
        break missingId;
      }

      // Every one of the 16 lookups succeeded by this point; casting rootView throws
      // ClassCastException if the top view is not a RelativeLayout.
      return new CLayerLandTouristsBinding((RelativeLayout) rootView, blockFunction, blockPlay,
          iLayerLandT5BackView, iLayerLandT5FastForward, iLayerLandT5LockView,
          iLayerLandT5MiddleView, iLayerLandT5Rewind, iLayerLandT5Speed, kCtrlLayerPartBottom,
          kCtrlLayerPartTipsTv, kDurationTv, kPause, kPlay, kPositionTv, kProgressBar,
          kSwitchControlLayer);
    }
    // Runs only after a break; the resource name of the failed id goes into the exception text,
    // e.g. naming k_pause when k_pause is the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
