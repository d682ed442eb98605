/*
 * Shows a voice clip as a checkable text row whose right-hand drawable tracks playback: a prepare
 * animation while buffering, the animated speaker while playing, and the same speaker stopped when
 * idle. It implements BaseAudioView so a player can report prepare, start, completion and errors
 * to it. A tap pauses the app's player and hands the view to SoundUtil.playAudio.
 */
package com.quaviza.widget.audio;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;

import com.quaviza.BaseApplication;
import com.quaviza.utils.SoundUtil;
import com.quaviza.utils.TimeUtils;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;

public class AudioView extends CheckedTextView implements BaseAudioView {

	
	private static final int PIC_PLAYING_ID = R.drawable.flash_voice;
	private static final int PIC_PREPARE_ID = R.drawable.voice_prepare;

	private String url;

	private OnClickListener listener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Any failure from pausing the app's player is swallowed, so the tap still reaches
			// SoundUtil.playAudio.
			try {
				BaseApplication.getInstance().player.pause();
			} catch (Exception e) {
			}
			LogUtils.d("----->url:" + url);
			SoundUtil.playAudio((AudioView) v);
		}
	};

	public void setUrl(String avatarUrl) {
		this.url = avatarUrl;
	}
	
	public void setTime(int time) {
		setText(""+ TimeUtils.getFormatRecord(time));
	}

	public AudioView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public AudioView(Context context) {
		super(context);
		initView();
	}

	public AudioView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		setOnClickListener(listener);
	}

	/**
	 * Each state setter installs a fresh right compound drawable and starts or stops its frames
	 * only when it is an AnimationDrawable.
	 */
	public void setBuffer() {
		Drawable drawable = getResources().getDrawable(PIC_PREPARE_ID);
		setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
		if (drawable instanceof AnimationDrawable)
			((AnimationDrawable) drawable).start();
	}

	public void setPlaying() {
		Drawable drawable = getResources().getDrawable(PIC_PLAYING_ID);
		setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
		if (drawable instanceof AnimationDrawable)
			((AnimationDrawable) drawable).start();
	}

	/**
	 * Idle reuses the playing drawable but stops it, so idle and playing differ only in whether
	 * the animation runs.
	 */
	public void setInitial() {
		Drawable drawable = getResources().getDrawable(PIC_PLAYING_ID);
		setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
		if (drawable instanceof AnimationDrawable)
			((AnimationDrawable) drawable).stop();
	}

	@Override
	public String getAudioPath() {
		LogUtils.d("---->url:" + url);
		return url;
	}

	@Override
	public void onPrepareAsync(MediaPlayer mp) {
		LogUtils.d("----->onprepareAsync");
		setBuffer();
	}

	@Override
	public void onStart(MediaPlayer mp) {
		setPlaying();
	}

	@Override
	public void onException(MediaPlayer mp, Exception e) {
		LogUtils.d("----->exc:" + e);
		setInitial();
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		LogUtils.d("----->buff:" + percent);
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		LogUtils.d("----->complete:");
		setInitial();
	}

	/**
	 * Returning false tells MediaPlayer the error was not handled, so it goes on to call the
	 * completion listener.
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		LogUtils.d("----->error:");
		setInitial();
		return false;
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		return false;
	}

	/**
	 * Always reporting edit mode makes any View code that checks isInEditMode take its
	 * layout-editor path at run time too.
	 */
	@Override
	public boolean isInEditMode() {
		return true;
	}

}
