/*
 * Wraps one IMediaPlayer that draws into a TextureView child; the player is created anew by
 * openVideo for each source. currentState follows the player's callbacks, while targetState
 * records what the caller last asked for. This lets a start or a seek made while preparing take
 * effect in the prepared callback. The texture callbacks attach and detach the Surface and, once
 * background play is stopped, release the player. applyAspectRatio resizes the TextureView inside
 * this frame from the video size, the view size and the chosen mode.
 */
package com.media.video.jplayer.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.quaroria.kmedia.AndroidMediaPlayer;
import com.quaroria.kmedia.IMediaPlayer;
import com.media.video.bilibili.MeasureHelper;
import com.media.video.jplayer.IJMediaController;

/**
 * Video view of the older video screens: plays one path or Uri on an IMediaPlayer drawn on a
 * TextureView, with the states of a VideoView (error -1, idle 0, preparing 1, prepared 2,
 * playing 3, paused 4, completed 5), a pending seek and start, and switchable aspect ratios.
 */
public class JVideoView extends FrameLayout {
    /**
     * isInPlaybackState treats PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED as ready for
     * player calls.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * Asked before each start; returning true means the listener took care of it.
     */
    public interface OnStartListener {
        boolean onStart();
    }

    /**
     * The order toggleAspectRatio cycles through; aspectRatioIndex starts at 0, fit-to-parent.
     */
    private static final int[] ASPECT_RATIOS = {
            MeasureHelper.AR_ASPECT_FIT_PARENT, MeasureHelper.AR_ASPECT_FILL_PARENT,
            MeasureHelper.AR_ASPECT_WRAP_CONTENT, MeasureHelper.AR_MATCH_PARENT,
            MeasureHelper.AR_16_9_FIT_PARENT, MeasureHelper.AR_4_3_FIT_PARENT};

    private final TextureView textureView;
    private Surface surface;
    private IMediaPlayer mediaPlayer;
    private Uri uri;
    /**
     * currentState is where the player actually is; targetState is the caller's wish. For example,
     * start during preparing sets only targetState to PLAYING, and onPrepared then calls start.
     */
    private int currentState = STATE_IDLE;
    private int targetState = STATE_IDLE;
    private long seekWhenPrepared;
    private int bufferPercentage;
    private int videoWidth, videoHeight;
    private int aspectRatioIndex;
    private IJMediaController mediaController;
    private OnStartListener onStartListener;
    private IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener;
    /** Whether the player lives on while the surface is gone; stopBackgroundPlay ends that. */
    private boolean backgroundPlay = true;

    public JVideoView(Context context) {
        this(context, null);
    }

