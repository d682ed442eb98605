package com.quaroria.kmedia.exo;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.quaroria.kmedia.AndroidMediaPlayer;

/**
 * The player the screens build by default. It runs on the platform decoder and adds the
 * renderer switches: renderer 0 is the video output, renderer 1 the audio output.
 */
public class ExoMediaPlayer extends AndroidMediaPlayer {
    public static final int RENDERER_VIDEO = 0;
    public static final int RENDERER_AUDIO = 1;

    protected final Context context;
    /**
     * PlayerSettings' renderer choice (0 MediaCodec, 1 FFmpeg); both decode on the platform here.
     */
    protected final int rendererType;
    private boolean audioDisabled;
    private boolean videoDisabled;
    private float leftVolume = 1f, rightVolume = 1f;
    private SurfaceHolder holder;
    private Surface surface;

    public ExoMediaPlayer(Context context) {
        this(context, 0);
    }

    public ExoMediaPlayer(Context context, int rendererType) {
        super();
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.rendererType = rendererType;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Turns one renderer off or on: audio off mutes the output, video off detaches the surface.
     */
    public void setRendererDisabled(int rendererIndex, boolean disabled) {
        if (rendererIndex == RENDERER_AUDIO) {
            audioDisabled = disabled;
            if (disabled) super.setVolume(0f, 0f);
            else super.setVolume(leftVolume, rightVolume);
        } else if (rendererIndex == RENDERER_VIDEO) {
            videoDisabled = disabled;
            if (disabled) {
                super.setSurface(null);
            } else if (surface != null) {
                super.setSurface(surface);
            } else if (holder != null) {
                super.setDisplay(holder);
            }
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
        if (!audioDisabled) super.setVolume(leftVolume, rightVolume);
    }

    @Override
    public float getVolume() {
        return Math.max(leftVolume, rightVolume);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        this.holder = holder;
        this.surface = null;
        if (!videoDisabled) super.setDisplay(holder);
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
        this.holder = null;
        if (!videoDisabled) super.setSurface(surface);
    }
}
