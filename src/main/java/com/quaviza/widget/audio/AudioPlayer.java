/*
 * Keeps one shared MediaPlayer bound to at most one BaseAudioView at a time. setSingleAudioView
 * swaps the bound view and routes buffering, error and completion callbacks to it. The overridden
 * prepareAsync, start and pause each report the state change to that view so it can redraw. Once
 * preparation ends, onPrepared starts playback by itself.
 */
package com.quaviza.widget.audio;

import android.media.MediaPlayer;

public class AudioPlayer extends MediaPlayer implements MediaPlayer.OnPreparedListener {
	static BaseAudioView singleAudioView;

	public BaseAudioView getSingleAudioView() {
		return singleAudioView;
	}

	/**
	 * The outgoing view gets onCompletion first, so it drops its playing look before the new view
	 * takes over.
	 */
	public void setSingleAudioView(BaseAudioView audioView) {
		if (singleAudioView != null)
			singleAudioView.onCompletion(AudioPlayer.this);
		AudioPlayer.singleAudioView = audioView;
		initListener(audioView);
	}

	public static AudioPlayer getIntance() {
		return LazyHolder.INSTANCE;
	}

	private void initListener(BaseAudioView audioView) {
		setOnErrorListener(audioView);
		setOnBufferingUpdateListener(audioView);
		setOnErrorListener(audioView);
		setOnCompletionListener(audioView);
		setOnPreparedListener(this);
	}

	private AudioPlayer() {
	}

	private static class LazyHolder {
		private static final AudioPlayer INSTANCE = new AudioPlayer();
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		if (mp != null)
			mp.start();
		if (singleAudioView != null)
			singleAudioView.onStart(mp);
	}

	@Override
	public void prepareAsync() throws IllegalStateException {
		super.prepareAsync();
		if (singleAudioView != null)
			singleAudioView.onPrepareAsync(this);
	}

	@Override
	public void start() throws IllegalStateException {
		super.start();
		if (singleAudioView != null)
			singleAudioView.onStart(this);
	}

	@Override
	public void pause() throws IllegalStateException {
		super.pause();
		// Pausing reports onCompletion, so a paused view shows the same idle state as a finished
		// one.
		if (singleAudioView != null)
			singleAudioView.onCompletion(getIntance());
	}

}
