/*
 * Holds typed references to the fifteen named child views of the c_layer_port_t5 layout, whose
 * root must be a RelativeLayout. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated view to bind. Both paths end in bind, which looks up every
 * view by id and hands them all to the private constructor. If any id is not found, no object is
 * built and bind throws instead, so a constructed binding never holds a null field.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.media.video.jplayer.plugin.common.MiddleView;

public final class CLayerPortT5Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView iLayerPortT5Back;

  /**
   * Typed as a plain View, so only View methods are available without a cast;
   * CLayerPortT5TouristsBinding binds the same id as a FrameLayout.
   */
  @NonNull
  public final View iLayerPortT5BackView;

  @NonNull
  public final ImageView iLayerPortT5Download;

  /**
   * The only field whose type comes from outside the platform and AndroidX libraries; bind finds
   * it with the same generic lookup as the others, so the view in the layout must be of this
   * class.
   */
  @NonNull
  public final MiddleView iLayerPortT5MiddleView;

  @NonNull
  public final ImageView iLayerPortT5Share;

  @NonNull
  public final TextView iLayerPortT5Speed;

  /**
   * Bound as a RelativeLayout here, while CLayerPortT5TouristsBinding binds the same id as a
   * LinearLayout, so code shared between the two bindings cannot assume one type.
   */
  @NonNull
  public final RelativeLayout kCtrlLayerPartBottom;

  @NonNull
  public final FrameLayout kCtrlLayerPartMiddle;

  @NonNull
  public final TextView kCtrlLayerPartTipsTv;

  @NonNull
  public final RelativeLayout kCtrlLayerPartTop;

  @NonNull
  public final TextView kDurationTv;

  @NonNull
  public final ImageView kPause;

  @NonNull
  public final ImageView kPlay;

  @NonNull
  public final TextView kPositionTv;

  @NonNull
  public final AppCompatImageView kSwitchControlLayer;

  /**
   * Private, so an instance can only come from bind, which passes each argument only after
   * checking it is non-null.
   */
  private CLayerPortT5Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView iLayerPortT5Back, @NonNull View iLayerPortT5BackView,
      @NonNull ImageView iLayerPortT5Download, @NonNull MiddleView iLayerPortT5MiddleView,
      @NonNull ImageView iLayerPortT5Share, @NonNull TextView iLayerPortT5Speed,
      @NonNull RelativeLayout kCtrlLayerPartBottom, @NonNull FrameLayout kCtrlLayerPartMiddle,
      @NonNull TextView kCtrlLayerPartTipsTv, @NonNull RelativeLayout kCtrlLayerPartTop,
      @NonNull TextView kDurationTv, @NonNull ImageView kPause, @NonNull ImageView kPlay,
      @NonNull TextView kPositionTv, @NonNull AppCompatImageView kSwitchControlLayer) {
    this.rootView = rootView;
    this.iLayerPortT5Back = iLayerPortT5Back;
    this.iLayerPortT5BackView = iLayerPortT5BackView;
    this.iLayerPortT5Download = iLayerPortT5Download;
    this.iLayerPortT5MiddleView = iLayerPortT5MiddleView;
    this.iLayerPortT5Share = iLayerPortT5Share;
    this.iLayerPortT5Speed = iLayerPortT5Speed;
    this.kCtrlLayerPartBottom = kCtrlLayerPartBottom;
    this.kCtrlLayerPartMiddle = kCtrlLayerPartMiddle;
    this.kCtrlLayerPartTipsTv = kCtrlLayerPartTipsTv;
    this.kCtrlLayerPartTop = kCtrlLayerPartTop;
    this.kDurationTv = kDurationTv;
    this.kPause = kPause;
    this.kPlay = kPlay;
    this.kPositionTv = kPositionTv;
    this.kSwitchControlLayer = kSwitchControlLayer;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, matching the cast applied to
   * the root in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes produce no layout parameters and the
   * caller must add the view to a container itself.
   */
  @NonNull
  public static CLayerPortT5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CLayerPortT5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout attributes become parameters for that parent;
    // attach is always false so the inflater returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.c_layer_port_t5, parent, false);
    // Attaching is done by hand after inflation, so attachToParent may be true only when parent is
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in field order, from i_layer_port_t5_back to k_switch_control_layer, and stops
   * at the first one that is absent, so the error names only that id even when several are
   * missing. ViewBindings.findChildViewById searches the views below rootView, not rootView
   * itself.
   */
  @NonNull
  public static CLayerPortT5Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    // Each successful lookup falls through to the return at the end of the block; a break skips
    // that return and lands on the error path with id still holding the failing resource.
    missingId: {
      id = R.id.i_layer_port_t5_back;
      AppCompatImageView iLayerPortT5Back = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT5Back == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t5_back_view;
      View iLayerPortT5BackView = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT5BackView == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t5_download;
      ImageView iLayerPortT5Download = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT5Download == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t5_middle_view;
      MiddleView iLayerPortT5MiddleView = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT5MiddleView == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t5_share;
      ImageView iLayerPortT5Share = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT5Share == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t5_speed;
      TextView iLayerPortT5Speed = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT5Speed == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_bottom;
      RelativeLayout kCtrlLayerPartBottom = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPartBottom == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_middle;
      FrameLayout kCtrlLayerPartMiddle = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPartMiddle == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_tips_tv;
      TextView kCtrlLayerPartTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPartTipsTv == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_top;
      RelativeLayout kCtrlLayerPartTop = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPartTop == null) {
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

      id = R.id.k_switch_control_layer;
      AppCompatImageView kSwitchControlLayer = ViewBindings.findChildViewById(rootView, id);
      if (kSwitchControlLayer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example when
      // bind is given a view inflated from another layout.
      return new CLayerPortT5Binding((RelativeLayout) rootView, iLayerPortT5Back,
          iLayerPortT5BackView, iLayerPortT5Download, iLayerPortT5MiddleView, iLayerPortT5Share,
          iLayerPortT5Speed, kCtrlLayerPartBottom, kCtrlLayerPartMiddle, kCtrlLayerPartTipsTv,
          kCtrlLayerPartTop, kDurationTv, kPause, kPlay, kPositionTv, kSwitchControlLayer);
    }
    // getResourceName turns the integer id into its full name in the form package:type/entry, so a
    // missing k_play is reported by a name ending in id/k_play.
    String missingId = rootView.getResources().getResourceName(id);
    // bind therefore never returns null; a missing view surfaces as this exception, whose message
    // is the fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
