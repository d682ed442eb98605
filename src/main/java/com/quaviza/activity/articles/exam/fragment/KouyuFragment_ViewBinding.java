/*
 * Binds KouyuFragment's views and three click targets directly, without a base binding. Nine
 * required views are typed into the fragment's fields. The stop, follow and play-record views are
 * not stored in the fragment at all; they are only wired to onViewClicked(View) and kept here so
 * unbind can detach them. Unbind may run once, and a second call throws IllegalStateException.
 */
package com.quaviza.activity.articles.exam.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;
import com.quaviza.widget.RoundProgressBar;
import com.evbedor.lib.widget.SineWave;

public class KouyuFragment_ViewBinding implements Unbinder {
  private KouyuFragment target;

  /**
   * None of these three views is exposed to the fragment; these references exist only for listener
   * removal.
   */
  private View stopView;

  private View followView;

  private View playRecordView;

  public KouyuFragment_ViewBinding(final KouyuFragment target, View source) {
    this.target = target;

    target.mTitleCn = Utils.findRequiredViewAsType(source, R.id.title_cn, "field 'mTitleCn'", TextView.class);
    target.mSineWave = Utils.findRequiredViewAsType(source, R.id.sine_wave, "field 'mSineWave'", SineWave.class);
    target.mVolumeProgress = Utils.findRequiredViewAsType(source, R.id.volume_progress, "field 'mVolumeProgress'", RoundProgressBar.class);
    target.mRlCtrl2 = Utils.findRequiredViewAsType(source, R.id.rl_ctrl_2, "field 'mRlCtrl2'", LinearLayout.class);
    target.mRlCtrl1 = Utils.findRequiredViewAsType(source, R.id.rl_ctrl_1, "field 'mRlCtrl1'", LinearLayout.class);
    target.mIsRight = Utils.findRequiredViewAsType(source, R.id.isRight, "field 'mIsRight'", TextView.class);
    target.mPlayRecordImage = Utils.findRequiredViewAsType(source, R.id.play_record_image, "field 'mPlayRecordImage'", AppCompatImageView.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.result_layout, "field 'mResultLayout'", LinearLayout.class);
    target.mRightAnswer = Utils.findRequiredViewAsType(source, R.id.right_answer, "field 'mRightAnswer'", TextView.class);
    // One local is reused for all three click targets, and each is saved to its own field before
    // the next lookup overwrites it.
    View view;
    // The description names only the method, so a missing view produces an error about the click
    // binding rather than about a field.
    view = Utils.findRequiredView(source, R.id.tb_stop, "method 'onViewClicked'");
    stopView = view;
    // ButterKnife's debouncing listener ignores any click that arrives before a runnable posted
    // after the previous click re-enables clicks. That flag is shared by all such listeners, so in
    // that window even a tap on a different button is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_btn, "method 'onViewClicked'");
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_record, "method 'onViewClicked'");
    playRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first so the fields can still be cleared after the binding is marked
    // empty.
    KouyuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleCn = null;
    target.mSineWave = null;
    target.mVolumeProgress = null;
    target.mRlCtrl2 = null;
    target.mRlCtrl1 = null;
    target.mIsRight = null;
    target.mPlayRecordImage = null;
    target.mResultLayout = null;
    target.mRightAnswer = null;

    stopView.setOnClickListener(null);
    stopView = null;
    followView.setOnClickListener(null);
    followView = null;
    playRecordView.setOnClickListener(null);
    playRecordView = null;
  }
}
