/*
 * Binds the thirteen views of SpeechGameFragment's layout to its fields, and clears them all again
 * when its view is destroyed.
 */
package com.quaviza.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaviza.widget.CircleImage;
import com.quaviza.widget.RoundProgressBar;
import com.velviria.R;

/**
 * Generic over SpeechGameFragment subclasses so that the same bindings serve any of them.
 */
public class SpeechGameFragment$$ViewInjector<T extends SpeechGameFragment> implements ButterKnife.Injector<T> {
  /**
   * For each field, findRequiredView looks the view up by id and fails with the quoted field
   * description if it is absent. castView then converts it to the field's type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, because each view is stored in its field right
    // away.
    View view;
    view = finder.findRequiredView(source, R.id.pb_play, "field 'mPbPlay'");
    target.mPbPlay = finder.castView(view, R.id.pb_play, "field 'mPbPlay'");
    view = finder.findRequiredView(source, R.id.r_sound_progress, "field 'mRSoundProgress'");
    target.mRSoundProgress = finder.castView(view, R.id.r_sound_progress, "field 'mRSoundProgress'");
    view = finder.findRequiredView(source, R.id.re_start, "field 'mReStart'");
    target.mReStart = finder.castView(view, R.id.re_start, "field 'mReStart'");
    view = finder.findRequiredView(source, R.id.exit, "field 'mExit'");
    target.mExit = finder.castView(view, R.id.exit, "field 'mExit'");
    view = finder.findRequiredView(source, R.id.btn_start, "field 'mBtnStart'");
    target.mBtnStart = finder.castView(view, R.id.btn_start, "field 'mBtnStart'");
    view = finder.findRequiredView(source, R.id.user_pic, "field 'mUserPic'");
    target.mUserPic = finder.castView(view, R.id.user_pic, "field 'mUserPic'");
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'mIvLoading'");
    target.mIvLoading = finder.castView(view, R.id.iv_loading, "field 'mIvLoading'");
    view = finder.findRequiredView(source, R.id.speeching, "field 'mSpeeching'");
    target.mSpeeching = finder.castView(view, R.id.speeching, "field 'mSpeeching'");
    view = finder.findRequiredView(source, R.id.current_play, "field 'mCurrentPlay'");
    target.mCurrentPlay = finder.castView(view, R.id.current_play, "field 'mCurrentPlay'");
    view = finder.findRequiredView(source, R.id.next_play, "field 'mNextPlay'");
    target.mNextPlay = finder.castView(view, R.id.next_play, "field 'mNextPlay'");
    view = finder.findRequiredView(source, R.id.bottom_playing, "field 'mBottomPlaying'");
    target.mBottomPlaying = finder.castView(view, R.id.bottom_playing, "field 'mBottomPlaying'");
    view = finder.findRequiredView(source, R.id.bottom_pause, "field 'mBottomPause'");
    target.mBottomPause = finder.castView(view, R.id.bottom_pause, "field 'mBottomPause'");
    view = finder.findRequiredView(source, R.id.play_progress, "field 'mPlayProgress'");
    target.mPlayProgress = finder.castView(view, R.id.play_progress, "field 'mPlayProgress'");
  }

  /**
   * Called through ButterKnife.reset in onDestroyView. It nulls the same thirteen fields so the
   * fragment keeps no views from a destroyed layout.
   */
  @Override public void reset(T target) {
    target.mPbPlay = null;
    target.mRSoundProgress = null;
    target.mReStart = null;
    target.mExit = null;
    target.mBtnStart = null;
    target.mUserPic = null;
    target.mIvLoading = null;
    target.mSpeeching = null;
    target.mCurrentPlay = null;
    target.mNextPlay = null;
    target.mBottomPlaying = null;
    target.mBottomPause = null;
    target.mPlayProgress = null;
  }
}
