/*
 * Binds the eleven named child views of the c_layer_port_video_review layout, whose root must be a
 * RelativeLayout, including a SwipeBufferView from an imported widget package. The inflate
 * overloads hand the inflated tree to bind. bind checks every id in order and either calls the
 * private constructor or throws for the first id it cannot find. Ids such as i_layer_port_t7_back
 * and i_layer_port_t7_top also appear in CLayerPortT7Binding, but each binding resolves them only
 * against its own layout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.SwipeBufferView;
import com.velviria.R;

public final class CLayerPortVideoReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a platform or AndroidX widget; bind finds it with the same generic lookup as the other
   * views, so the view declared for this id must be of this class.
   */
  @NonNull
  public final SwipeBufferView cLayerPortBuffer;

  @NonNull
  public final AppCompatImageView iLayerPortT7Back;

  @NonNull
  public final RelativeLayout iLayerPortT7Bottom;

  @NonNull
  public final ImageView iLayerPortT7EnCn;

  @NonNull
  public final TextView iLayerPortT7Title;

  @NonNull
  public final LinearLayout iLayerPortT7Top;

  @NonNull
  public final ImageView kPause;

  @NonNull
  public final ImageView kPlay;

  @NonNull
  public final AppCompatImageView kRestart;

  /**
   * Typed as ImageView here while the other three bindings declare k_switch_control_layer as
   * AppCompatImageView; since AppCompatImageView extends ImageView, code written against ImageView
   * works with all of them.
   */
  @NonNull
  public final ImageView kSwitchControlLayer;

  /**
   * A FrameLayout bound separately from kPause and kPlay, each of which has its own field and
   * lookup.
   */
  @NonNull
  public final FrameLayout playPause;

  /**
   * Private; bind is the only caller and passes each of the eleven views only after its null
   * check.
   */
  private CLayerPortVideoReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeBufferView cLayerPortBuffer, @NonNull AppCompatImageView iLayerPortT7Back,
      @NonNull RelativeLayout iLayerPortT7Bottom, @NonNull ImageView iLayerPortT7EnCn,
      @NonNull TextView iLayerPortT7Title, @NonNull LinearLayout iLayerPortT7Top,
      @NonNull ImageView kPause, @NonNull ImageView kPlay, @NonNull AppCompatImageView kRestart,
      @NonNull ImageView kSwitchControlLayer, @NonNull FrameLayout playPause) {
    this.rootView = rootView;
    this.cLayerPortBuffer = cLayerPortBuffer;
    this.iLayerPortT7Back = iLayerPortT7Back;
    this.iLayerPortT7Bottom = iLayerPortT7Bottom;
    this.iLayerPortT7EnCn = iLayerPortT7EnCn;
    this.iLayerPortT7Title = iLayerPortT7Title;
    this.iLayerPortT7Top = iLayerPortT7Top;
    this.kPause = kPause;
    this.kPlay = kPlay;
    this.kRestart = kRestart;
    this.kSwitchControlLayer = kSwitchControlLayer;
    this.playPause = playPause;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CLayerPortVideoReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes produce no layout parameters and
    // the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CLayerPortVideoReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.c_layer_port_video_review, parent, false);
    // The inflater never attaches, so this addView is the only attach step and requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the eleven ids in field order, starting with c_layer_port_buffer and ending with
   * play_pause, and breaks out on the first one findChildViewById returns null for. A view with a
   * matching id but a different class makes the typed assignment throw ClassCastException instead.
   */
  @NonNull
  public static CLayerPortVideoReviewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    // A break from any lookup skips the return at the end of the block, so the code after it runs
    // only when id holds a missing view's resource.
    missingId: {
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

      id = R.id.i_layer_port_t7_en_cn;
      ImageView iLayerPortT7EnCn = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7EnCn == null) {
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

      id = R.id.k_restart;
      AppCompatImageView kRestart = ViewBindings.findChildViewById(rootView, id);
      if (kRestart == null) {
        break missingId;
      }

      id = R.id.k_switch_control_layer;
      ImageView kSwitchControlLayer = ViewBindings.findChildViewById(rootView, id);
      if (kSwitchControlLayer == null) {
        break missingId;
      }

      id = R.id.play_pause;
      FrameLayout playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new CLayerPortVideoReviewBinding((RelativeLayout) rootView, cLayerPortBuffer,
          iLayerPortT7Back, iLayerPortT7Bottom, iLayerPortT7EnCn, iLayerPortT7Title,
          iLayerPortT7Top, kPause, kPlay, kRestart, kSwitchControlLayer, playPause);
    }
    // getResourceName yields the package:type/entry form of the id, so the message names the
    // missing view, for instance one ending in id/k_restart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
