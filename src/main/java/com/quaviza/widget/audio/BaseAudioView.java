/*
 * Combines MediaPlayer's buffering, info, error and completion callbacks with prepare, start,
 * exception notices and a clip path.
 */
package com.quaviza.widget.audio;

import android.media.MediaPlayer;

public interface BaseAudioView extends MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnInfoListener,
		MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

	String getAudioPath();

	void onPrepareAsync(MediaPlayer mp);

	void onStart(MediaPlayer mp);

	void onException(MediaPlayer mp, Exception e);

}
