/*
 * Binds the repeat-a-sentence layout into the fragment and routes clicks from six views to the
 * fragment's onViewClicked. Lookups run in layout order after the base binding. The wave, record,
 * play, picture and self-play views are bound before the record description, and the score view
 * after it. Each clickable view is stored both in the fragment and in a private field here. unbind
 * reverses everything once: it nulls the fragment's twelve fields, clears the six listeners
 * through the private copies, and then calls the base unbind.
 */
package com.quaviza.phonetic.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;
import com.makeramen.roundedimageview.RoundedImageView;

public class RepeatSentenceFragment_ViewBinding extends BaseExamFragment_ViewBinding {
  /**
   * Fragment being bound; unbind nulls it, and a second call throws on that null.
   */
  private RepeatSentenceFragment target;

  /**
   * Each private View holds a clickable view so its listener can be removed in unbind after the
   * fragment's field is cleared.
   */
  private View sineWaveView;

  private View recordView;

  private View ivPlayView;

  private View userPicView;

  private View playSelfView;

  private View scoreView;

  public RepeatSentenceFragment_ViewBinding(final RepeatSentenceFragment target, View source) {
    // Base bindings come first, so the shared exam views exist before this screen's views.
    super(target, source);

    this.target = target;

    target.mSentenceEn = Utils.findRequiredViewAsType(source, R.id.sentence_en, "field 'mSentenceEn'", TextView.class);
    // mTextContent is cast to FrameLayout; a view of another class under text_content throws
    // IllegalStateException.
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mTextContent'", FrameLayout.class);
    target.mSentenceCn = Utils.findRequiredViewAsType(source, R.id.sentence_cn, "field 'mSentenceCn'", TextView.class);
    View view;
    // The lookup text names both the field and the handler, so an error message shows which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.sine_wave, "field 'mSineWave' and method 'onViewClicked'");
    target.mSineWave = Utils.castView(view, R.id.sine_wave, "field 'mSineWave'", SineWave.class);
    sineWaveView = view;
    // The debouncing listener ignores clicks until its posted re-enable runs, so rapid taps reach
    // onViewClicked once. The tapped view is forwarded as the only way to tell sources apart.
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
    // Here mNextBtn is cast to TextView, unlike mRecordLayout, which stays a plain View. Neither
    // gets a listener from this class.
    target.mNextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'mNextBtn'", TextView.class);
  }

  /**
   * Undoes the constructor in reverse order and may run only once per binding.
   */
  @Override
  public void unbind() {
    RepeatSentenceFragment target = this.target;
    // A repeated unbind fails here before touching any nulled view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSentenceEn = null;
    target.mTextContent = null;
    target.mSentenceCn = null;
    target.mSineWave = null;
    target.mRecord = null;
    target.mIvPlay = null;
    target.mUserPic = null;
    target.mPlaySelf = null;
    target.mRecordDesc = null;
    target.mScore = null;
    target.mRecordLayout = null;
    target.mNextBtn = null;

    // Clearing listeners releases the anonymous handlers, which hold the fragment through the
    // final target parameter.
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

    // Base class released last, matching the super() call that opened the constructor.
    super.unbind();
  }
}
