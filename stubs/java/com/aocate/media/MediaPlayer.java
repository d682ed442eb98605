// Stand-in for the aocate "Presto" speed-control media player (com.aocate.media), which no
// registry serves; plays through android.media.MediaPlayer, whose PlaybackParams change the speed.
package com.aocate.media;

import android.content.Context;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.quaroria.kmedia.IMediaPlayer;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * A media player that can change playback speed. The speed path is switched on with
 * setUseService(true) (isSpeedMedia() then answers true); once it is ready the
 * OnSpeedMediaCompletionListener hears so and the caller resumes playing. Listeners come in this
 * class's own types and in IMediaPlayer's; setting one kind replaces the other.
 */
public class MediaPlayer implements IMediaPlayer {
    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(MediaPlayer mp, int percent);
    }

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    public interface OnErrorListener {
        boolean onError(MediaPlayer mp, int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(MediaPlayer mp, int what, int extra);
    }

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(MediaPlayer mp);
    }

    /**
     * The speed path asked for with setUseService(true) is ready.
     */
    public interface OnSpeedMediaCompletionListener {
        void onSpeedMediaCompletion(MediaPlayer mp);
    }

    private final android.media.MediaPlayer player = new android.media.MediaPlayer();
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnSpeedMediaCompletionListener speedMediaCompletionListener;
    private boolean speedMedia;
    private float speed = 1f;
    private float volume = 1f;

    /**
     * useService: take the speed path from the start.
     */
    public MediaPlayer(Context context, boolean useService) {
        // The context is ignored in this stub, and speed comes only from the platform player's
        // PlaybackParams, whereas the library reaches speed control through a separate service.
        speedMedia = useService;
    }

    public boolean isSpeedMedia() {
        return speedMedia;
    }

    public void setUseService(boolean useService) {
        boolean wasSpeedMedia = speedMedia;
        speedMedia = useService;
        if (useService && !wasSpeedMedia && speedMediaCompletionListener != null) {
            OnSpeedMediaCompletionListener listener = speedMediaCompletionListener;
            main.post(() -> listener.onSpeedMediaCompletion(this));
        }
    }

    public void setOnSpeedMediaCompletionListener(OnSpeedMediaCompletionListener listener) {
        speedMediaCompletionListener = listener;
    }

    /**
     * Takes effect at once while playing, else at the next start().
     */
    @Override
    public void setPlaybackSpeed(float speed) {
        this.speed = speed;
        if (player.isPlaying()) applySpeed();
    }

    @Override
    public float getPlaybackSpeed() {
        return speed;
    }

    private void applySpeed() {
        // Below API 23 the speed is stored but never applied, so playback stays at normal speed in
        // this stub.
        if (Build.VERSION.SDK_INT >= 23) {
            PlaybackParams params = player.getPlaybackParams();
            player.setPlaybackParams(params.setSpeed(speed));
        }
    }

    @Override
    public void setDataSource(String path) throws IOException {
        player.setDataSource(path);
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException {
        player.setDataSource(context, uri);
    }

    @Override
    public void setDataSource(FileDescriptor fd) throws IOException {
        player.setDataSource(fd);
    }

    @Override
    public void prepareAsync() {
        player.prepareAsync();
    }

    @Override
    public void start() {
        player.start();
        if (speed != 1f) applySpeed();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void reset() {
        player.reset();
    }

    @Override
    public void release() {
        player.release();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void seekTo(int msec) {
        player.seekTo(msec);
    }

    @Override
    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return player.getDuration();
    }

    @Override
    public void setAudioStreamType(int streamType) {
        player.setAudioStreamType(streamType);
    }

    /**
     * Volumes above 1 are taken as 1.
     */
    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        float left = Math.min(1f, Math.max(0f, leftVolume));
        float right = Math.min(1f, Math.max(0f, rightVolume));
        volume = Math.max(left, right);
        player.setVolume(left, right);
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    @Override
    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    // ---- listeners of this class's own types ----

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
        player.setOnBufferingUpdateListener(l == null ? null : (mp, percent) -> l.onBufferingUpdate(this, percent));
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        player.setOnCompletionListener(l == null ? null : mp -> l.onCompletion(this));
    }

    public void setOnErrorListener(OnErrorListener l) {
        player.setOnErrorListener(l == null ? null : (mp, what, extra) -> l.onError(this, what, extra));
    }

    public void setOnInfoListener(OnInfoListener l) {
        player.setOnInfoListener(l == null ? null : (mp, what, extra) -> l.onInfo(this, what, extra));
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        player.setOnPreparedListener(l == null ? null : mp -> l.onPrepared(this));
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        player.setOnSeekCompleteListener(l == null ? null : mp -> l.onSeekComplete(this));
    }

    // ---- IMediaPlayer's listeners ----

    @Override
    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        player.setOnPreparedListener(l == null ? null : mp -> l.onPrepared(this));
    }

    @Override
    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        player.setOnCompletionListener(l == null ? null : mp -> l.onCompletion(this));
    }

    @Override
    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener l) {
        player.setOnSeekCompleteListener(l == null ? null : mp -> l.onSeekComplete(this));
    }

    @Override
    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener l) {
        player.setOnBufferingUpdateListener(l == null ? null : (mp, percent) -> l.onBufferingUpdate(this, percent));
    }

    @Override
    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        player.setOnErrorListener(l == null ? null : (mp, what, extra) -> l.onError(this, what, extra));
    }

    @Override
    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        player.setOnInfoListener(l == null ? null : (mp, what, extra) -> l.onInfo(this, what, extra));
    }

    @Override
    public void setOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener l) {
        player.setOnVideoSizeChangedListener(l == null ? null : (mp, width, height) -> l.onVideoSizeChanged(this, width, height));
    }
}
