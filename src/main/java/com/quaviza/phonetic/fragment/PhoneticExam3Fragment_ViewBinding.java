/*
 * Binds the exam screen's layout views into the fragment's fields and sends clicks on six of them
 * to the fragment's single onViewClicked handler. The constructor runs the base binding first. It
 * then finds each id in the source view, casts it to the field's type, and stores each clickable
 * view twice: in the fragment and in a private field here. unbind must run exactly once after
 * construction. It nulls the fragment's fields, detaches the six listeners through the private
 * copies, and finally lets the base class release its own bindings.
 */
package com.quaviza.phonetic.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;
import com.makeramen.roundedimageview.RoundedImageView;

public class PhoneticExam3Fragment_ViewBinding extends BaseExamFragment_ViewBinding {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private PhoneticExam3Fragment target;

  /**
   * Each private View keeps a clicked view, so unbind can still remove its listener after the
   * fragment's matching field is nulled.
   */
  private View sineWaveView;

  private View recordView;

  private View ivPlayView;

  private View userPicView;

  private View scoreView;

  private View playSelfView;

  public PhoneticExam3Fragment_ViewBinding(final PhoneticExam3Fragment target, View source) {
    // Base bindings come first, so the shared exam views are bound before the ones specific to
    // this screen.
    super(target, source);

    this.target = target;

    // A missing id or a view of another class throws IllegalStateException, and the quoted text
    // names the field in that message.
    target.mWordEn = Utils.findRequiredViewAsType(source, R.id.word_en, "field 'mWordEn'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sine_wave, "field 'mSineWave' and method 'onViewClicked'");
    target.mSineWave = Utils.castView(view, R.id.sine_wave, "field 'mSineWave'", SineWave.class);
    sineWaveView = view;
    // The debouncing listener drops further clicks until its posted re-enable runs, so a double
    // tap reaches onViewClicked once. Each handler passes the tapped view, which is all the
    // fragment gets to tell the six sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record, "field 'mRecord' and method 'onViewClicked'");
    target.mRecord = Utils.castView(view, R.id.record, "field 'mRecord'", AppCompatImageView.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onViewClicked'");
    target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", AnimationImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_pic, "field 'mUserPic' and method 'onViewClicked'");
    target.mUserPic = Utils.castView(view, R.id.user_pic, "field 'mUserPic'", RoundedImageView.class);
    userPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.score, "field 'mScore' and method 'onViewClicked'");
    target.mScore = Utils.castView(view, R.id.score, "field 'mScore'", TextView.class);
    scoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_self, "field 'mPlaySelf' and method 'onViewClicked'");
    target.mPlaySelf = Utils.castView(view, R.id.play_self, "field 'mPlaySelf'", AnimationImageView.class);
    playSelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecordDesc = Utils.findRequiredViewAsType(source, R.id.record_desc, "field 'mRecordDesc'", TextView.class);
    // mRecordLayout and mNextBtn are stored as plain View, with no cast and no listener from this
    // class.
    target.mRecordLayout = Utils.findRequiredView(source, R.id.record_layout, "field 'mRecordLayout'");
    target.mNextBtn = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn'");
  }

  /**
   * Releases in reverse of the constructor: target check, field clearing, listener removal, then
   * the base class.
   */
  @Override
  public void unbind() {
    PhoneticExam3Fragment target = this.target;
    // A repeated call fails here instead of reaching the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWordEn = null;
    target.mDesc = null;
    target.mSineWave = null;
    target.mRecord = null;
    target.mIvPlay = null;
    target.mUserPic = null;
    target.mScore = null;
    target.mPlaySelf = null;
    target.mRecordDesc = null;
    target.mRecordLayout = null;
    target.mNextBtn = null;

    // Removing the listeners drops the anonymous handlers, each of which holds the fragment
    // through the final target parameter.
    sineWaveView.setOnClickListener(null);
    sineWaveView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    userPicView.setOnClickListener(null);
    userPicView = null;
    scoreView.setOnClickListener(null);
    scoreView = null;
    playSelfView.setOnClickListener(null);
    playSelfView = null;

    super.unbind();
  }
}