    public JVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
                // If no player exists yet, openVideo attaches this surface when it creates one.
                surface = new Surface(st);
                if (mediaPlayer != null) mediaPlayer.setSurface(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                // The player is detached before the surface is released, so it never keeps a
                // released surface.
                if (mediaPlayer != null) mediaPlayer.setSurface(null);
                if (surface != null) surface.release();
                surface = null;
                // With background play stopped, losing the surface ends playback and also forgets
                // a pending start.
                if (!backgroundPlay) release(true);
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture st) {
            }
        });
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setMediaController(IJMediaController controller) {
        mediaController = controller;
        // The controller gets a reference back to this view to drive playback.
        if (controller != null) controller.setMediaPlayer(this);
    }

    public void setOnStartListener(OnStartListener listener) {
        onStartListener = listener;
    }

    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
        // Applied to the live player now; openVideo applies it again to each later player.
        if (mediaPlayer != null) mediaPlayer.setOnSeekCompleteListener(listener);
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        // A new source drops any seek pending for the previous one.
        seekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    private void openVideo() {
        if (uri == null) return;
        // Passing false keeps targetState, so a start asked for earlier survives the reopening.
        release(false);
        try {
            mediaPlayer = new AndroidMediaPlayer();
            // currentState becomes PREPARED first, so the seek and start below take their
            // ready-state paths instead of being stored again.
            mediaPlayer.setOnPreparedListener(mp -> {
                currentState = STATE_PREPARED;
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
                applyAspectRatio();
                if (seekWhenPrepared > 0) seekTo(seekWhenPrepared);
                if (targetState == STATE_PLAYING) start();
            });
            mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
                videoWidth = width;
                videoHeight = height;
                applyAspectRatio();
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                currentState = STATE_PLAYBACK_COMPLETED;
                targetState = STATE_PLAYBACK_COMPLETED;
            });
            // Returning true marks the error as handled by this listener.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                currentState = STATE_ERROR;
                targetState = STATE_ERROR;
                return true;
            });
            mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> bufferPercentage = percent);
            if (onSeekCompleteListener != null) mediaPlayer.setOnSeekCompleteListener(onSeekCompleteListener);
            String scheme = uri.getScheme();
            // A Uri without a scheme is passed as its raw text, and file Uris as their path. http,
            // https and rtsp Uris go through as URL strings. Other schemes, such as content, need
            // the Context.
            if (scheme == null || "file".equals(scheme)) {
                mediaPlayer.setDataSource(scheme == null ? uri.toString() : uri.getPath());
            } else if (scheme.startsWith("http") || "rtsp".equals(scheme)) {
                mediaPlayer.setDataSource(uri.toString());
            } else {
                mediaPlayer.setDataSource(getContext(), uri);
            }
            // Without a surface yet, onSurfaceTextureAvailable attaches it later.
            if (surface != null) mediaPlayer.setSurface(surface);
            bufferPercentage = 0;
            mediaPlayer.prepareAsync();
            // A failure in any step above skips this line and leaves the view in ERROR.
            currentState = STATE_PREPARING;
        } catch (Exception e) {
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
        }
    }

    public void start() {
        // A listener that handles the start leaves both states untouched.
        if (onStartListener != null && onStartListener.onStart()) return;
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
        } else if (currentState == STATE_IDLE && uri != null && mediaPlayer == null) {
            openVideo();
        }
        // Set even when the player is not ready, so the prepared callback starts playback.
        targetState = STATE_PLAYING;
    }

    public void pause() {
        // targetState becomes PAUSED even before preparing ends, which keeps the prepared callback
        // from starting playback.
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
        }
        targetState = STATE_PAUSED;
    }

    public void seekTo(long msec) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo((int) msec);
            seekWhenPrepared = 0;
        } else {
            // Held until onPrepared, which applies it only when it is above 0, so a seek to 0
            // before preparing just clears it.
            seekWhenPrepared = msec;
        }
    }

    /**
     * Jumps back offsetMs, not before the start.
     */
    public void rew(long offsetMs) {
        // For example, at 5000 ms a rewind of 10000 ms seeks to 0.
        seekTo(Math.max(0, getCurrentPosition() - offsetMs));
    }

    public long getCurrentPosition() {
        // Gives 0 until the player is ready; getDuration gives -1 in that case.
        return isInPlaybackState() ? mediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return isInPlaybackState() ? mediaPlayer.getDuration() : -1;
    }

    public int getBufferPercentage() {
        return mediaPlayer != null ? bufferPercentage : 0;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    public boolean isInPlaybackState() {
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE
                && currentState != STATE_PREPARING;
    }

    public int getPlayState() {
        return currentState;
    }

    public void stopPlayback() {
        if (mediaPlayer != null) {
            try {
                // Any exception from stop is ignored, so release always runs.
                mediaPlayer.stop();
            } catch (Exception ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            targetState = STATE_IDLE;
        }
    }

    /**
     * @param clearTargetState whether a start asked for before the release is forgotten too.
     */
    public void release(boolean clearTargetState) {
        if (mediaPlayer != null) {
            // Unlike stopPlayback, this resets without stopping and keeps targetState unless
            // clearTargetState is true.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            if (clearTargetState) targetState = STATE_IDLE;
        }
    }

    /**
     * The player no longer outlives the view's surface.
     */
    public void stopBackgroundPlay() {
        backgroundPlay = false;
        // If the surface is already gone, the player is released now; otherwise this happens when
        // the surface is destroyed.
        if (surface == null) release(true);
    }

    /**
     * Moves to the next aspect-ratio mode.
     *
     * @return the new mode (MeasureHelper.AR_*).
     */
    public int toggleAspectRatio() {
        // Wraps from the last mode back to the first: index 5 becomes 0.
        aspectRatioIndex = (aspectRatioIndex + 1) % ASPECT_RATIOS.length;
        applyAspectRatio();
        return ASPECT_RATIOS[aspectRatioIndex];
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted so the resize runs after the current layout pass, when getWidth and getHeight
        // hold the new size.
        post(this::applyAspectRatio);
    }

    private void applyAspectRatio() {
        int width = getWidth(), height = getHeight();
        LayoutParams lp = (LayoutParams) textureView.getLayoutParams();
        int w = LayoutParams.MATCH_PARENT, h = LayoutParams.MATCH_PARENT;
        int mode = ASPECT_RATIOS[aspectRatioIndex];
        // Until both view and video sizes are known, and in match-parent mode, the texture fills
        // the whole view.
        if (width > 0 && height > 0 && videoWidth > 0 && videoHeight > 0 && mode != MeasureHelper.AR_MATCH_PARENT) {
            float ratio = (float) videoWidth / videoHeight;
            if (mode == MeasureHelper.AR_16_9_FIT_PARENT) ratio = 16f / 9f;
            else if (mode == MeasureHelper.AR_4_3_FIT_PARENT) ratio = 4f / 3f;
            float viewRatio = (float) width / height;
            if (mode == MeasureHelper.AR_ASPECT_WRAP_CONTENT) {
                // Wrap-content keeps native size and only shrinks to fit. For example, 1920x1080
                // video in a 1080x1920 view gives scale min(1, 0.5625, 1.78) = 0.5625, so
                // 1080x607.
                float scale = Math.min(1f, Math.min((float) width / videoWidth, (float) height / videoHeight));
                w = (int) (videoWidth * scale);
                h = (int) (videoHeight * scale);
            } else if (mode == MeasureHelper.AR_ASPECT_FILL_PARENT ? ratio < viewRatio : ratio > viewRatio) {
                w = width;
                h = (int) (width / ratio);
            } else {
                h = height;
                w = (int) (height * ratio);
            }
        }
        // Layout params are set only on a change, which avoids a needless relayout.
        if (lp.width != w || lp.height != h) {
            lp.width = w;
            lp.height = h;
            lp.gravity = Gravity.CENTER;
            textureView.setLayoutParams(lp);
        }
    }

    /**
     * Media keys play and pause; with a controller, other keys show it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                // Play/pause and headset-hook toggle playback; the media keys are always consumed.
                if (isPlaying()) pause();
                else start();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                if (!isPlaying()) start();
                return true;
            case KeyEvent.KEYCODE_MEDIA_STOP:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                if (isPlaying()) pause();
                return true;
            default:
                // The controller is shown only while the player is ready and not for back or
                // volume keys; every such key still goes on to the default handling.
                if (isInPlaybackState() && mediaController != null && keyCode != KeyEvent.KEYCODE_BACK
                        && keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
                    mediaController.show();
                }
                return super.onKeyDown(keyCode, event);
        }
    }
}
