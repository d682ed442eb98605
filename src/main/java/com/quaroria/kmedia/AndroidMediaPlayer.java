/*
 * Wraps the platform MediaPlayer behind IMediaPlayer. The constructor installs one platform
 * listener per event for the object's lifetime; each forwards to whichever IMediaPlayer listener
 * is currently set and passes this wrapper instead of the platform player. A prepared flag is set
 * in the prepared callback and cleared by every data source change, stop, reset, release or error.
 * It gates getDuration and decides whether a speed change is applied at once or on the next
 * prepare. Several getters catch the platform's IllegalStateException and report false or 0
 * instead.
 */
package com.quaroria.kmedia;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.quaroria.kmedia.utils.L;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * IMediaPlayer on the platform's android.media.MediaPlayer. It remembers volume and speed, which
 * the platform player cannot report, and applies the speed again after every prepare.
 */
public class AndroidMediaPlayer implements IMediaPlayer {
    /**
     * Open to subclasses; calls made on it directly bypass the prepared, volume and speed
     * bookkeeping kept here.
     */
    protected final MediaPlayer mediaPlayer;
    private float volume = 1f;
    private float speed = 1f;
    /**
     * Starts false and becomes true only in the platform's prepared callback.
     */
    private boolean prepared;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;

    public AndroidMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        // prepared is set before applySpeed and before the listener, so a getDuration call inside
        // onPrepared already reports the real length.
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            applySpeed();
            if (onPreparedListener != null) onPreparedListener.onPrepared(this);
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (onCompletionListener != null) onCompletionListener.onCompletion(this);
        });
        mediaPlayer.setOnSeekCompleteListener(mp -> {
            if (onSeekCompleteListener != null) onSeekCompleteListener.onSeekComplete(this);
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            if (onBufferingUpdateListener != null) onBufferingUpdateListener.onBufferingUpdate(this, percent);
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            // An error drops the prepared state. Returning false when no listener handles it lets
            // the platform go on to call the completion listener.
            prepared = false;
            return onErrorListener != null && onErrorListener.onError(this, what, extra);
        });
        // False when no listener is set, telling the platform the info was not handled.
        mediaPlayer.setOnInfoListener((mp, what, extra) ->
                onInfoListener != null && onInfoListener.onInfo(this, what, extra));
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (onVideoSizeChangedListener != null) onVideoSizeChangedListener.onVideoSizeChanged(this, width, height);
        });
    }

    @Override
    public void setDataSource(String path) throws IOException {
        // Cleared first, so the player is not treated as prepared even if setDataSource throws.
        prepared = false;
        mediaPlayer.setDataSource(path);
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException {
        prepared = false;
        mediaPlayer.setDataSource(context, uri);
    }

    @Override
    public void setDataSource(FileDescriptor fd) throws IOException {
        prepared = false;
        mediaPlayer.setDataSource(fd);
    }

    @Override
    public void prepareAsync() {
        // The result arrives later through the prepared callback installed in the constructor, or
        // through the error callback.
        mediaPlayer.prepareAsync();
    }

    @Override
    public void start() {
        mediaPlayer.start();
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public void stop() {
        // A stopped platform player must be prepared again before it can start, so prepared drops
        // here too.
        prepared = false;
        mediaPlayer.stop();
    }

    @Override
    public void reset() {
        prepared = false;
        mediaPlayer.reset();
    }

    @Override
    public void release() {
        prepared = false;
        mediaPlayer.release();
    }

    @Override
    public boolean isPlaying() {
        try {
            return mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public void seekTo(int msec) {
        mediaPlayer.seekTo(msec);
    }

    @Override
    public int getCurrentPosition() {
        try {
            return mediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public int getDuration() {
        // Before preparation there is no duration to report, so 0 is returned without asking the
        // platform.
        if (!prepared) return 0;
        try {
            return mediaPlayer.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public void setAudioStreamType(int streamType) {
        mediaPlayer.setAudioStreamType(streamType);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // Only one value is stored, so with unequal channels getVolume reports the louder one:
        // setVolume(0.3f, 0.8f) stores 0.8.
        volume = Math.max(leftVolume, rightVolume);
        mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        // Zero or negative speeds are ignored and keep the last speed. Before preparation the
        // value is only stored; the prepared callback applies it, so a speed set before
        // prepareAsync still takes effect.
        if (speed <= 0) return;
        this.speed = speed;
        if (prepared) applySpeed();
    }

    private void applySpeed() {
        try {
            // Read before the params change so the paused state can be restored afterwards.
            boolean playing = mediaPlayer.isPlaying();
            PlaybackParams params = mediaPlayer.getPlaybackParams();
            // (a platform without native media, as under Robolectric, reports none)
            mediaPlayer.setPlaybackParams((params != null ? params : new PlaybackParams()).setSpeed(speed));
            // Setting params on a paused player starts it; keep the paused state.
            if (!playing && mediaPlayer.isPlaying()) mediaPlayer.pause();
        } catch (Exception e) {
            // A failure is only logged, but the speed field already holds the requested value, so
            // getPlaybackSpeed may then report a speed the player is not using.
            L.printStackTrace(e);
        }
    }

    @Override
    public float getPlaybackSpeed() {
        return speed;
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    @Override
    public int getVideoWidth() {
        return mediaPlayer.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return mediaPlayer.getVideoHeight();
    }

    /**
     * Listeners live in fields that the platform callbacks read on each event, so replacing one,
     * or clearing it with null, takes effect at the next event without touching the platform
     * player.
     */
    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }
}
