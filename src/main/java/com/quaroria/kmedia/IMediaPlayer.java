/*
 * Declares the decoding layer a player drives: data-source setters, lifecycle calls, position and
 * video-size queries, and one setter per event listener. Each listener interface receives the
 * IMediaPlayer that raised the event, so one listener object can serve several decoders.
 */
package com.quaroria.kmedia;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * The decoder under a player: the calls of android.media.MediaPlayer that the module needs, plus
 * volume and speed getters. Positions and durations are in milliseconds.
 */
public interface IMediaPlayer {
    /**
     * Same values as the buffering info codes of android.media.MediaPlayer, so they can be
     * compared with the what argument of OnInfoListener.onInfo.
     */
    int MEDIA_INFO_BUFFERING_START = 701;
    int MEDIA_INFO_BUFFERING_END = 702;

    void setDataSource(String path) throws IOException;

    void setDataSource(Context context, Uri uri) throws IOException;

    void setDataSource(FileDescriptor fd) throws IOException;

    void prepareAsync();

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    boolean isPlaying();

    /**
     * Takes int milliseconds while IPlayer positions are long, so a caller narrowing a long must
     * stay within int range, about 24.8 days of media.
     */
    void seekTo(int msec);

    int getCurrentPosition();

    int getDuration();

    void setAudioStreamType(int streamType);

    void setVolume(float leftVolume, float rightVolume);

    /**
     * Returns one value although setVolume takes separate left and right levels.
     */
    float getVolume();

    void setPlaybackSpeed(float speed);

    float getPlaybackSpeed();

    void setDisplay(SurfaceHolder holder);

    void setSurface(Surface surface);

    int getVideoWidth();

    int getVideoHeight();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer mp);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }

    /**
     * Returns a boolean, unlike the void callbacks, so the listener can report whether it handled
     * the error; onInfo does the same.
     */
    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer mp, int width, int height);
    }
}
