/*
 * Binds the act_video_dubbing_result layout to typed fields. inflate expands the layout and passes
 * the root to bind, which resolves seventeen child views by id in a fixed order and hands them to
 * the private constructor. The root LinearLayout is stored twice: as private rootView_, which
 * getRoot returns, and as public rootView, both the same object. The children include a
 * PlayerView, a ControlGroupView and a PortDubbingExamCtrlLayer, plus four TextView and
 * VerticalProgressBar pairs named for point, accuracy, fluency and integrity. The first id not
 * found stops bind with a NullPointerException naming it.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.dubbing.PortDubbingExamCtrlLayer;
import com.quaviza.widget.VerticalProgressBar;
import com.velviria.R;

public final class ActVideoDubbingResultBinding implements ViewBinding {
  /**
   * Carries a trailing underscore because the public field rootView already uses the plain name;
   * getRoot returns this one.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ControlGroupView kCtrlGroup;

  @NonNull
  public final PortDubbingExamCtrlLayer kCtrlLayerPort;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView pointAccuracy;

  @NonNull
  public final TextView pointFluency;

  @NonNull
  public final TextView pointIntegrity;

  /**
   * This field and the three VerticalProgressBar fields after it each pair by name with a TextView
   * above: progressAccuracy with pointAccuracy, progressPoint with point, and so on.
   */
  @NonNull
  public final VerticalProgressBar progressAccuracy;

  @NonNull
  public final VerticalProgressBar progressFluency;

  @NonNull
  public final VerticalProgressBar progressIntegrity;

  @NonNull
  public final VerticalProgressBar progressPoint;

  @NonNull
  public final TextView releaseRecord;

  @NonNull
  public final AppCompatTextView replayRecord;

  /**
   * Same object as rootView_, since bind passes one cast root into both constructor slots. Either
   * field reaches the whole layout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvLevel;

  /**
   * rootView_ comes first and rootView sits near the end of the list. bind fills both from the
   * same root, so their order only matters for keeping arguments aligned with the other sixteen
   * children.
   */
  private ActVideoDubbingResultBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout container, @NonNull ControlGroupView kCtrlGroup,
      @NonNull PortDubbingExamCtrlLayer kCtrlLayerPort, @NonNull PlayerView playerView,
      @NonNull TextView point, @NonNull TextView pointAccuracy, @NonNull TextView pointFluency,
      @NonNull TextView pointIntegrity, @NonNull VerticalProgressBar progressAccuracy,
      @NonNull VerticalProgressBar progressFluency, @NonNull VerticalProgressBar progressIntegrity,
      @NonNull VerticalProgressBar progressPoint, @NonNull TextView releaseRecord,
      @NonNull AppCompatTextView replayRecord, @NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView tvIntro, @NonNull TextView tvLevel) {
    this.rootView_ = rootView_;
    this.container = container;
    this.kCtrlGroup = kCtrlGroup;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.playerView = playerView;
    this.point = point;
    this.pointAccuracy = pointAccuracy;
    this.pointFluency = pointFluency;
    this.pointIntegrity = pointIntegrity;
    this.progressAccuracy = progressAccuracy;
    this.progressFluency = progressFluency;
    this.progressIntegrity = progressIntegrity;
    this.progressPoint = progressPoint;
    this.releaseRecord = releaseRecord;
    this.replayRecord = replayRecord;
    this.rootView = rootView;
    this.title = title;
    this.tvIntro = tvIntro;
    this.tvLevel = tvLevel;
  }

  /**
   * Returns rootView_, not the public rootView, though both hold the same view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActVideoDubbingResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used by the inflater only to build layout params, with attachToRoot false. When
   * attachToParent is true, addView attaches the root before bind looks up the seventeen children.
   */
  @NonNull
  public static ActVideoDubbingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_video_dubbing_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoDubbingResultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Checks follow field order, so the reported id is the earliest missing one. If player_view
    // and tvLevel were both absent, container and both control views pass and player_view is
    // named.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.k_ctrl_group;
      ControlGroupView kCtrlGroup = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlGroup == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_port;
      PortDubbingExamCtrlLayer kCtrlLayerPort = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPort == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.point_accuracy;
      TextView pointAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (pointAccuracy == null) {
        break missingId;
      }

      id = R.id.point_fluency;
      TextView pointFluency = ViewBindings.findChildViewById(rootView, id);
      if (pointFluency == null) {
        break missingId;
      }

      id = R.id.point_integrity;
      TextView pointIntegrity = ViewBindings.findChildViewById(rootView, id);
      if (pointIntegrity == null) {
        break missingId;
      }

      id = R.id.progress_accuracy;
      VerticalProgressBar progressAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (progressAccuracy == null) {
        break missingId;
      }

      id = R.id.progress_fluency;
      VerticalProgressBar progressFluency = ViewBindings.findChildViewById(rootView, id);
      if (progressFluency == null) {
        break missingId;
      }

      id = R.id.progress_integrity;
      VerticalProgressBar progressIntegrity = ViewBindings.findChildViewById(rootView, id);
      if (progressIntegrity == null) {
        break missingId;
      }

      // This id is camel case while the other progress ids use snake case; the R.id constant must
      // match the layout's spelling exactly.
      id = R.id.progressPoint;
      VerticalProgressBar progressPoint = ViewBindings.findChildViewById(rootView, id);
      if (progressPoint == null) {
        break missingId;
      }

      id = R.id.release_record;
      TextView releaseRecord = ViewBindings.findChildViewById(rootView, id);
      if (releaseRecord == null) {
        break missingId;
      }

      id = R.id.replay_record;
      AppCompatTextView replayRecord = ViewBindings.findChildViewById(rootView, id);
      if (replayRecord == null) {
        break missingId;
      }

      // The root is not looked up by id, because findChildViewById searches only the root's
      // descendants. The view passed in is cast and reused as the public rootView. A root that is
      // not a LinearLayout throws ClassCastException here, before title, tvIntro and tvLevel are
      // checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // The first argument repeats the cast already done above, so it cannot fail here; it and
      // root are the same object and fill rootView_ and rootView.
      return new ActVideoDubbingResultBinding((LinearLayout) rootView, container, kCtrlGroup,
          kCtrlLayerPort, playerView, point, pointAccuracy, pointFluency, pointIntegrity,
          progressAccuracy, progressFluency, progressIntegrity, progressPoint, releaseRecord,
          replayRecord, root, title, tvIntro, tvLevel);
    }
    // getResourceName expands the failed id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
