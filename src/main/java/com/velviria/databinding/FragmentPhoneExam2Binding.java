/*
 * Binds the phone exam step 2 layout, a RelativeLayout root holding a player view, two control
 * layers, a control group, a title text, a next button and a top image. inflate loads the layout
 * and hands the root to bind. bind looks up the seven children one after another and stops at the
 * first one absent. When all seven are found, the holder is built with the root and the views in
 * constructor order. Otherwise a NullPointerException reports the resource name of the missing id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.PlayerView;
import com.velviria.R;
import com.media.video.LandDubbingHomeCtrlLayer;
import com.media.video.PortPhoneticCtrlLayer;

public final class FragmentPhoneExam2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ControlGroupView kCtrlGroup;

  @NonNull
  public final LandDubbingHomeCtrlLayer kCtrlLayerLand;

  @NonNull
  public final PortPhoneticCtrlLayer kCtrlLayerPort;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final AppCompatImageView topImage;

  /**
   * Only bind calls this, so every field is filled with a view that was actually found.
   */
  private FragmentPhoneExam2Binding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull ControlGroupView kCtrlGroup,
      @NonNull LandDubbingHomeCtrlLayer kCtrlLayerLand,
      @NonNull PortPhoneticCtrlLayer kCtrlLayerPort, @NonNull TextView nextBtn,
      @NonNull PlayerView playerView, @NonNull AppCompatImageView topImage) {
    this.rootView = rootView;
    this.content = content;
    this.kCtrlGroup = kCtrlGroup;
    this.kCtrlLayerLand = kCtrlLayerLand;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.nextBtn = nextBtn;
    this.playerView = playerView;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneExam2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, useful when the caller adds the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneExam2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows the parent's layout params. The
    // optional addView afterwards is the only attachment and would fail on a null parent.
    View root = inflater.inflate(R.layout.fragment_phone_exam_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneExam2Binding bind(@NonNull View rootView) {
    int id;
    // A labelled block stands in for early exit: any failed lookup breaks out to the error path
    // below with id still set to the id that failed.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.k_ctrl_group;
      ControlGroupView kCtrlGroup = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlGroup == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_land;
      // Both control layers are looked up by type through the generic return of findChildViewById,
      // so a view of another class under this id would fail at the assignment.
      LandDubbingHomeCtrlLayer kCtrlLayerLand = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerLand == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_port;
      PortPhoneticCtrlLayer kCtrlLayerPort = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPort == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.top_image;
      AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's outer element has to be of that type.
      return new FragmentPhoneExam2Binding((RelativeLayout) rootView, content, kCtrlGroup,
          kCtrlLayerLand, kCtrlLayerPort, nextBtn, playerView, topImage);
    }
    // Reached only through a break, so id is always one of the seven ids looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
