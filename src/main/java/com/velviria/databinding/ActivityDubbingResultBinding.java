/*
 * Holds typed references to the views of activity_dubbing_result: a player and its control views,
 * an overall score text, three score texts each paired with a progress bar, record actions, and
 * share choices. inflate inflates the layout detached, optionally adds it to a parent, and then
 * calls bind. bind looks up every required view by id below the root and builds the binding in one
 * step. If any view is absent, it throws an exception naming the first missing id in its check
 * order. Beyond these final fields, no state is kept.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.dubbing.PortDubbingExamCtrlLayer;
import com.velviria.R;

public final class ActivityDubbingResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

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

  @NonNull
  public final ProgressBar progressAccuracy;

  @NonNull
  public final ProgressBar progressFluency;

  @NonNull
  public final ProgressBar progressIntegrity;

  @NonNull
  public final TextView releaseRecord;

  @NonNull
  public final AppCompatTextView replayRecord;

  /**
   * The layout root itself, not a child. bind fills it by casting rather than by an id lookup, so
   * it is never reported as missing.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton shareCircle;

  @NonNull
  public final RadioGroup shareGroup;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final RadioButton shareQq;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final AppCompatRadioButton shareWechat;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private ActivityDubbingResultBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout container, @NonNull ControlGroupView kCtrlGroup,
      @NonNull PortDubbingExamCtrlLayer kCtrlLayerPort, @NonNull PlayerView playerView,
      @NonNull TextView point, @NonNull TextView pointAccuracy, @NonNull TextView pointFluency,
      @NonNull TextView pointIntegrity, @NonNull ProgressBar progressAccuracy,
      @NonNull ProgressBar progressFluency, @NonNull ProgressBar progressIntegrity,
      @NonNull TextView releaseRecord, @NonNull AppCompatTextView replayRecord,
      @NonNull LinearLayout rootView, @NonNull AppCompatRadioButton shareCircle,
      @NonNull RadioGroup shareGroup, @NonNull LinearLayout shareLayout, @NonNull RadioButton shareQq,
      @NonNull TextView shareTitle, @NonNull AppCompatRadioButton shareWechat,
      @NonNull TextView title) {
    this.root = root;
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
    this.releaseRecord = releaseRecord;
    this.replayRecord = replayRecord;
    this.rootView = rootView;
    this.shareCircle = shareCircle;
    this.shareGroup = shareGroup;
    this.shareLayout = shareLayout;
    this.shareQq = shareQq;
    this.shareTitle = shareTitle;
    this.shareWechat = shareWechat;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDubbingResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDubbingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent then only supplies layout
    // parameters, and inflate returns the layout's own root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_dubbing_result, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDubbingResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the view that was not
    // found. Only a full pass through every check reaches the return inside this block.
    missingId: {
      id = R.id.container;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id. The generic result is cast to the declared type, so a view of another class fails here
      // with ClassCastException.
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
      ProgressBar progressAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (progressAccuracy == null) {
        break missingId;
      }

      id = R.id.progress_fluency;
      ProgressBar progressFluency = ViewBindings.findChildViewById(rootView, id);
      if (progressFluency == null) {
        break missingId;
      }

      id = R.id.progress_integrity;
      ProgressBar progressIntegrity = ViewBindings.findChildViewById(rootView, id);
      if (progressIntegrity == null) {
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

      // The root is cast rather than looked up. This throws ClassCastException if the root is not
      // a LinearLayout, but it is reached only after the earlier lookups have succeeded.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.share_circle;
      AppCompatRadioButton shareCircle = ViewBindings.findChildViewById(rootView, id);
      if (shareCircle == null) {
        break missingId;
      }

      id = R.id.share_group;
      RadioGroup shareGroup = ViewBindings.findChildViewById(rootView, id);
      if (shareGroup == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.share_qq;
      RadioButton shareQq = ViewBindings.findChildViewById(rootView, id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_title;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.share_wechat;
      AppCompatRadioButton shareWechat = ViewBindings.findChildViewById(rootView, id);
      if (shareWechat == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The first argument and rootView1 are the same object, which fills both root and rootView.
      return new ActivityDubbingResultBinding((LinearLayout) rootView, container, kCtrlGroup,
          kCtrlLayerPort, playerView, point, pointAccuracy, pointFluency, pointIntegrity,
          progressAccuracy, progressFluency, progressIntegrity, releaseRecord, replayRecord,
          rootView1, shareCircle, shareGroup, shareLayout, shareQq, shareTitle, shareWechat, title);
    }
    // getResourceName returns the full package:type/entry name. For example, if share_qq is the
    // first missing view, id still holds R.id.share_qq and the message ends with ":id/share_qq".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partial binding, so every field of a returned binding is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
