package com.quaroria.kmedia;

import android.content.Intent;
import android.net.Uri;
import android.view.SurfaceView;
import android.view.TextureView;

import com.quaroria.kmedia.assist.AudioMgrHelper;
import com.quaroria.kmedia.definition.IMediaItem;
import com.quaroria.kmedia.definition.IMediaQueue;
import com.quaroria.kmedia.definition.IPositionUnitList;

import java.util.ArrayList;

/**
 * A player over an IMediaPlayer: plays Uris and queue items, follows position units (sentences),
 * loops a unit, a list of units or an A-B range, and reports to its listeners. Positions are in
 * milliseconds.
 */
public interface IPlayer {
    /** Playback states passed to Listener.onStateChanged (the ExoPlayer numbering). */
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;
    /** Sent when playback actually starts or resumes. */
    int STATE_PLAYING = 9161;

    /** Loop count meaning "loop without end". */
    int LOOP_INFINITE = -8;
    /** Loop count or interval meaning "keep the value set before". */
    int KEEP = 316111518;
    /** Loop count or interval meaning "use the default": play once, no pause. */
    int DEFAULT = 316111851;

    /** onCompletion result: the completion was handled (playback goes on), skip the default handling. */
    int COMPLETION_HANDLED = 331318561;
    /** onCompletion result: playback ended. */
    int COMPLETION_ENDED = 331318514;

    /** States of Listener.onABProgress: 3 comes each time a play of the range reaches B, 4 once the range is over. */
    int AB_STATE_START = 1;
    int AB_STATE_PROGRESS = 2;
    int AB_STATE_B_REACHED = 3;
    int AB_STATE_END = 4;

    /** States of Listener.onPositionUnitProgress. */
    int POS_UNIT_STATE_START = 1;
    int POS_UNIT_STATE_PROGRESS = 2;
    int POS_UNIT_STATE_END = 3;

    /** Causes of Listener.onNotificationRequired. */
    int NOTIFICATION_NONE = 0;
    int NOTIFICATION_MEDIA_CHANGED = 1;
    int NOTIFICATION_STATE_CHANGED = 2;

    IPlayer init(IMediaPlayer internalPlayer);

    IMediaPlayer internalPlayer();

    boolean prepare(Uri uri);

    boolean prepare(IMediaItem mediaItem);

    boolean prepareMediaId(String mediaId);

    boolean play();

    boolean play(Uri uri);

    boolean play(IMediaItem mediaItem);

    boolean playMediaId(String mediaId);

    boolean start();

    boolean pause();

    void stop();

    void reset();

    void release();

    void shutdown();

    boolean seekTo(long positionMs);

    /**
     * @param skipWayCode how the seek was asked for; passed on to the position-unit handling.
     */
    boolean seekTo(long positionMs, int skipWayCode);

    boolean fastForwardRewind(long offsetMs);

    void seekToPending(long pendingMs);

    long seekToProgress(int progress, int progressMax);

    IPlayer shouldAutoPlayWhenSeekComplete(boolean should);

    void setVideo(SurfaceView surfaceView);

    void setVideo(TextureView textureView);

    void clearVideo();

    void setVolume(float volume);

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    int getPlaybackState();

    boolean isPlayable();

    void addListener(Listener listener);

    void removeListener(Listener listener);

    IPlayer setUpdatePlayProgressDelayMs(long delayMs);

    String getCurrentMediaId();

    IPlayer setEnabledWifiLock(boolean enabled);

    IPlayer setEnabledAudioFocusManage(boolean enabled);

    AudioMgrHelper getAudioMgrHelper();

    IPlayer setPositionUnitList(IPositionUnitList positionUnitList);

    int getCurrentPositionUnitIndex();

    void setCurrentPositionUnitIndex(int positionUnitIndex);

    long seekToPositionUnitIndex(int positionUnitIndex);

    int calibrateCurrentPositionUnitIndex(long positionMs);

    IPlayer setEnabledPositionUnitLoop(boolean enabled, int loopMode, int loopInterval);

    IPlayer setPositionUnitLoopIndexList(ArrayList<Integer> positionUnitLoopIndexList);

    IPlayer setAB(long a, long b);

    IPlayer setABLoop(int loopMode, int loopInterval);

    IPlayer setAB(long a, long b, int loopMode, int loopInterval);

    IPlayer setClearAB(boolean autoClear);

    void clearAB();

    void setMediaQueue(IMediaQueue mediaQueue);

    IMediaQueue getMediaQueue();

    /**
     * Player events. PlayerListener implements every method with no effect.
     */
    interface Listener {
        void onStateChanged(int playbackState);

        void onPrepared();

        /**
         * @return COMPLETION_HANDLED to stop the player's own completion handling.
         */
        int onCompletion();

        boolean onError(int what, int extra, Exception e);

        boolean onInfo(int what, int extra);

        void onBufferingUpdate(int percent);

        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

        boolean onPlayProgress(long position, long duration);

        void onPositionUnitProgress(long position, long duration, int positionUnitIndex, int positionUnitState);

        void onABProgress(long position, long duration, int abState);

        void onNotificationRequired(int refreshCause);

        /**
         * @return whether the intent was accepted.
         */
        boolean onIntent(Intent intent);

        /** Called after the listener was removed from a player. */
        void onRemoved();
    }
}
