package com.quaroria.kmedia.video;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The player view of the screens: APlayerView plus the lifecycle calls of its activity. onPause
 * pauses a playing video and remembers where; onResume plays on from there.
 */
public class PlayerView extends APlayerView {

    /**
     * What onPause left for onResume: whether to play on, and the position then.
     */
    public static class AutoPlayPauseHelper {
        private boolean autoPlayFromOnResume;
        private long resumePosition = -1;

        public boolean isAutoPlayFromOnResume() {
            return autoPlayFromOnResume;
        }

        public void setAutoPlayFromOnResume(boolean autoPlayFromOnResume) {
            this.autoPlayFromOnResume = autoPlayFromOnResume;
        }

        public boolean haveResumePosition() {
            return resumePosition >= 0;
        }

        public long getResumePosition() {
            return resumePosition;
        }

        public void setResumePosition(long resumePosition) {
            this.resumePosition = resumePosition;
        }

        public void clear() {
            autoPlayFromOnResume = false;
            resumePosition = -1;
        }
    }

    private final AutoPlayPauseHelper autoPlayPauseHelper = new AutoPlayPauseHelper();

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AutoPlayPauseHelper getAutoPlayPauseHelper() {
        return autoPlayPauseHelper;
    }

    public void onResume() {
        if (player == null) return;
        if (autoPlayPauseHelper.isAutoPlayFromOnResume()) {
            autoPlayPauseHelper.setAutoPlayFromOnResume(false);
            if (player.isPlayable()) {
                player.start();
            } else {
                if (autoPlayPauseHelper.haveResumePosition()) player.seekToPending(autoPlayPauseHelper.getResumePosition());
                player.play();
            }
        }
    }

    public void onPause() {
        if (player == null) return;
        autoPlayPauseHelper.setResumePosition(player.getCurrentPosition());
        if (player.isPlaying()) {
            autoPlayPauseHelper.setAutoPlayFromOnResume(true);
            player.pause();
        }
    }

    /**
     * Called when the activity finishes: leaves full screen and lets the player go.
     */
    public void finish() {
        if (isFullScreen()) goFullScreen(false);
        if (orientationHelper != null) {
            orientationHelper.release();
            orientationHelper = null;
        }
        setPlayer(null);
    }

    public void onDestroy() {
        finish();
        autoPlayPauseHelper.clear();
    }
}
