// Stand-in for Vitamio (io.vov.vitamio), which no registry serves; plays through the platform player.
package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;

import io.vov.vitamio.MediaPlayer;

/**
 * The platform VideoView, taking Vitamio's listener types (they are handed no player: the
 * platform one is not a Vitamio MediaPlayer) and the layout mode.
 */
public class VideoView extends android.widget.VideoView {
    public static final int VIDEO_LAYOUT_ORIGIN = 0;
    public static final int VIDEO_LAYOUT_SCALE = 1;
    public static final int VIDEO_LAYOUT_STRETCH = 2;
    public static final int VIDEO_LAYOUT_ZOOM = 3;

    private int videoLayout = VIDEO_LAYOUT_SCALE;
    private float aspectRatio;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        super.setOnCompletionListener(listener == null ? null : mp -> listener.onCompletion(null));
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        super.setOnInfoListener(listener == null ? null : (mp, what, extra) -> listener.onInfo(null, what, extra));
    }

    /**
     * Keeps the layout mode and aspect ratio (0 = the video's own) and lays the view out again.
     */
    public void setVideoLayout(int layout, float aspectRatio) {
        this.videoLayout = layout;
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    public int getVideoLayout() {
        return videoLayout;
    }

    public float getVideoAspectRatio() {
        return aspectRatio;
    }
}
