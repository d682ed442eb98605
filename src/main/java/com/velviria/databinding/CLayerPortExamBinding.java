/*
 * Binds the c_layer_port_exam layout to thirteen typed fields, among them a SwipeBufferView, a
 * plain ProgressBar, a CheckedTextView and a RelativeLayout as the bottom bar. The inflate
 * overloads create the tree from the layout resource and then hand it on, while bind alone
 * resolves the children, so a caller that already holds the view can go straight to bind. bind
 * resolves every id in declaration order and either returns a complete binding whose fields never
 * change or throws with the name of the first id it could not find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.SwipeBufferView;
import com.velviria.R;

public final class CLayerPortExamBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the child fields it is not public.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout blockPlay;

  @NonNull
  public final SwipeBufferView cLayerPortBuffer;

  @NonNull
  public final AppCompatImageView iLayerPortT7Back;

  @NonNull
  public final RelativeLayout iLayerPortT7Bottom;

  @NonNull
  public final LinearLayout iLayerPortT7Top;

  @NonNull
  public final TextView interactLeftTv;

  @NonNull
  public final TextView jvPluginPortSubtitle;

  @NonNull
  public final TextView kDurationTv;

  @NonNull
  public final AppCompatImageView kPause;

  @NonNull
  public final AppCompatImageView kPlay;

  @NonNull
  public final TextView kPositionTv;

  /**
   * Typed as ProgressBar here, whereas the other two bindings in this package use SeekBar for the
   * same id, so code shared across these layers cannot rely on SeekBar methods for this field.
   */
  @NonNull
  public final ProgressBar kProgressBar;

  @NonNull
  public final CheckedTextView textSpeedPort;

  private CLayerPortExamBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout blockPlay,
      @NonNull SwipeBufferView cLayerPortBuffer, @NonNull AppCompatImageView iLayerPortT7Back,
      @NonNull RelativeLayout iLayerPortT7Bottom, @NonNull LinearLayout iLayerPortT7Top,
      @NonNull TextView interactLeftTv, @NonNull TextView jvPluginPortSubtitle,
      @NonNull TextView kDurationTv, @NonNull AppCompatImageView kPause,
      @NonNull AppCompatImageView kPlay, @NonNull TextView kPositionTv,
      @NonNull ProgressBar kProgressBar, @NonNull CheckedTextView textSpeedPort) {
    this.rootView = rootView;
    this.blockPlay = blockPlay;
    this.cLayerPortBuffer = cLayerPortBuffer;
    this.iLayerPortT7Back = iLayerPortT7Back;
    this.iLayerPortT7Bottom = iLayerPortT7Bottom;
    this.iLayerPortT7Top = iLayerPortT7Top;
    this.interactLeftTv = interactLeftTv;
    this.jvPluginPortSubtitle = jvPluginPortSubtitle;
    this.kDurationTv = kDurationTv;
    this.kPause = kPause;
    this.kPlay = kPlay;
    this.kPositionTv = kPositionTv;
    this.kProgressBar = kProgressBar;
    this.textSpeedPort = textSpeedPort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CLayerPortExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CLayerPortExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument stays false even when attaching, so the view is never added twice; parent,
    // when present, is used for layout params only.
    View root = inflater.inflate(R.layout.c_layer_port_exam, parent, false);
    // This path needs a non-null parent; a null one with attachToParent true fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup's assignment casts to the declared type, so a view under this id with an
   * unexpected class, including one that is not a SwipeBufferView, throws ClassCastException
   * instead of breaking out.
   */
  @NonNull
  public static CLayerPortExamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: with block_play present but c_layer_port_buffer absent, the second check breaks
    // while id equals R.id.c_layer_port_buffer, and the later checks never run.
    missingId: {
      id = R.id.block_play;
      FrameLayout blockPlay = ViewBindings.findChildViewById(rootView, id);
      if (blockPlay == null) {
        break missingId;
      }

      id = R.id.c_layer_port_buffer;
      SwipeBufferView cLayerPortBuffer = ViewBindings.findChildViewById(rootView, id);
      if (cLayerPortBuffer == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_back;
      AppCompatImageView iLayerPortT7Back = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Back == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_bottom;
      RelativeLayout iLayerPortT7Bottom = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Bottom == null) {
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

      id = R.id.jv_plugin_port_subtitle;
      TextView jvPluginPortSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (jvPluginPortSubtitle == null) {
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
      ProgressBar kProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (kProgressBar == null) {
        break missingId;
      }

      id = R.id.text_speed_port;
      CheckedTextView textSpeedPort = ViewBindings.findChildViewById(rootView, id);
      if (textSpeedPort == null) {
        break missingId;
      }

      // All thirteen views were found once control gets here; the root must itself be a
      // RelativeLayout or this cast throws ClassCastException.
      return new CLayerPortExamBinding((RelativeLayout) rootView, blockPlay, cLayerPortBuffer,
          iLayerPortT7Back, iLayerPortT7Bottom, iLayerPortT7Top, interactLeftTv, jvPluginPortSubtitle,
          kDurationTv, kPause, kPlay, kPositionTv, kProgressBar, textSpeedPort);
    }
    // The catch-all exit for every break above; getResourceName converts the stored id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message names the missing resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
