// Stand-in for Vitamio (io.vov.vitamio), which no registry serves; plays through the platform player.
package io.vov.vitamio;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * A media player with Vitamio's listener types, on android.media.MediaPlayer.
 */
public class MediaPlayer {
    public static final int MEDIA_INFO_BUFFERING_START = 701;
    public static final int MEDIA_INFO_BUFFERING_END = 702;
    public static final int MEDIA_INFO_DOWNLOAD_RATE_CHANGED = 901;

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(MediaPlayer mp);
    }

    public interface OnInfoListener {
        boolean onInfo(MediaPlayer mp, int what, int extra);
    }

    private final android.media.MediaPlayer player;

    public MediaPlayer(Context context) {
        player = new android.media.MediaPlayer();
    }

    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    public void setVolume(float left, float right) {
        player.setVolume(left, right);
    }

    public void setDataSource(String path) throws IOException {
        player.setDataSource(path);
    }

    public void prepareAsync() {
        player.prepareAsync();
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public void stop() {
        player.stop();
    }

    public void reset() {
        player.reset();
    }

    public void release() {
        player.release();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void seekTo(long msec) {
        // The platform player seeks by int milliseconds, so msec is cast to int and values past
        // that range wrap.
        player.seekTo((int) msec);
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        player.setOnCompletionListener(listener == null ? null : mp -> listener.onCompletion(this));
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        player.setOnPreparedListener(listener == null ? null : mp -> listener.onPrepared(this));
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        player.setOnSeekCompleteListener(listener == null ? null : mp -> listener.onSeekComplete(this));
    }

    public void setOnInfoListener(OnInfoListener listener) {
        // The what codes come straight from the platform player: 701 and 702 mean buffering there
        // too, but its 901 means an unsupported subtitle, not a Vitamio download-rate change.
        player.setOnInfoListener(listener == null ? null : (mp, what, extra) -> listener.onInfo(this, what, extra));
    }
}
