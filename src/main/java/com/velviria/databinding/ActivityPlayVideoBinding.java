/*
 * Wraps the views of the activity_play_video layout: a RelativeLayout root holding a PlayerView, a
 * ControlGroupView and two control layers of types LandDubbingHomeCtrlLayer and
 * PortDubbingHomeCtrlLayer. inflate builds the tree, and bind pulls each of the four children out
 * by id, throwing on the first one missing. Both layers must therefore exist in the same layout
 * for binding to succeed.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.PlayerView;
import com.velviria.R;
import com.media.video.LandDubbingHomeCtrlLayer;
import com.media.video.PortDubbingHomeCtrlLayer;

public final class ActivityPlayVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ControlGroupView kCtrlGroup;

  @NonNull
  public final LandDubbingHomeCtrlLayer kCtrlLayerLand;

  @NonNull
  public final PortDubbingHomeCtrlLayer kCtrlLayerPort;

  @NonNull
  public final PlayerView playerView;

  private ActivityPlayVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ControlGroupView kCtrlGroup, @NonNull LandDubbingHomeCtrlLayer kCtrlLayerLand,
      @NonNull PortDubbingHomeCtrlLayer kCtrlLayerPort, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.kCtrlGroup = kCtrlGroup;
    this.kCtrlLayerLand = kCtrlLayerLand;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root even when parent is
    // given; the manual addView that follows requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break reports exactly that view; with k_ctrl_group
    // and k_ctrl_layer_land found but k_ctrl_layer_port absent, the message names
    // k_ctrl_layer_port and player_view is never searched.
    missingId: {
      id = R.id.k_ctrl_group;
      ControlGroupView kCtrlGroup = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlGroup == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_land;
      LandDubbingHomeCtrlLayer kCtrlLayerLand = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerLand == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_port;
      PortDubbingHomeCtrlLayer kCtrlLayerPort = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPort == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the given root to be a
      // RelativeLayout.
      return new ActivityPlayVideoBinding((RelativeLayout) rootView, kCtrlGroup, kCtrlLayerLand,
          kCtrlLayerPort, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
