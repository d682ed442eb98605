/*
 * Binds the views of the c_layer_land_t5 layout to typed final fields, so callers reach each
 * control through a field instead of looking it up by id. Either inflate overload creates the
 * layout and passes its root to bind. bind looks up 22 required child ids in a fixed order and
 * calls the private constructor only when every one of them is found. A missing id ends binding
 * with a NullPointerException naming that id, so no partly bound instance is ever returned.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.media.video.jplayer.plugin.common.MiddleView;

public final class CLayerLandT5Binding implements ViewBinding {
  /**
   * Top view of the layout, which getRoot returns; every public field below is a view found
   * beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout blockFunction;

  @NonNull
  public final FrameLayout blockPlay;

  @NonNull
  public final AppCompatImageView iLayerLandT5Back;

  @NonNull
  public final FrameLayout iLayerLandT5BackView;

  @NonNull
  public final ImageView iLayerLandT5Download;

  @NonNull
  public final TextView iLayerLandT5FastForward;

  @NonNull
  public final ImageView iLayerLandT5LockView;

  /**
   * MiddleView comes from the imported player plugin package; the view under
   * i_layer_land_t5_middle_view must be that class or a subclass, or the typed assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final MiddleView iLayerLandT5MiddleView;

  @NonNull
  public final TextView iLayerLandT5Rewind;

  @NonNull
  public final ImageView iLayerLandT5Share;

  @NonNull
  public final TextView iLayerLandT5Speed;

  @NonNull
  public final TextView iLayerLandT5Title;

  @NonNull
  public final LinearLayout kCtrlLayerPartBottom;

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

  /**
   * Typed as AppCompatSeekBar, so the view under k_progress_bar must be that class or a subclass
   * of it for bind to succeed.
   */
  @NonNull
  public final AppCompatSeekBar kProgressBar;

  @NonNull
  public final AppCompatImageView kSwitchControlLayer;

  @NonNull
  public final AppCompatImageView loopArticle;

  /**
   * Private, so bind is the only way to get an instance; each argument is stored unchanged with no
   * null check here, because bind has already checked every view before calling this.
   */
  private CLayerLandT5Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout blockFunction,
      @NonNull FrameLayout blockPlay, @NonNull AppCompatImageView iLayerLandT5Back,
      @NonNull FrameLayout iLayerLandT5BackView, @NonNull ImageView iLayerLandT5Download,
      @NonNull TextView iLayerLandT5FastForward, @NonNull ImageView iLayerLandT5LockView,
      @NonNull MiddleView iLayerLandT5MiddleView, @NonNull TextView iLayerLandT5Rewind,
      @NonNull ImageView iLayerLandT5Share, @NonNull TextView iLayerLandT5Speed,
      @NonNull TextView iLayerLandT5Title, @NonNull LinearLayout kCtrlLayerPartBottom,
      @NonNull TextView kCtrlLayerPartTipsTv, @NonNull RelativeLayout kCtrlLayerPartTop,
      @NonNull TextView kDurationTv, @NonNull ImageView kPause, @NonNull ImageView kPlay,
      @NonNull TextView kPositionTv, @NonNull AppCompatSeekBar kProgressBar,
      @NonNull AppCompatImageView kSwitchControlLayer, @NonNull AppCompatImageView loopArticle) {
    this.rootView = rootView;
    this.blockFunction = blockFunction;
    this.blockPlay = blockPlay;
    this.iLayerLandT5Back = iLayerLandT5Back;
    this.iLayerLandT5BackView = iLayerLandT5BackView;
    this.iLayerLandT5Download = iLayerLandT5Download;
    this.iLayerLandT5FastForward = iLayerLandT5FastForward;
    this.iLayerLandT5LockView = iLayerLandT5LockView;
    this.iLayerLandT5MiddleView = iLayerLandT5MiddleView;
    this.iLayerLandT5Rewind = iLayerLandT5Rewind;
    this.iLayerLandT5Share = iLayerLandT5Share;
    this.iLayerLandT5Speed = iLayerLandT5Speed;
    this.iLayerLandT5Title = iLayerLandT5Title;
    this.kCtrlLayerPartBottom = kCtrlLayerPartBottom;
    this.kCtrlLayerPartTipsTv = kCtrlLayerPartTipsTv;
    this.kCtrlLayerPartTop = kCtrlLayerPartTop;
    this.kDurationTv = kDurationTv;
    this.kPause = kPause;
    this.kPlay = kPlay;
    this.kPositionTv = kPositionTv;
    this.kProgressBar = kProgressBar;
    this.kSwitchControlLayer = kSwitchControlLayer;
    this.loopArticle = loopArticle;
  }

  /**
   * Returns the same view that bind received, so adding it to a container or changing it affects
   * the very tree the fields point into.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build layout params for the root, so the
   * root's layout_ size attributes take effect only once the caller adds it to a container.
   */
  @NonNull
  public static CLayerLandT5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CLayerLandT5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it, so one inflate call serves both values of attachToParent.
    View root = inflater.inflate(R.layout.c_layer_land_t5, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException; the view is added before bind runs, so if bind then throws, the root
    // stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that was already inflated from this layout; each lookup uses
   * ViewBindings.findChildViewById, which searches the views beneath rootView rather than rootView
   * itself.
   */
  @NonNull
  public static CLayerLandT5Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // Any null lookup breaks out of this labeled block straight to the error path, skipping
    // construction; because id is reassigned just before each lookup, at that point it holds the
    // id that failed.
    missingId: {
      // Lookups run in field order, and the first absent one decides the message: with both
      // k_pause and k_play absent, the exception names k_pause because it is checked first.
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

      id = R.id.i_layer_land_t5_back;
      AppCompatImageView iLayerLandT5Back = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT5Back == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t5_back_view;
      FrameLayout iLayerLandT5BackView = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT5BackView == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t5_download;
      ImageView iLayerLandT5Download = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT5Download == null) {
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

      id = R.id.i_layer_land_t5_share;
      ImageView iLayerLandT5Share = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT5Share == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t5_speed;
      TextView iLayerLandT5Speed = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT5Speed == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t5_title;
      TextView iLayerLandT5Title = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT5Title == null) {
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

      id = R.id.k_progress_bar;
      AppCompatSeekBar kProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (kProgressBar == null) {
        break missingId;
      }

      id = R.id.k_switch_control_layer;
      AppCompatImageView kSwitchControlLayer = ViewBindings.findChildViewById(rootView, id);
      if (kSwitchControlLayer == null) {
        break missingId;
      }

      id = R.id.loop_article;
      AppCompatImageView loopArticle = ViewBindings.findChildViewById(rootView, id);
      if (loopArticle == null) {
        break missingId;
      }

      // Reached only after all 22 lookups returned non-null; the cast throws ClassCastException if
      // the layout's top view is not a RelativeLayout.
      return new CLayerLandT5Binding((RelativeLayout) rootView, blockFunction, blockPlay,
          iLayerLandT5Back, iLayerLandT5BackView, iLayerLandT5Download, iLayerLandT5FastForward,
          iLayerLandT5LockView, iLayerLandT5MiddleView, iLayerLandT5Rewind, iLayerLandT5Share,
          iLayerLandT5Speed, iLayerLandT5Title, kCtrlLayerPartBottom, kCtrlLayerPartTipsTv,
          kCtrlLayerPartTop, kDurationTv, kPause, kPlay, kPositionTv, kProgressBar,
          kSwitchControlLayer, loopArticle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
