/*
 * Gives typed access to the nine child views of the c_layer_port_phonetic layout, a smaller set
 * than the dubbing binding, with no back button, title, collect icon or top bar. Both inflate
 * overloads funnel into bind, which resolves each id in order and returns a binding only when all
 * nine are present, throwing otherwise.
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

public final class CLayerPortPhoneticBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout blockPlay;

  @NonNull
  public final LinearLayout iLayerPortT7Bottom;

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
   * Only bind calls this, after all nine lookups succeeded, so no field is ever null.
   */
  private CLayerPortPhoneticBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout blockPlay, @NonNull LinearLayout iLayerPortT7Bottom,
      @NonNull TextView interactLeftTv, @NonNull TextView kDurationTv,
      @NonNull AppCompatImageView kPause, @NonNull AppCompatImageView kPlay,
      @NonNull TextView kPositionTv, @NonNull SeekBar kProgressBar,
      @NonNull AppCompatImageView kSwitchControlLayer) {
    this.rootView = rootView;
    this.blockPlay = blockPlay;
    this.iLayerPortT7Bottom = iLayerPortT7Bottom;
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
  public static CLayerPortPhoneticBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CLayerPortPhoneticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate never adds the view itself; parent only
    // supplies layout params when present.
    View root = inflater.inflate(R.layout.c_layer_port_phonetic, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every assignment below casts the found view, so an id bound to a view of another class throws
   * ClassCastException.
   */
  @NonNull
  public static CLayerPortPhoneticBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: with block_play and i_layer_port_t7_bottom present but interact_Left_tv missing,
    // the third check breaks with id set to R.id.interact_Left_tv.
    missingId: {
      id = R.id.block_play;
      FrameLayout blockPlay = ViewBindings.findChildViewById(rootView, id);
      if (blockPlay == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_bottom;
      LinearLayout iLayerPortT7Bottom = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Bottom == null) {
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

      // The root passed to bind must itself be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new CLayerPortPhoneticBinding((RelativeLayout) rootView, blockPlay, iLayerPortT7Bottom,
          interactLeftTv, kDurationTv, kPause, kPlay, kPositionTv, kProgressBar,
          kSwitchControlLayer);
    }
    // Reached only by a break, with id naming the first view that was not found; getResourceName
    // expands it into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
