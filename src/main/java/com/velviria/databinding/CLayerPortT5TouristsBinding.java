/*
 * Binds the ten named child views of the c_layer_port_t5_tourists layout, whose root must be a
 * RelativeLayout, to final fields. Both inflate overloads end in bind, which looks up each id in
 * turn. It either builds the binding through the private constructor or throws on the first id it
 * cannot find. Compared with CLayerPortT5Binding it lacks the back, download, MiddleView, share,
 * tips and top views, adds a SeekBar, and types the back view and bottom bar differently.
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

public final class CLayerPortT5TouristsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A FrameLayout here, so children can be added to it directly, unlike the plain View bound to
   * the same id in CLayerPortT5Binding.
   */
  @NonNull
  public final FrameLayout iLayerPortT5BackView;

  @NonNull
  public final TextView iLayerPortT5Speed;

  /**
   * A LinearLayout here, so its children are placed in sequence rather than by relative rules as
   * in the RelativeLayout of CLayerPortT5Binding.
   */
  @NonNull
  public final LinearLayout kCtrlLayerPartBottom;

  @NonNull
  public final FrameLayout kCtrlLayerPartMiddle;

  @NonNull
  public final TextView kDurationTv;

  @NonNull
  public final ImageView kPause;

  @NonNull
  public final ImageView kPlay;

  @NonNull
  public final TextView kPositionTv;

  /**
   * The only SeekBar among these bindings; progress and user dragging are read through the
   * standard SeekBar API.
   */
  @NonNull
  public final SeekBar kProgressBar;

  @NonNull
  public final AppCompatImageView kSwitchControlLayer;

  /**
   * Private; bind is its single caller and passes every view only after its null check.
   */
  private CLayerPortT5TouristsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout iLayerPortT5BackView, @NonNull TextView iLayerPortT5Speed,
      @NonNull LinearLayout kCtrlLayerPartBottom, @NonNull FrameLayout kCtrlLayerPartMiddle,
      @NonNull TextView kDurationTv, @NonNull ImageView kPause, @NonNull ImageView kPlay,
      @NonNull TextView kPositionTv, @NonNull SeekBar kProgressBar,
      @NonNull AppCompatImageView kSwitchControlLayer) {
    this.rootView = rootView;
    this.iLayerPortT5BackView = iLayerPortT5BackView;
    this.iLayerPortT5Speed = iLayerPortT5Speed;
    this.kCtrlLayerPartBottom = kCtrlLayerPartBottom;
    this.kCtrlLayerPartMiddle = kCtrlLayerPartMiddle;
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

  /**
   * With a null parent the root's layout attributes yield no layout parameters, and the view is
   * left unattached.
   */
  @NonNull
  public static CLayerPortT5TouristsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CLayerPortT5TouristsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.c_layer_port_t5_tourists, parent, false);
    // The inflater was told not to attach, so adding the view here is the only attach step; a true
    // flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ten ids in field order and breaks out at the first one findChildViewById cannot
   * find below rootView. A view that has a matching id but a class other than the one declared
   * here makes the typed assignment throw ClassCastException instead of a missing-view error.
   */
  @NonNull
  public static CLayerPortT5TouristsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    // Leaving the block by break skips the return, so reaching the code after it always means one
    // lookup failed and id names it.
    missingId: {
      id = R.id.i_layer_port_t5_back_view;
      FrameLayout iLayerPortT5BackView = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT5BackView == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t5_speed;
      TextView iLayerPortT5Speed = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT5Speed == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_bottom;
      LinearLayout kCtrlLayerPartBottom = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPartBottom == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_middle;
      FrameLayout kCtrlLayerPartMiddle = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPartMiddle == null) {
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
      AppCompatImageView kSwitchControlLayer = ViewBindings.findChildViewById(rootView, id);
      if (kSwitchControlLayer == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if the given root is of
      // another class.
      return new CLayerPortT5TouristsBinding((RelativeLayout) rootView, iLayerPortT5BackView,
          iLayerPortT5Speed, kCtrlLayerPartBottom, kCtrlLayerPartMiddle, kDurationTv, kPause,
          kPlay, kPositionTv, kProgressBar, kSwitchControlLayer);
    }
    // The numeric id is turned into its package:type/entry name so the exception message shows
    // which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
