/*
 * Binds the repeat-a-word layout into the fragment. Thirteen views go into fields, and six views
 * send their clicks to the fragment's onViewClicked. The constructor first runs the base binding,
 * then finds each id in the source view, casts it where a type is needed, and keeps each clickable
 * view in a private field here. unbind relies on those copies: it nulls the fragment's fields,
 * removes the six listeners, and only then calls the base unbind. It may be called once per
 * binding.
 */
package com.quaviza.phonetic.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;
import com.makeramen.roundedimageview.RoundedImageView;

public class RepeatWordFragment_ViewBinding extends BaseExamFragment_ViewBinding {
  /**
   * Fragment being bound; unbind sets it to null, so a second call is caught.
   */
  private RepeatWordFragment target;

  /**
   * Each private View is a clickable view kept here so unbind can still detach its listener once
   * the fragment's field is nulled.
   */
  private View sineWaveView;

  private View recordView;

  private View ivPlayView;

  private View userPicView;

  private View playSelfView;

  private View scoreView;

  public RepeatWordFragment_ViewBinding(final RepeatWordFragment target, View source) {
    // Base class binds its shared exam views before this screen's views are looked up.
    super(target, source);

    this.target = target;

    // A missing id or a view of another class throws IllegalStateException, and the quoted text
    // names the field.
    target.mWordEn = Utils.findRequiredViewAsType(source, R.id.word_en, "field 'mWordEn'", TextView.class);
    target.mWordDesc = Utils.findRequiredViewAsType(source, R.id.word_desc, "field 'mWordDesc'", TextView.class);
    target.mPhonetic = Utils.findRequiredViewAsType(source, R.id.phonetic, "field 'mPhonetic'", TextView.class);
    View view;
    // This is a single lookup that feeds both the mSineWave field and the click handler, so the
    // view is found once and then cast.
    view = Utils.findRequiredView(source, R.id.sine_wave, "field 'mSineWave' and method 'onViewClicked'");
    target.mSineWave = Utils.castView(view, R.id.sine_wave, "field 'mSineWave'", SineWave.class);
    sineWaveView = view;
    // Debouncing ignores further clicks until the listener's posted re-enable runs. The tapped
    // view is passed on so onViewClicked can tell the six sources apart.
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
    view = Utils.findRequiredView(source, R.id.score, "field 'mScore' and method 'onViewClicked'");
    target.mScore = Utils.castView(view, R.id.score, "field 'mScore'", TextView.class);
    scoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecordLayout = Utils.findRequiredView(source, R.id.record_layout, "field 'mRecordLayout'");
    // mItemLayout is cast to LinearLayout, unlike mRecordLayout and mNextBtn, which stay plain
    // View with no cast and no listener.
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'mItemLayout'", LinearLayout.class);
    target.mNextBtn = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn'");
  }

  /**
   * Reverses the constructor: target check, field clearing, listener removal, then the base class.
   */
  @Override
  public void unbind() {
    RepeatWordFragment target = this.target;
    // The first unbind nulls target, so any later call throws here instead of dereferencing
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWordEn = null;
    target.mWordDesc = null;
    target.mPhonetic = null;
    target.mSineWave = null;
    target.mRecord = null;
    target.mIvPlay = null;
    target.mUserPic = null;
    target.mPlaySelf = null;
    target.mRecordDesc = null;
    target.mScore = null;
    target.mRecordLayout = null;
    target.mItemLayout = null;
    target.mNextBtn = null;

    // Removing the listeners drops the anonymous handlers, which capture the fragment through the
    // final constructor parameter.
    sineWaveView.setOnClickListener(null);
    sineWaveView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    userPicView.setOnClickListener(null);
    userPicView = null;
    playSelfView.setOnClickListener(null);
    playSelfView = null;
    scoreView.setOnClickListener(null);
    scoreView = null;

    // Base bindings are released last, mirroring the super() call at the start of the constructor.
    super.unbind();
  }
}
