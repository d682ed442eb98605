/*
 * Wires the dubbing detail screen's views and click handlers into DubbingDetailActivity. The
 * constructor finds each required view under a source view and casts it to the type the activity's
 * field expects. It gives nine views debounced listeners that all forward the clicked view to
 * onViewClicked, and keeps those nine views in fields here. unbind later nulls the activity's
 * fields, removes those nine listeners, and throws if it is called again.
 */
package com.quaviza.dubbing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.book.BookViewPager;
import com.quaviza.widget.RoundProgressBar;
import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;

public class DubbingDetailActivity_ViewBinding implements Unbinder {
  private DubbingDetailActivity target;

  /**
   * These nine fields exist only for unbind, which uses them to remove each view's click listener.
   */
  private View recordBtnView;

  private View finishProgressView;

  private View previewView;

  private View recordPlayView;

  private View errorDetailView;

  private View recordPlayAnimationView;

  private View kPlayView;

  private View iLayerPortT7BackView;

  private View kRestartView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set.
   */
  public DubbingDetailActivity_ViewBinding(DubbingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If a lookup throws partway through, the fields assigned before it stay set on the activity,
   * and no binding object is returned that could clear them.
   */
  public DubbingDetailActivity_ViewBinding(final DubbingDetailActivity target, View source) {
    this.target = target;

    // PortDubbingExamCtrlLayer has no import, so it resolves to a type in this same package.
    target.mKCtrlLayerPort = Utils.findRequiredViewAsType(source, R.id.k_ctrl_layer_port, "field 'mKCtrlLayerPort'", PortDubbingExamCtrlLayer.class);
    target.mKCtrlGroup = Utils.findRequiredViewAsType(source, R.id.k_ctrl_group, "field 'mKCtrlGroup'", ControlGroupView.class);
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mPlayerView'", PlayerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", BookViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.record_btn, "field 'mRecordBtn' and method 'onViewClicked'");
    target.mRecordBtn = Utils.castView(view, R.id.record_btn, "field 'mRecordBtn'", AppCompatImageView.class);
    recordBtnView = view;
    // Every listener in this constructor calls the same onViewClicked(View), so the activity must
    // branch on the passed view's id. The debouncing base class drops a second click on any
    // debounced view until its posted reset has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecordProgress = Utils.findRequiredViewAsType(source, R.id.record_progress, "field 'mRecordProgress'", RoundProgressBar.class);
    view = Utils.findRequiredView(source, R.id.finish_progress, "field 'mFinishProgress' and method 'onViewClicked'");
    // castView throws, naming the field, if the view found under this id is not an
    // AppCompatTextView.
    target.mFinishProgress = Utils.castView(view, R.id.finish_progress, "field 'mFinishProgress'", AppCompatTextView.class);
    finishProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.preview, "field 'mPreview' and method 'onViewClicked'");
    // mPreview is stored as a plain View, so no type is checked for it.
    target.mPreview = view;
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_play, "field 'mRecordPlay' and method 'onViewClicked'");
    target.mRecordPlay = Utils.castView(view, R.id.record_play, "field 'mRecordPlay'", ImageView.class);
    recordPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_detail, "field 'mErrorDetail' and method 'onViewClicked'");
    target.mErrorDetail = Utils.castView(view, R.id.error_detail, "field 'mErrorDetail'", TextView.class);
    errorDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_play_animation, "field 'mRecordPlayAnimation' and method 'onViewClicked'");
    // Binding fails here unless the layout's view for this id is an AnimationImageView or a
    // subclass of it.
    target.mRecordPlayAnimation = Utils.castView(view, R.id.record_play_animation, "field 'mRecordPlayAnimation'", AnimationImageView.class);
    recordPlayAnimationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCtrlLayout = Utils.findRequiredViewAsType(source, R.id.ctrl_layout, "field 'mCtrlLayout'", RelativeLayout.class);
    target.mRecordDesc = Utils.findRequiredViewAsType(source, R.id.record_desc, "field 'mRecordDesc'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    // k_play, i_layer_port_t7_back and k_restart have no fields on the activity and are bound only
    // for their clicks.
    view = Utils.findRequiredView(source, R.id.k_play, "method 'onViewClicked'");
    kPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.i_layer_port_t7_back, "method 'onViewClicked'");
    iLayerPortT7BackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.k_restart, "method 'onViewClicked'");
    kRestartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DubbingDetailActivity target = this.target;
    // Nulling this.target first makes a repeated unbind fail here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKCtrlLayerPort = null;
    target.mKCtrlGroup = null;
    target.mPlayerView = null;
    target.mViewPager = null;
    target.mRecordBtn = null;
    target.mRecordProgress = null;
    target.mFinishProgress = null;
    target.mPreview = null;
    target.mRecordPlay = null;
    target.mErrorDetail = null;
    target.mRecordPlayAnimation = null;
    target.mCtrlLayout = null;
    target.mRecordDesc = null;
    target.rootView = null;
    target.container = null;

    // Each anonymous listener holds the activity, so clearing the listeners cuts the link from
    // these views back to it.
    recordBtnView.setOnClickListener(null);
    recordBtnView = null;
    finishProgressView.setOnClickListener(null);
    finishProgressView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    recordPlayView.setOnClickListener(null);
    recordPlayView = null;
    errorDetailView.setOnClickListener(null);
    errorDetailView = null;
    recordPlayAnimationView.setOnClickListener(null);
    recordPlayAnimationView = null;
    kPlayView.setOnClickListener(null);
    kPlayView = null;
    iLayerPortT7BackView.setOnClickListener(null);
    iLayerPortT7BackView = null;
    kRestartView.setOnClickListener(null);
    kRestartView = null;
  }
}
