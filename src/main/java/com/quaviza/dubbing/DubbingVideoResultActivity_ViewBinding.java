/*
 * Wires the views of a DubbingVideoResultActivity screen onto the activity: the player and its
 * controls, score bars and labels for integrity, fluency and accuracy, and the share area. Three
 * views (release, replay and back) send clicks to the single onViewClicked method, which must tell
 * them apart by the view it is passed. The binding keeps its own references to those three views
 * so unbind can remove the listeners after clearing every field it set.
 */
package com.quaviza.dubbing;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.PlayerView;
import com.velviria.R;

public class DubbingVideoResultActivity_ViewBinding implements Unbinder {
  private DubbingVideoResultActivity target;

  /**
   * These three fields exist only for listener removal. The back view has no matching field on the
   * activity.
   */
  private View releaseRecordView;

  private View replayRecordView;

  private View backView;

  /**
   * Uses the window's decor view as the root, so the content layout must already be set or the
   * required lookups throw.
   */
  public DubbingVideoResultActivity_ViewBinding(DubbingVideoResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DubbingVideoResultActivity_ViewBinding(final DubbingVideoResultActivity target, View source) {
    this.target = target;

    View view;
    target.mKCtrlLayerPort = Utils.findRequiredViewAsType(source, R.id.k_ctrl_layer_port, "field 'mKCtrlLayerPort'", PortDubbingExamCtrlLayer.class);
    target.mKCtrlGroup = Utils.findRequiredViewAsType(source, R.id.k_ctrl_group, "field 'mKCtrlGroup'", ControlGroupView.class);
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mPlayerView'", PlayerView.class);
    target.mProgressIntegrity = Utils.findRequiredViewAsType(source, R.id.progress_integrity, "field 'mProgressIntegrity'", ProgressBar.class);
    target.mPointIntegrity = Utils.findRequiredViewAsType(source, R.id.point_integrity, "field 'mPointIntegrity'", TextView.class);
    target.mProgressFluency = Utils.findRequiredViewAsType(source, R.id.progress_fluency, "field 'mProgressFluency'", ProgressBar.class);
    target.mPointFluency = Utils.findRequiredViewAsType(source, R.id.point_fluency, "field 'mPointFluency'", TextView.class);
    target.mProgressAccuracy = Utils.findRequiredViewAsType(source, R.id.progress_accuracy, "field 'mProgressAccuracy'", ProgressBar.class);
    target.mPointAccuracy = Utils.findRequiredViewAsType(source, R.id.point_accuracy, "field 'mPointAccuracy'", TextView.class);
    target.mPoint = Utils.findRequiredViewAsType(source, R.id.point, "field 'mPoint'", TextView.class);
    // Unlike the other lookups, this id is read from the cn.smssdk R class rather than the app's
    // own R.
    target.mTitle = Utils.findRequiredViewAsType(source, cn.smssdk.R.id.title, "field 'mTitle'", TextView.class);
    target.mShareGroup = Utils.findRequiredViewAsType(source, R.id.share_group, "field 'mShareGroup'", RadioGroup.class);
    // The release view is stored as a plain View, so no type check happens for it. The replay view
    // below is checked to be a TextView.
    view = Utils.findRequiredView(source, R.id.release_record, "field 'mReleaseRecord' and method 'onViewClicked'");
    target.mReleaseRecord = view;
    releaseRecordView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.replay_record, "field 'mReplayRecord' and method 'onViewClicked'");
    target.mReplayRecord = Utils.castView(view, R.id.replay_record, "field 'mReplayRecord'", TextView.class);
    replayRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShareTitle = Utils.findRequiredView(source, R.id.share_title, "field 'mShareTitle'");
    target.mShareLayout = Utils.findRequiredView(source, R.id.share_layout, "field 'mShareLayout'");
    view = Utils.findRequiredView(source, R.id.i_layer_port_t7_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DubbingVideoResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKCtrlLayerPort = null;
    target.mKCtrlGroup = null;
    target.mPlayerView = null;
    target.mProgressIntegrity = null;
    target.mPointIntegrity = null;
    target.mProgressFluency = null;
    target.mPointFluency = null;
    target.mProgressAccuracy = null;
    target.mPointAccuracy = null;
    target.mPoint = null;
    target.mTitle = null;
    target.mShareGroup = null;
    target.mReleaseRecord = null;
    target.mReplayRecord = null;
    target.mShareTitle = null;
    target.mShareLayout = null;

    // Listeners are removed after the activity's fields are nulled. This step uses the binding's
    // own references, so it still works once those fields are cleared.
    releaseRecordView.setOnClickListener(null);
    releaseRecordView = null;
    replayRecordView.setOnClickListener(null);
    replayRecordView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
