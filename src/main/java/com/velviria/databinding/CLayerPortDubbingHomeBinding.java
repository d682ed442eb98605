/*
 * Wraps the views of the c_layer_port_dubbing_home layout in one object whose public fields give
 * typed access to thirteen child views, and whose getRoot returns the RelativeLayout at the top.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated tree to bind, and both paths end in bind. bind looks up each id in a fixed order and
 * builds the object only when every view is found, so a missing view throws instead of producing a
 * partly filled binding.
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

public final class CLayerPortDubbingHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout blockPlay;

  @NonNull
  public final AppCompatImageView iLayerPortT7Back;

  @NonNull
  public final LinearLayout iLayerPortT7Bottom;

  @NonNull
  public final AppCompatImageView iLayerPortT7Collect;

  @NonNull
  public final TextView iLayerPortT7Title;

  @NonNull
  public final LinearLayout iLayerPortT7Top;

  @NonNull
  public final TextView interactLeftTv;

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

  /**
   * Private so that instances come only from bind, which has already checked each of these
   * arguments against null.
   */
  private CLayerPortDubbingHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout blockPlay, @NonNull AppCompatImageView iLayerPortT7Back,
      @NonNull LinearLayout iLayerPortT7Bottom, @NonNull AppCompatImageView iLayerPortT7Collect,
      @NonNull TextView iLayerPortT7Title, @NonNull LinearLayout iLayerPortT7Top,
      @NonNull TextView interactLeftTv, @NonNull TextView kDurationTv,
      @NonNull AppCompatImageView kPause, @NonNull AppCompatImageView kPlay,
      @NonNull TextView kPositionTv, @NonNull SeekBar kProgressBar,
      @NonNull AppCompatImageView kSwitchControlLayer) {
    this.rootView = rootView;
    this.blockPlay = blockPlay;
    this.iLayerPortT7Back = iLayerPortT7Back;
    this.iLayerPortT7Bottom = iLayerPortT7Bottom;
    this.iLayerPortT7Collect = iLayerPortT7Collect;
    this.iLayerPortT7Title = iLayerPortT7Title;
    this.iLayerPortT7Top = iLayerPortT7Top;
    this.interactLeftTv = interactLeftTv;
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
  public static CLayerPortDubbingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and attachToParent false, so the
    // returned root is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CLayerPortDubbingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only supplies layout params for the new
    // root, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.c_layer_port_dubbing_home, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById has a generic return type, so each assignment casts the view it finds; a
   * view with the right id but a different class throws ClassCastException rather than failing the
   * null check.
   */
  @NonNull
  public static CLayerPortDubbingHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if block_play is found but i_layer_port_t7_back is not, the second check breaks
    // with id still holding R.id.i_layer_port_t7_back, and the exception below names that
    // resource.
    missingId: {
      id = R.id.block_play;
      FrameLayout blockPlay = ViewBindings.findChildViewById(rootView, id);
      if (blockPlay == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_back;
      AppCompatImageView iLayerPortT7Back = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Back == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_bottom;
      LinearLayout iLayerPortT7Bottom = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Bottom == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_collect;
      AppCompatImageView iLayerPortT7Collect = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Collect == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_title;
      TextView iLayerPortT7Title = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Title == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_top;
      LinearLayout iLayerPortT7Top = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Top == null) {
        break missingId;
      }

      id = R.id.interact_Left_tv;
      TextView interactLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (interactLeftTv == null) {
        break missingId;
      }

      id = R.id.k_duration_tv;
      TextView kDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (kDurationTv == null) {
        break missingId;
      }

      id = R.id.k_pause;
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
      SeekBar kProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (kProgressBar == null) {
        break missingId;
      }

      id = R.id.k_switch_control_layer;
      AppCompatImageView kSwitchControlLayer = ViewBindings.findChildViewById(rootView, id);
      if (kSwitchControlLayer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the cast requires the passed
      // root itself to be a RelativeLayout, and any other root class throws ClassCastException
      // here.
      return new CLayerPortDubbingHomeBinding((RelativeLayout) rootView, blockPlay, iLayerPortT7Back,
          iLayerPortT7Bottom, iLayerPortT7Collect, iLayerPortT7Title, iLayerPortT7Top,
          interactLeftTv, kDurationTv, kPause, kPlay, kPositionTv, kProgressBar,
          kSwitchControlLayer);
    }
    // Reached only through a break. The label missingId and this local String share a name but
    // live in separate namespaces, and getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so code that guards calls to bind or inflate must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
