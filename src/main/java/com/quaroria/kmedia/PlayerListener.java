/*
 * Gives every IPlayer.Listener callback a neutral default, so a subclass overrides only the events
 * it needs.
 */
package com.quaroria.kmedia;

import android.content.Intent;

/**
 * IPlayer.Listener that does nothing; subclasses override what they need.
 */
public class PlayerListener implements IPlayer.Listener {

    @Override
    public void onStateChanged(int playbackState) {
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public int onCompletion() {
        // Reports that playback ended rather than COMPLETION_HANDLED, so the player's own
        // completion handling still runs for listeners that do not override this.
        return IPlayer.COMPLETION_ENDED;
    }

    @Override
    public boolean onError(int what, int extra, Exception e) {
        return false;
    }

    @Override
    public boolean onInfo(int what, int extra) {
        return false;
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    @Override
    public boolean onPlayProgress(long position, long duration) {
        return true;
    }

    @Override
    public void onPositionUnitProgress(long position, long duration, int positionUnitIndex, int positionUnitState) {
    }

    @Override
    public void onABProgress(long position, long duration, int abState) {
    }

    @Override
    public void onNotificationRequired(int refreshCause) {
    }

    @Override
    public boolean onIntent(Intent intent) {
        // Accepts any non-null intent without acting on it, so a null intent is the only one
        // reported as refused.
        return intent != null;
    }

    @Override
    public void onRemoved() {
    }
}
