package com.quaviza.widget.audio;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * Base for the playback controls registered with {@link AudioPlayer}: subclasses give the audio
 * path and react to start and completion; errors reset the player and are reported as handled.
 */
public abstract class BaseAudioControlView implements BaseAudioView {

    private static final String TAG = "BaseAudioControlView";

    @Override
    public void onPrepareAsync(MediaPlayer mp) {
    }

    @Override
    public void onStart(MediaPlayer mp) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

    /** Resets the player so it can play again; the error counts as handled. */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.w(TAG, "play error " + what + "/" + extra + " for " + getAudioPath());
        if (mp != null) {
            mp.reset();
        }
        return true;
    }

    /** Logs the failure and resets the player. */
    @Override
    public void onException(MediaPlayer mp, Exception e) {
        Log.w(TAG, "play failed for " + getAudioPath(), e);
        if (mp != null) {
            try {
                mp.reset();
            } catch (IllegalStateException ignored) {
                // already released
            }
        }
    }
}
