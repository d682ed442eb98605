/*
 * Connects a RepeatWordsFragment to the views in its inflated layout: the constructor looks up
 * each required view by id, casts it where a specific type is needed, and stores it in a field on
 * the fragment. Six of the views also get debouncing click listeners that all forward to the
 * fragment's single onViewClicked handler. Those six views are also kept in fields here so that
 * unbind can detach their listeners later. unbind reverses the constructor's work, then hands off
 * to the base binding, so it must run at most once per instance.
 */
package com.quaviza.phonetic.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviza.widget.IndicatorScoreView;
import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;

/**
 * Extends the base exam binding, so the base class binds and releases its own views in step with
 * this class.
 */
public class RepeatWordsFragment_ViewBinding extends BaseExamFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private RepeatWordsFragment target;

  /**
   * Held only so unbind can remove the click listener; the fragment's mSineWave field is cleared
   * separately.
   */
  private View sineWaveView;

  private View recordView;

  private View userPlayLayout1View;

  private View userPlayLayout2View;

  private View wordLayout1View;

  private View wordLayout2View;

  /**
   * Must run on the UI thread; any required id absent from source makes the lookup throw, so a
   * partly bound fragment is never returned.
   */
  @UiThread
  public RepeatWordsFragment_ViewBinding(final RepeatWordsFragment target, View source) {
    // The base binding is set up first, before this class binds its own fields.
    super(target, source);

    this.target = target;

    View view;
    // The quoted description names the field and method that depend on this id; it only feeds the
    // error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.sine_wave, "field 'mSineWave' and method 'onViewClicked'");
    // castView fails if the view found is not a SineWave, rather than storing a wrongly typed
    // reference.
    target.mSineWave = Utils.castView(view, R.id.sine_wave, "field 'mSineWave'", SineWave.class);
    sineWaveView = view;
    // Every listener here routes to the same onViewClicked, so the fragment has to tell clicks
    // apart by the view passed in.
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
    // Stored as a plain View with no cast, so any view type in the layout is accepted.
    target.mRecordLayout = Utils.findRequiredView(source, R.id.record_layout, "field 'mRecordLayout'");
    target.mRecordDesc = Utils.findRequiredViewAsType(source, R.id.record_desc, "field 'mRecordDesc'", TextView.class);
    target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.indicator_layout, "field 'mIndicatorLayout'", IndicatorScoreView.class);
    target.mNextBtn = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn'");
    target.mIndicatorBackground = Utils.findRequiredViewAsType(source, R.id.indicator_background, "field 'mIndicatorBackground'", AppCompatImageView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", AppCompatImageView.class);
    target.mLeftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'mLeftText'", TextView.class);
    target.mRightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'mRightText'", TextView.class);
    target.mWord1 = Utils.findRequiredViewAsType(source, R.id.word1, "field 'mWord1'", TextView.class);
    target.mIvPlay1 = Utils.findRequiredViewAsType(source, R.id.iv_play1, "field 'mIvPlay1'", AnimationImageView.class);
    target.mWord2 = Utils.findRequiredViewAsType(source, R.id.word2, "field 'mWord2'", AppCompatTextView.class);
    target.mIvPlay2 = Utils.findRequiredViewAsType(source, R.id.iv_play2, "field 'mIvPlay2'", AnimationImageView.class);
    target.mScore1 = Utils.findRequiredViewAsType(source, R.id.score1, "field 'mScore1'", TextView.class);
    target.mUserPlay1 = Utils.findRequiredViewAsType(source, R.id.user_play1, "field 'mUserPlay1'", AnimationImageView.class);
    // Unlike the lookups around it, this layout is both stored on the fragment and kept here for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.user_play_layout1, "field 'mUserPlayLayout1' and method 'onViewClicked'");
    target.mUserPlayLayout1 = view;
    userPlayLayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScore2 = Utils.findRequiredViewAsType(source, R.id.score2, "field 'mScore2'", TextView.class);
    target.mUserPlay2 = Utils.findRequiredViewAsType(source, R.id.user_play2, "field 'mUserPlay2'", AnimationImageView.class);
    view = Utils.findRequiredView(source, R.id.user_play_layout2, "field 'mUserPlayLayout2' and method 'onViewClicked'");
    target.mUserPlayLayout2 = view;
    userPlayLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSpeechDesc = Utils.findRequiredViewAsType(source, R.id.speech_desc, "field 'mSpeechDesc'", TextView.class);
    target.mFollowBtnAnim = Utils.findRequiredView(source, R.id.follow_btn_anim, "field 'mFollowBtnAnim'");
    // The two word layouts are only click targets; the fragment gets no field for them, so only
    // this binding holds a reference.
    view = Utils.findRequiredView(source, R.id.word_layout1, "method 'onViewClicked'");
    wordLayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.word_layout2, "method 'onViewClicked'");
    wordLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fragment fields can still be cleared after this.target is set to
    // null.
    RepeatWordsFragment target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSineWave = null;
    target.mRecord = null;
    target.mRecordLayout = null;
    target.mRecordDesc = null;
    target.mIndicatorLayout = null;
    target.mNextBtn = null;
    target.mIndicatorBackground = null;
    target.mIndicator = null;
    target.mLeftText = null;
    target.mRightText = null;
    target.mWord1 = null;
    target.mIvPlay1 = null;
    target.mWord2 = null;
    target.mIvPlay2 = null;
    target.mScore1 = null;
    target.mUserPlay1 = null;
    target.mUserPlayLayout1 = null;
    target.mScore2 = null;
    target.mUserPlay2 = null;
    target.mUserPlayLayout2 = null;
    target.mSpeechDesc = null;
    target.mFollowBtnAnim = null;

    // Removing the listeners breaks the link from each view back to its anonymous listener, which
    // holds the fragment.
    sineWaveView.setOnClickListener(null);
    sineWaveView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    userPlayLayout1View.setOnClickListener(null);
    userPlayLayout1View = null;
    userPlayLayout2View.setOnClickListener(null);
    userPlayLayout2View = null;
    wordLayout1View.setOnClickListener(null);
    wordLayout1View = null;
    wordLayout2View.setOnClickListener(null);
    wordLayout2View = null;

    // The base binding is released last, the reverse of the constructor, which bound it first.
    super.unbind();
  }
}
