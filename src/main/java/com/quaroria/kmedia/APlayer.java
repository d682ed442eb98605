/*
 * Drives playback over an IMediaPlayer and turns its callbacks into player state and listener
 * calls. open() resets the internal player and the per-item unit and A-B counters, then prepares
 * asynchronously. onPrepared marks the item prepared, applies a pending seek or the A-B start, and
 * starts playback when playWhenReady was set. While playing, a main-thread runnable reposts itself
 * every updatePlayProgressDelayMs and on each tick reports progress, then advances either the A-B
 * range or the position units; A-B takes precedence. Range and unit replays share one delayed
 * intervalRunnable, and while it waits the ticks do nothing.
 */
package com.quaroria.kmedia;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import com.quaroria.kmedia.assist.AudioMgrHelper;
import com.quaroria.kmedia.definition.IMediaItem;
import com.quaroria.kmedia.definition.IMediaQueue;
import com.quaroria.kmedia.definition.IPositionUnitList;
import com.quaroria.kmedia.exo.ExoMediaPlayer;
import com.quaroria.kmedia.utils.Assert;
import com.quaroria.kmedia.utils.L;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The player logic over an IMediaPlayer: preparing and playing, pending seeks, a progress tick
 * every setUpdatePlayProgressDelayMs, position units with unit loops, A-B loops, the media queue,
 * audio focus and the listener calls. Subclasses return themselves from returnThis so that the
 * fluent setters keep their type.
 */
public abstract class APlayer<T extends APlayer<T>> implements IPlayer {
    private static final String TAG = "APlayer";

    protected Context context;
    protected IMediaPlayer internalPlayer;
    /**
     * Copy-on-write, so a listener may add or remove listeners during a dispatch (shutdown removes
     * each one while iterating) without a ConcurrentModificationException.
     */
    protected final List<IPlayer.Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Never null once constructed: setMediaQueue replaces null with a fresh queue bound to this
     * player.
     */
    protected IMediaQueue mediaQueue;

    /**
     * The source that play() reopens after stop(); reset() clears it, so play() then falls back to
     * the queue's current item.
     */
    protected Uri currentUri;
    /**
     * open() sets this to the Uri string; prepare and play of an IMediaItem replace it with the
     * item's id once open succeeds.
     */
    protected String currentMediaId = "";
    protected int playbackState = STATE_IDLE;
    /**
     * True from onPrepared until the next open, stop, reset, release or error; seeks, position and
     * duration all depend on it.
     */
    protected boolean prepared;
    /**
     * Read by onPrepared to decide whether to start; pause, stop, errors and the end of the media
     * clear it.
     */
    protected boolean playWhenReady;
    /**
     * -1 means no pending seek; seeks made before preparing land here and onPrepared consumes the
     * value once.
     */
    protected long pendingSeekMs = -1;
    protected boolean autoPlayWhenSeekComplete = false;
    /**
     * The progress runnable never reposts faster than every 10 ms, whatever is set here.
     */
    protected long updatePlayProgressDelayMs = 1000;

    /** Position units (sentences) of the current item. */
    protected IPositionUnitList posUnitList;
    /**
     * -1 means the position lies in no unit, or no unit has been found yet.
     */
    protected int currentPosUnitIndex = -1;
    protected boolean posUnitLoopEnabled;
    /** Extra plays of a unit; LOOP_INFINITE repeats it without end. */
    protected int posUnitLoopCount = 0;
    /** Pause before a unit is played again, in seconds. */
    protected int posUnitLoopInterval = 0;
    /**
     * Replays already done of the current unit; reset whenever the current index changes.
     */
    protected int posUnitLoopedCount = 0;
    /** When set, looping walks through these unit indexes instead of staying on one unit. */
    protected ArrayList<Integer> posUnitLoopIndexList;

    protected boolean abEnabled;
    /**
     * A of the range; abEnabled follows whether this is 0 or more.
     */
    protected long abStartPosition = -1;
    /**
     * B of the range; 0 or less means the range runs to the end of the media.
     */
    protected long abEndPosition = -1;
    /** Extra plays of the A-B range; LOOP_INFINITE loops without end. */
    protected int abLoopCount = 0;
    /** Pause between A-B plays, in seconds. */
    protected int abLoopInterval = 0;
    /**
     * Replays already done of the range, counted against abLoopCount.
     */
    protected int abLoopedCount = 0;
    /**
     * Whether the position has entered the range since it was set or last replayed; the first tick
     * at or after A sets it and reports AB_STATE_START.
     */
    protected boolean isInAB;
    /**
     * When true, the range is dropped once its last play ends and on reset().
     */
    protected boolean abAutoClear = true;

    protected boolean enabledAudioFocusManage = true;
    protected boolean enabledWifiLock = false;
    private WifiManager.WifiLock wifiLock;

    private SurfaceView surfaceView;
    private TextureView textureView;
    /**
     * Wraps the TextureView's SurfaceTexture; this class creates and releases it and recreates it
     * when the texture or view changes.
     */
    private Surface textureSurface;

    /**
     * Bound to the main looper, so progress ticks and interval replays always run on the main
     * thread.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True while a replay waits out its pause; updatePlayProgress does nothing then.
     */
    private boolean inInterval;
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updatePlayProgress();
            // The chain continues only while playing, so pausing ends it on its own; start()
            // restarts it through startProgress.
            if (isPlaying()) handler.postDelayed(this, Math.max(10, updatePlayProgressDelayMs));
        }
    };

    /**
     * Only permanent and transient loss pause playback; regaining focus does not resume it.
     */
    private final AudioManager.OnAudioFocusChangeListener audioFocusChangeListener = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            if (isPlaying()) pause();
        }
    };

    public APlayer() {
        this(null);
    }

    public APlayer(Context context) {
        // Keeps the application context where there is one and falls back to the given context;
        // with no context, AudioMgrHelper is initialised later in init().
        this.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (this.context != null) AudioMgrHelper.i().init(this.context);
        mediaQueue = new IMediaQueue(this);
    }

    /**
     * Subclasses return this, typed as T, so the fluent setters can be chained on the subclass.
     */
    protected abstract T returnThis();

    // ==================== set-up ====================

    @Override
    public T init(IMediaPlayer internalPlayer) {
        // Passing a different internal player releases the old one first; passing the same
        // instance again keeps it and only reconfigures it.
        if (this.internalPlayer != null && this.internalPlayer != internalPlayer) {
            releaseInternal();
        }
        // A player built without a context borrows the ExoMediaPlayer's context for the data
        // sources and audio focus.
        if (context == null && internalPlayer instanceof ExoMediaPlayer) {
            context = ((ExoMediaPlayer) internalPlayer).getContext();
            AudioMgrHelper.i().init(context);
        }
        this.internalPlayer = internalPlayer;
        prepared = false;
        playbackState = STATE_IDLE;
        // The prepared flag and state are reset, because the new or reconfigured internal player
        // has nothing prepared yet.
        if (internalPlayer != null) initConfig(internalPlayer);
        return returnThis();
    }

    /**
     * Attaches the player's callbacks to the internal player.
     *
     * @return true when the internal player was configured.
     */
    protected boolean initConfig(IMediaPlayer internalPlayer) {
        if (internalPlayer == null) return false;
        // Each callback checks that mp is still the current internal player, so late callbacks
        // from a replaced player are dropped.
        internalPlayer.setOnPreparedListener(mp -> {
            if (mp == this.internalPlayer) onPrepared();
        });
        internalPlayer.setOnCompletionListener(mp -> {
            if (mp == this.internalPlayer) onCompletion();
        });
        // Returns onError's result (true) only for the current player; errors from a replaced
        // player report false.
        internalPlayer.setOnErrorListener((mp, what, extra) -> mp == this.internalPlayer && onError(what, extra, null));
        internalPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            if (mp == this.internalPlayer) onBufferingUpdate(percent);
        });
        internalPlayer.setOnInfoListener((mp, what, extra) -> mp == this.internalPlayer && onInfo(what, extra));
        internalPlayer.setOnSeekCompleteListener(mp -> {
            if (mp == this.internalPlayer) onSeekComplete();
        });
        internalPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (mp == this.internalPlayer) onVideoSizeChanged(width, height);
        });
        // The current surface or texture is attached to the new player at once, if one is ready.
        attachVideo();
        return true;
    }

    @Override
    public IMediaPlayer internalPlayer() {
        return internalPlayer;
    }

    // ==================== preparing and playing ====================

    @Override
    public boolean prepare(Uri uri) {
        return open(uri, false);
    }

    @Override
    public boolean prepare(IMediaItem mediaItem) {
        if (mediaItem == null) return false;
        mediaQueue.setCurrentIndex(mediaItem.getMediaId());
        if (open(mediaItem.getMediaUri(), false)) {
            // The id is stored only after open succeeds, replacing the Uri string open() put
            // there.
            currentMediaId = mediaItem.getMediaId();
            return true;
        }
        return false;
    }

    @Override
    public boolean prepareMediaId(String mediaId) {
        return prepare(mediaQueue.getMediaItem(mediaId));
    }

    /**
     * Resumes a prepared item, replays an ended one, or opens the current Uri again after a stop.
     */
    @Override
    public boolean play() {
        if (internalPlayer == null) return false;
        if (prepared) {
            // An ended item plays again from its start.
            if (playbackState == STATE_ENDED) seekTo(0);
            return start();
        }
        if (currentUri != null) {
            playWhenReady = true;
            // Preparation is already under way: playWhenReady alone makes onPrepared start
            // playback, without opening the source again.
            if (playbackState == STATE_BUFFERING) return true;
            return open(currentUri, true);
        }
        // Nothing was opened (after reset or before any play), so the queue's current item is
        // played, if it has one.
        IMediaItem item = mediaQueue.getCurrentMediaItem();
        return item != null && play(item);
    }

    @Override
    public boolean play(Uri uri) {
        return open(uri, true);
    }

    @Override
    public boolean play(IMediaItem mediaItem) {
        if (mediaItem == null) return false;
        mediaQueue.setCurrentIndex(mediaItem.getMediaId());
        if (open(mediaItem.getMediaUri(), true)) {
            currentMediaId = mediaItem.getMediaId();
            return true;
        }
        return false;
    }

    public boolean play(String uriString) {
        // A null or empty string returns false without being parsed.
        return !TextUtils.isEmpty(uriString) && play(Uri.parse(uriString));
    }

    @Override
    public boolean playMediaId(String mediaId) {
        return play(mediaQueue.getMediaItem(mediaId));
    }

    /**
     * Sets the data source and prepares asynchronously; a failing source goes to onError.
     */
    protected boolean open(Uri uri, boolean playWhenReady) {
        if (internalPlayer == null || uri == null) return false;
        // The old tick chain stops before the reset, so no tick reads the player while it prepares
        // the new item.
        stopProgress();
        try {
            internalPlayer.reset();
        } catch (Exception e) {
            L.printStackTrace(e);
        }
        prepared = false;
        currentUri = uri;
        currentMediaId = uri.toString();
        // Unit, loop and A-B progress belong to the previous item; the A-B range itself stays set.
        currentPosUnitIndex = -1;
        posUnitLoopedCount = 0;
        abLoopedCount = 0;
        isInAB = false;
        // A replay of the previous item still waiting out its pause is cancelled.
        handler.removeCallbacks(intervalRunnable);
        inInterval = false;
        this.playWhenReady = playWhenReady;
        try {
            setDataSource(uri);
            attachVideo();
            internalPlayer.prepareAsync();
        } catch (Exception e) {
            L.w(TAG, "open " + uri + ": " + e);
            // The failure goes to onError, which tells the listeners and sets STATE_IDLE, and open
            // returns false.
            onError(-1004, 0, e);
            return false;
        }
        // Audio focus is requested only when playback is meant to start; prepare alone does not
        // take focus.
        if (playWhenReady) requestAudioFocus();
        setPlaybackState(STATE_BUFFERING);
        onNotificationRequired(NOTIFICATION_MEDIA_CHANGED);
        return true;
    }

    private void setDataSource(Uri uri) throws java.io.IOException {
        String scheme = uri.getScheme();
        String path = uri.toString();
        if (scheme == null) {
            internalPlayer.setDataSource(path);
        } else if (scheme.startsWith("http") || scheme.equals("rtsp")) {
            internalPlayer.setDataSource(path);
        } else if (scheme.equals("file") && !path.startsWith("file:///android_asset/")) {
            internalPlayer.setDataSource(uri.getPath());
        } else if (context != null) {
            internalPlayer.setDataSource(context, uri);
        } else {
            internalPlayer.setDataSource(path);
        }
    }

    @Override
    public boolean start() {
        if (internalPlayer == null) return false;
        // Before preparation only the wish to play is recorded; onPrepared calls start() again, so
        // true is returned.
        if (!prepared) {
            if (currentUri == null) return false;
            playWhenReady = true;
            return true;
        }
        playWhenReady = true;
        requestAudioFocus();
        try {
            internalPlayer.start();
        } catch (Exception e) {
            L.printStackTrace(e);
            return false;
        }
        acquireWifiLock();
        // playbackState stays READY while playing; listeners see STATE_READY and then
        // STATE_PLAYING, which is only dispatched, not stored.
        setPlaybackState(STATE_READY);
        dispatchStateChanged(STATE_PLAYING);
        onNotificationRequired(NOTIFICATION_STATE_CHANGED);
        // The first tick runs at once, then every updatePlayProgressDelayMs.
        startProgress();
        return true;
    }

    @Override
    public boolean pause() {
        if (internalPlayer == null) return false;
        playWhenReady = false;
        // A replay waiting out its pause is cancelled, or it would start playback again after the
        // pause.
        handler.removeCallbacks(intervalRunnable);
        inInterval = false;
        if (prepared) {
            try {
                if (internalPlayer.isPlaying()) internalPlayer.pause();
            } catch (Exception e) {
                L.printStackTrace(e);
            }
        }
        stopProgress();
        releaseWifiLock();
        // playbackState is unchanged; it is sent again so listeners can refresh their play and
        // pause controls.
        dispatchStateChanged(playbackState);
        onNotificationRequired(NOTIFICATION_STATE_CHANGED);
        return true;
    }

    @Override
    public void stop() {
        playWhenReady = false;
        stopProgress();
        handler.removeCallbacks(intervalRunnable);
        inInterval = false;
        // The internal player is stopped only when prepared; an item still preparing is left to
        // the next open or reset.
        if (internalPlayer != null && prepared) {
            try {
                internalPlayer.stop();
            } catch (Exception e) {
                L.printStackTrace(e);
            }
        }
        // With prepared false and currentUri kept, the next play() reopens the same source.
        prepared = false;
        releaseWifiLock();
        abandonAudioFocus();
        setPlaybackState(STATE_IDLE);
        onNotificationRequired(NOTIFICATION_STATE_CHANGED);
    }

    @Override
    public void reset() {
        stopProgress();
        handler.removeCallbacks(intervalRunnable);
        inInterval = false;
        if (internalPlayer != null) {
            try {
                internalPlayer.reset();
            } catch (Exception e) {
                L.printStackTrace(e);
            }
        }
        prepared = false;
        playWhenReady = false;
        // Clearing the Uri makes play() fall back to the queue's current item.
        currentUri = null;
        currentMediaId = "";
        pendingSeekMs = -1;
        currentPosUnitIndex = -1;
        posUnitLoopedCount = 0;
        // The A-B range survives a reset when auto clearing is off.
        if (abAutoClear) clearAB();
        releaseWifiLock();
        abandonAudioFocus();
        setPlaybackState(STATE_IDLE);
    }

    @Override
    public void release() {
        stop();
        releaseInternal();
    }

    private void releaseInternal() {
        stopProgress();
        if (internalPlayer != null) {
            try {
                internalPlayer.release();
            } catch (Exception e) {
                L.printStackTrace(e);
            }
        }
        // Afterwards most calls return false or 0 until init() supplies a new internal player.
        internalPlayer = null;
        prepared = false;
        releaseTextureSurface();
    }

    /**
     * Releases everything and drops the listeners.
     */
    @Override
    public void shutdown() {
        release();
        // The copy-on-write list lets each listener be removed, with its onRemoved call, while
        // iterating.
        for (IPlayer.Listener listener : listeners) {
            removeListener(listener);
        }
    }

    // ==================== seeking ====================

    @Override
    public boolean seekTo(long positionMs) {
        return seekTo(positionMs, 0);
    }

    @Override
    public boolean seekTo(long positionMs, int skipWayCode) {
        if (internalPlayer == null) return false;
        // Negative positions become 0; before preparation the position is held and true is
        // returned, and onPrepared applies it.
        if (positionMs < 0) positionMs = 0;
        if (!prepared) {
            pendingSeekMs = positionMs;
            return true;
        }
        long duration = getDuration();
        // Positions past a known duration are clamped to it; a duration of 0 (unknown) leaves the
        // position as it is.
        if (duration > 0 && positionMs > duration) positionMs = duration;
        try {
            // The int cast limits positions to about 24 days in milliseconds.
            internalPlayer.seekTo((int) positionMs);
        } catch (Exception e) {
            L.printStackTrace(e);
            return false;
        }
        // Moves the current unit to the one at the new position, so unit ticks carry on from
        // there.
        if (posUnitList != null) calibrateCurrentPositionUnitIndex(positionMs);
        return true;
    }

    @Override
    public boolean fastForwardRewind(long offsetMs) {
        // Negative offsets rewind; seekTo clamps the result to 0 and to the duration.
        return seekTo(getCurrentPosition() + offsetMs);
    }

    /**
     * The seek is applied when the item is prepared, or at once when it already is.
     */
    @Override
    public void seekToPending(long pendingMs) {
        // Unlike seekTo, no internal player is needed for the position to be held until preparing.
        if (prepared) {
            seekTo(pendingMs);
        } else {
            pendingSeekMs = pendingMs;
        }
    }

    /**
     * @return the position sought, or -1 when there is nothing to seek in.
     */
    @Override
    public long seekToProgress(int progress, int progressMax) {
        long duration = getDuration();
        if (duration <= 0 || progressMax <= 0) return -1L;
        // Multiplying before dividing keeps the precision: duration 200000, progress 25 of 100
        // gives 5000000 / 100 = 50000 ms.
        long position = duration * progress / progressMax;
        return seekTo(position) ? position : -1L;
    }

    @Override
    public T shouldAutoPlayWhenSeekComplete(boolean should) {
        autoPlayWhenSeekComplete = should;
        return returnThis();
    }

    // ==================== video ====================

    @Override
    public void setVideo(SurfaceView surfaceView) {
        // The old view's callback is removed, so destroying its surface no longer detaches the
        // display.
        if (this.surfaceView != null) this.surfaceView.getHolder().removeCallback(surfaceCallback);
        this.surfaceView = surfaceView;
        this.textureView = null;
        releaseTextureSurface();
        surfaceView.getHolder().addCallback(surfaceCallback);
        // Attaches now when the surface is valid; otherwise surfaceCreated attaches it later.
        attachVideo();
    }

    @Override
    public void setVideo(TextureView textureView) {
        this.textureView = textureView;
        if (this.surfaceView != null) this.surfaceView.getHolder().removeCallback(surfaceCallback);
        this.surfaceView = null;
        releaseTextureSurface();
        // The TextureView's surface listener is replaced with this player's.
        textureView.setSurfaceTextureListener(textureListener);
        attachVideo();
    }

    @Override
    public void clearVideo() {
        if (surfaceView != null) surfaceView.getHolder().removeCallback(surfaceCallback);
        surfaceView = null;
        textureView = null;
        releaseTextureSurface();
        if (internalPlayer != null) {
            try {
                // Detaches the output from the internal player as well as dropping the views.
                internalPlayer.setSurface(null);
            } catch (Exception e) {
                L.printStackTrace(e);
            }
        }
    }

    private void attachVideo() {
        if (internalPlayer == null) return;
        try {
            // A SurfaceView with a valid surface takes precedence; a TextureView is used only when
            // its SurfaceTexture exists.
            if (surfaceView != null && surfaceView.getHolder().getSurface() != null
                    && surfaceView.getHolder().getSurface().isValid()) {
                internalPlayer.setDisplay(surfaceView.getHolder());
            } else if (textureView != null && textureView.getSurfaceTexture() != null) {
                // One Surface is made per SurfaceTexture and reused on later calls.
                if (textureSurface == null) textureSurface = new Surface(textureView.getSurfaceTexture());
                internalPlayer.setSurface(textureSurface);
            }
        } catch (Exception e) {
            L.printStackTrace(e);
        }
    }

    private void releaseTextureSurface() {
        if (textureSurface != null) {
            textureSurface.release();
            textureSurface = null;
        }
    }

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            attachVideo();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (internalPlayer != null) {
                try {
                    // The display is detached before the surface goes away, so the player does not
                    // draw into a destroyed surface.
                    internalPlayer.setDisplay(null);
                } catch (Exception e) {
                    L.printStackTrace(e);
                }
            }
        }
    };

    private final TextureView.SurfaceTextureListener textureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // The old Surface wrapped the previous SurfaceTexture, so it is released and a new one
            // is made for the new texture.
            releaseTextureSurface();
            attachVideo();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            if (internalPlayer != null) {
                try {
                    internalPlayer.setSurface(null);
                } catch (Exception e) {
                    L.printStackTrace(e);
                }
            }
            releaseTextureSurface();
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };

    // ==================== state ====================

    @Override
    public void setVolume(float volume) {
        // The same volume is set on both channels.
        if (internalPlayer != null) internalPlayer.setVolume(volume, volume);
    }

    @Override
    public long getCurrentPosition() {
        if (internalPlayer == null) return 0;
        // Before preparation the pending seek is reported as the position, so a progress bar shows
        // where playback will start.
        if (!prepared) return pendingSeekMs > 0 ? pendingSeekMs : 0;
        return internalPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        if (internalPlayer == null || !prepared) return 0;
        // Negative durations from the internal player are reported as 0.
        return Math.max(0, internalPlayer.getDuration());
    }

    @Override
    public boolean isPlaying() {
        return internalPlayer != null && prepared && internalPlayer.isPlaying();
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    /**
     * Whether start() can resume: an item is prepared.
     */
    @Override
    public boolean isPlayable() {
        return internalPlayer != null && prepared;
    }

    @Override
    public String getCurrentMediaId() {
        return currentMediaId;
    }

    protected void setPlaybackState(int state) {
        playbackState = state;
        // Listeners are told even when the state has not changed.
        dispatchStateChanged(state);
    }

    // ==================== listeners ====================

    @Override
    public void addListener(IPlayer.Listener listener) {
        // Null and duplicate listeners are ignored, so each listener gets each call once.
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void removeListener(IPlayer.Listener listener) {
        // onRemoved is called only for a listener that was registered.
        if (listener != null && listeners.remove(listener)) listener.onRemoved();
    }

    /**
     * Tells every listener of this state, as if the player had reached it.
     */
    public void onStateChanged(int playbackState) {
        dispatchStateChanged(playbackState);
    }

    protected void dispatchStateChanged(int state) {
        for (IPlayer.Listener listener : listeners) listener.onStateChanged(state);
    }

    /**
     * Hands an intent to every listener.
     *
     * @return whether any listener accepted it.
     */
    public boolean onIntent(Intent intent) {
        boolean accepted = false;
        for (IPlayer.Listener listener : listeners) {
            // |= keeps asking later listeners after one accepts, so every listener sees the
            // intent.
            accepted |= listener.onIntent(intent);
        }
        return accepted;
    }

    // ==================== callbacks of the internal player ====================

    public void onPrepared() {
        // prepared is set first so the seekTo below is applied rather than held as pending again.
        prepared = true;
        setPlaybackState(STATE_READY);
        // A pending seek wins over the A-B start; an A at 0 needs no seek, since playback starts
        // there.
        if (pendingSeekMs >= 0) {
            long seek = pendingSeekMs;
            pendingSeekMs = -1;
            seekTo(seek);
        } else if (abEnabled && abStartPosition > 0) {
            seekTo(abStartPosition);
        }
        for (IPlayer.Listener listener : listeners) listener.onPrepared();
        // Listeners hear onPrepared before playback starts.
        if (playWhenReady) start();
        onNotificationRequired(NOTIFICATION_STATE_CHANGED);
    }

    /**
     * Listeners first: any of them returning COMPLETION_HANDLED ends the handling. Then an A-B
     * range reaching the end, then the media queue (item loop or next item).
     *
     * @return COMPLETION_HANDLED when playback goes on, COMPLETION_ENDED when it ended.
     */
    public int onCompletion() {
        stopProgress();
        boolean handled = false;
        for (IPlayer.Listener listener : listeners) {
            // Every listener is asked, even after one has returned COMPLETION_HANDLED.
            if (listener.onCompletion() == COMPLETION_HANDLED) handled = true;
        }
        if (handled) return COMPLETION_HANDLED;
        // The end of the media counts as reaching B, with the duration given as the position.
        if (abEnabled && isInAB && handleABEnd(getDuration(), getDuration())) return COMPLETION_HANDLED;
        // A unit with looping on is replayed or moved on from when the media ends inside it.
        if (posUnitLoopEnabled && posUnitList != null && currentPosUnitIndex >= 0
                && handlePosUnitEnd(getDuration(), getDuration())) return COMPLETION_HANDLED;
        // The queue gets the last chance, to loop the item or move to the next one.
        if (mediaQueue != null && mediaQueue.onItemCompleted()) return COMPLETION_HANDLED;
        playWhenReady = false;
        releaseWifiLock();
        setPlaybackState(STATE_ENDED);
        onNotificationRequired(NOTIFICATION_STATE_CHANGED);
        return COMPLETION_ENDED;
    }

    public boolean onError(int what, int extra, Exception cause) {
        L.w(TAG, "onError " + what + "/" + extra + (cause == null ? "" : " " + cause));
        stopProgress();
        // Clearing prepared makes the next play() reopen currentUri.
        prepared = false;
        playWhenReady = false;
        for (IPlayer.Listener listener : listeners) listener.onError(what, extra, cause);
        setPlaybackState(STATE_IDLE);
        return true;
    }

    public boolean onInfo(int what, int extra) {
        // Buffering end returns to READY only once the item is prepared; during preparation the
        // state stays BUFFERING.
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) setPlaybackState(STATE_BUFFERING);
        else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END && prepared) setPlaybackState(STATE_READY);
        boolean handled = false;
        for (IPlayer.Listener listener : listeners) handled |= listener.onInfo(what, extra);
        return handled;
    }

    public void onBufferingUpdate(int percent) {
        for (IPlayer.Listener listener : listeners) listener.onBufferingUpdate(percent);
    }

    protected void onSeekComplete() {
        // Starts only when the seek was made with playWhenReady still set and auto play on; a
        // paused player stays paused.
        if (autoPlayWhenSeekComplete && prepared && !isPlaying() && playWhenReady) start();
        // A tick right after the seek updates progress, units and the range without waiting for
        // the next one.
        updatePlayProgress();
    }

    protected void onVideoSizeChanged(int width, int height) {
        for (IPlayer.Listener listener : listeners) listener.onVideoSizeChanged(width, height, 0, 1f);
    }

    public boolean onPlayProgress(long curPosition, long duration) {
        for (IPlayer.Listener listener : listeners) listener.onPlayProgress(curPosition, duration);
        return true;
    }

    public void onPositionUnitProgress(long position, long duration, int posUnitIndex, int posUnitState) {
        for (IPlayer.Listener listener : listeners)
            listener.onPositionUnitProgress(position, duration, posUnitIndex, posUnitState);
    }

    public void onABProgress(long position, long duration, int abState) {
        for (IPlayer.Listener listener : listeners) listener.onABProgress(position, duration, abState);
    }

    /**
     * Asks whoever shows the player's notification to refresh it.
     */
    public void onNotificationRequired(int refreshCause) {
        for (IPlayer.Listener listener : listeners) listener.onNotificationRequired(refreshCause);
    }

    // ==================== progress tick ====================

    @Override
    public T setUpdatePlayProgressDelayMs(long delayMs) {
        // Takes effect from the next repost of the tick.
        updatePlayProgressDelayMs = delayMs;
        return returnThis();
    }

    /**
     * When true, a progress tick is skipped.
     */
    protected boolean updatePlayProgressInterruptConditions() {
        // Subclasses return true to skip ticks; the chain still reposts while playing.
        return false;
    }

    protected void startProgress() {
        // Removing first keeps a single chain running however often start() is called.
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
    }

    protected void stopProgress() {
        handler.removeCallbacks(progressRunnable);
    }

    private void updatePlayProgress() {
        // Ticks are skipped with no prepared item and during a replay's pause, when the position
        // is about to be moved.
        if (internalPlayer == null || !prepared || inInterval) return;
        if (updatePlayProgressInterruptConditions()) return;
        long position = getCurrentPosition();
        long duration = getDuration();
        onPlayProgress(position, duration);
        // With A-B on, position units are not updated at all.
        if (abEnabled) {
            updateAB(position, duration);
        } else if (posUnitList != null) {
            updatePositionUnit(position, duration);
        }
    }

    // ==================== A-B ====================

    @Override
    public T setAB(long a, long b) {
        // KEEP leaves the loop count and pause as they were.
        return setAB(a, b, KEEP, KEEP);
    }

    @Override
    public T setABLoop(int loopMode, int loopInterval) {
        // DEFAULT stands for 0: one play with no pause; KEEP leaves the value untouched.
        if (loopMode != KEEP) abLoopCount = loopMode == DEFAULT ? 0 : loopMode;
        if (loopInterval != KEEP) abLoopInterval = loopInterval == DEFAULT ? 0 : loopInterval;
        return returnThis();
    }

    /**
     * Plays only a to b. b of 0 or less plays to the end. With a start of -1 nothing is set.
     */
    @Override
    public T setAB(long a, long b, int loopMode, int loopInterval) {
        abStartPosition = a;
        abEndPosition = b;
        abLoopedCount = 0;
        isInAB = false;
        // A start of -1 turns the range off while still storing the positions.
        abEnabled = a >= 0;
        setABLoop(loopMode, loopInterval);
        // Seeks at once when prepared; otherwise onPrepared seeks to A when it is above 0.
        if (abEnabled && prepared) seekTo(a);
        return returnThis();
    }

    /**
     * @param autoClear whether the range is dropped once it has played out (and on reset).
     */
    @Override
    public T setClearAB(boolean autoClear) {
        abAutoClear = autoClear;
        return returnThis();
    }

    @Override
    public void clearAB() {
        abEnabled = false;
        isInAB = false;
        abStartPosition = -1;
        abEndPosition = -1;
        abLoopedCount = 0;
    }

    public boolean isAbEnabled() {
        return abEnabled;
    }

    private void updateAB(long position, long duration) {
        // The range ends at B, or at the duration when B is 0 or less.
        long end = abEndPosition > 0 ? abEndPosition : duration;
        // 50 ms of tolerance keeps a tick just short of A from counting as outside: with A at
        // 10000, position 9960 gives 10010, which counts as inside.
        if (position + 50 < abStartPosition) {
            if (duration > 0 && abStartPosition >= duration) {
                // A lies past the end of the media: nothing of the range can play; the item ends, as a
                // seek there ends it
                clearAB();
                seekTo(duration);
            } else if (!isInAB) {
                seekTo(abStartPosition);
            }
            return;
        }
        if (!isInAB) {
            isInAB = true;
            onABProgress(position, duration, AB_STATE_START);
        }
        // With neither B nor a known duration, the end is never checked.
        if (end > 0 && position >= end) {
            handleABEnd(position, duration);
        } else {
            onABProgress(position, duration, AB_STATE_PROGRESS);
        }
    }

    /**
     * The range reached B: report that (AB_STATE_B_REACHED), then play it again while loops are left, otherwise
     * pause, drop the range when it clears itself and report the end (AB_STATE_END), so a listener may set the
     * next range there.
     *
     * @return true when the range plays again.
     */
    private boolean handleABEnd(long position, long duration) {
        onABProgress(position, duration, AB_STATE_B_REACHED);
        // abLoopCount 2 gives three plays: abLoopedCount goes 0 to 1, then 1 to 2, and the third
        // time 2 < 2 fails, so playback ends.
        if (abLoopCount == LOOP_INFINITE || abLoopedCount < abLoopCount) {
            abLoopedCount++;
            // Cleared so the replay reports AB_STATE_START again on entering the range.
            isInAB = false;
            replayAfterInterval(abStartPosition, abLoopInterval);
            return true;
        }
        isInAB = false;
        abLoopedCount = 0;
        if (isPlaying()) {
            // Pauses the internal player directly; playWhenReady and the tick are cleared by hand
            // and the unchanged state is sent again, as pause() does.
            internalPlayer.pause();
        }
        playWhenReady = false;
        stopProgress();
        if (abAutoClear) clearAB();
        // AB_STATE_END comes after any auto clear, so a listener setting a new range here does not
        // see it cleared.
        onABProgress(position, duration, AB_STATE_END);
        dispatchStateChanged(playbackState);
        onNotificationRequired(NOTIFICATION_STATE_CHANGED);
        return false;
    }

    /**
     * Target of the waiting replay; -1 means none.
     */
    private long intervalSeekTo = -1;
    private final Runnable intervalRunnable = new Runnable() {
        @Override
        public void run() {
            // Cleared before the seek so the ticks that start() sets off are no longer skipped.
            inInterval = false;
            if (intervalSeekTo >= 0) seekTo(intervalSeekTo);
            intervalSeekTo = -1;
            // start() restarts the tick chain that the pause stopped.
            start();
        }
    };

    /**
     * Seeks back to from and plays again, after intervalSeconds of pause when that is above 0.
     */
    private void replayAfterInterval(long from, int intervalSeconds) {
        if (intervalSeconds > 0) {
            // The playback and the tick stop for the pause; the seek is made only when the pause
            // ends.
            if (isPlaying()) internalPlayer.pause();
            stopProgress();
            inInterval = true;
            intervalSeekTo = from;
            handler.removeCallbacks(intervalRunnable);
            // intervalSeconds 2 gives a 2000 ms delay; an earlier waiting replay is replaced, not
            // added.
            handler.postDelayed(intervalRunnable, intervalSeconds * 1000L);
        } else {
            seekTo(from);
            // Without a pause the seek is immediate; start() is called only when not playing, for
            // example after the media ended.
            if (!isPlaying()) start();
        }
    }

    // ==================== position units ====================

    @Override
    public T setPositionUnitList(IPositionUnitList positionUnitList) {
        posUnitList = positionUnitList;
        // The index is cleared because indexes of the old list mean nothing in the new one.
        currentPosUnitIndex = -1;
        posUnitLoopedCount = 0;
        return returnThis();
    }

    public IPositionUnitList getPositionUnitList() {
        return posUnitList;
    }

    @Override
    public int getCurrentPositionUnitIndex() {
        return currentPosUnitIndex;
    }

    @Override
    public void setCurrentPositionUnitIndex(int positionUnitIndex) {
        // The loop count is reset only when the index actually changes.
        if (positionUnitIndex != currentPosUnitIndex) posUnitLoopedCount = 0;
        currentPosUnitIndex = positionUnitIndex;
    }

    /**
     * @return the start of the unit sought, or -1 without units.
     */
    @Override
    public long seekToPositionUnitIndex(int positionUnitIndex) {
        if (posUnitList == null || posUnitList.positionUnitSize() <= 0) return -1L;
        // The index is revised against the unit count by Assert.reviseIndex before use.
        int index = Assert.reviseIndex(positionUnitIndex, posUnitList.positionUnitSize());
        long start = posUnitList.getStartPosition(index);
        setCurrentPositionUnitIndex(index);
        seekTo(start);
        // START is reported at once instead of on the next tick.
        onPositionUnitProgress(start, getDuration(), index, POS_UNIT_STATE_START);
        return start;
    }

    /**
     * Sets the current unit to the one holding positionMs.
     *
     * @return that unit's index, or -1 when the position lies in none.
     */
    @Override
    public int calibrateCurrentPositionUnitIndex(long positionMs) {
        int index = findPositionUnitIndex(positionMs);
        setCurrentPositionUnitIndex(index);
        return index;
    }

    protected int findPositionUnitIndex(long positionMs) {
        if (posUnitList == null) return -1;
        int size = posUnitList.positionUnitSize();
        for (int i = 0; i < size; i++) {
            long start = posUnitList.getStartPosition(i);
            long end = posUnitList.getEndPosition(i);
            // Units are scanned in order and the first match wins; ends are exclusive, so with
            // units 0-3000 and 3000-6000 the position 3000 is in unit 1. A unit whose end is not
            // after its start covers everything from its start on.
            if (positionMs >= start && (positionMs < end || end <= start)) return i;
        }
        return -1;
    }

    /**
     * @param loopMode     extra plays of a unit, LOOP_INFINITE, or KEEP
     * @param loopInterval pause in seconds before a unit plays again, or KEEP
     */
    @Override
    public T setEnabledPositionUnitLoop(boolean enabled, int loopMode, int loopInterval) {
        posUnitLoopEnabled = enabled;
        if (loopMode != KEEP) posUnitLoopCount = loopMode == DEFAULT ? 0 : loopMode;
        if (loopInterval != KEEP) posUnitLoopInterval = loopInterval == DEFAULT ? 0 : loopInterval;
        // The replay count restarts whenever looping is configured.
        posUnitLoopedCount = 0;
        return returnThis();
    }

    @Override
    public T setPositionUnitLoopIndexList(ArrayList<Integer> positionUnitLoopIndexList) {
        // The list is held as given, not copied.
        posUnitLoopIndexList = positionUnitLoopIndexList;
        return returnThis();
    }

    private void updatePositionUnit(long position, long duration) {
        int size = posUnitList.positionUnitSize();
        if (size <= 0) return;
        // The current unit's end is checked before locating the position, so with looping on the
        // unit replays instead of the tick moving to the next unit.
        if (posUnitLoopEnabled && currentPosUnitIndex >= 0 && currentPosUnitIndex < size) {
            long end = posUnitList.getEndPosition(currentPosUnitIndex);
            // A unit whose end is not after its start has no end to loop at.
            if (end > posUnitList.getStartPosition(currentPosUnitIndex) && position >= end) {
                handlePosUnitEnd(position, duration);
                return;
            }
        }
        int index = findPositionUnitIndex(position);
        // With a loop list, playback outside the listed units jumps to the first listed unit.
        if (posUnitLoopEnabled && posUnitLoopIndexList != null && !posUnitLoopIndexList.isEmpty()
                && !posUnitLoopIndexList.contains(index)) {
            seekToPositionUnitIndex(posUnitLoopIndexList.get(0));
            return;
        }
        if (index != currentPosUnitIndex) {
            int last = currentPosUnitIndex;
            setCurrentPositionUnitIndex(index);
            // Leaving every unit reports END with index -1.
            if (last >= 0 && index < 0) {
                onPositionUnitProgress(position, duration, -1, POS_UNIT_STATE_END);
            }
            if (index >= 0) onPositionUnitProgress(position, duration, index, POS_UNIT_STATE_START);
        } else if (index >= 0) {
            onPositionUnitProgress(position, duration, index, POS_UNIT_STATE_PROGRESS);
        }
    }

    /**
     * The current unit reached its end while unit looping is on: play it again, or go to the next
     * index of the loop list.
     *
     * @return true when playback goes on.
     */
    private boolean handlePosUnitEnd(long position, long duration) {
        int index = currentPosUnitIndex;
        onPositionUnitProgress(position, duration, index, POS_UNIT_STATE_END);
        int target = index;
        // Replays of the same unit come first, then the loop list is walked.
        if (posUnitLoopCount == LOOP_INFINITE || posUnitLoopedCount < posUnitLoopCount) {
            posUnitLoopedCount++;
        } else if (posUnitLoopIndexList != null && !posUnitLoopIndexList.isEmpty()) {
            int at = posUnitLoopIndexList.indexOf(index);
            // With list 2, 5, 7, unit 5 moves to 7 and unit 7 wraps to 2; a unit missing from the
            // list goes to the first entry.
            target = posUnitLoopIndexList.get(at < 0 || at + 1 >= posUnitLoopIndexList.size() ? 0 : at + 1);
            posUnitLoopedCount = 0;
        } else {
            posUnitLoopedCount = 0;
            // No loops left and no list: the unit is given up and false returned; the next tick
            // finds the unit at the position.
            currentPosUnitIndex = -1;
            return false;
        }
        // The target is revised against the unit count by Assert.reviseIndex before its start is
        // read.
        final int unit = Assert.reviseIndex(target, posUnitList.positionUnitSize());
        long start = posUnitList.getStartPosition(unit);
        currentPosUnitIndex = unit;
        replayAfterInterval(start, posUnitLoopInterval);
        // START is reported with the unit's start at once, even when the replay is still waiting
        // out its pause.
        onPositionUnitProgress(start, duration, unit, POS_UNIT_STATE_START);
        return true;
    }

    // ==================== queue ====================

    @Override
    public void setMediaQueue(IMediaQueue mediaQueue) {
        this.mediaQueue = mediaQueue == null ? new IMediaQueue(this) : mediaQueue;
        // The queue is bound to this player, including one made elsewhere.
        this.mediaQueue.setPlayer(this);
    }

    @Override
    public IMediaQueue getMediaQueue() {
        return mediaQueue;
    }

    // ==================== audio focus and wifi ====================

    @Override
    public T setEnabledWifiLock(boolean enabled) {
        enabledWifiLock = enabled;
        // Disabling frees a lock held at the moment.
        if (!enabled) releaseWifiLock();
        return returnThis();
    }

    @Override
    public T setEnabledAudioFocusManage(boolean enabled) {
        enabledAudioFocusManage = enabled;
        // Disabling gives up focus held at the moment.
        if (!enabled) abandonAudioFocus();
        return returnThis();
    }

    @Override
    public AudioMgrHelper getAudioMgrHelper() {
        return AudioMgrHelper.i();
    }

    protected void requestAudioFocus() {
        // Focus is requested only when managing is on, but abandonAudioFocus always runs, so focus
        // taken earlier is always given up.
        if (enabledAudioFocusManage) AudioMgrHelper.i().requestAudioFocus(audioFocusChangeListener);
    }

    protected void abandonAudioFocus() {
        AudioMgrHelper.i().abandonAudioFocus(audioFocusChangeListener);
    }

    private void acquireWifiLock() {
        // The lock is taken only when enabled, with a context, for an http(s) source.
        if (!enabledWifiLock || context == null || currentUri == null || currentUri.getScheme() == null
                || !currentUri.getScheme().startsWith("http")) return;
        try {
            if (wifiLock == null) {
                WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                if (wm == null) return;
                wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "kmedia");
                // Not reference counted, so the acquire from each start() needs just one release.
                wifiLock.setReferenceCounted(false);
            }
            wifiLock.acquire();
        } catch (Exception e) {
            L.printStackTrace(e);
        }
    }

    private void releaseWifiLock() {
        // Releasing only a held lock makes repeated releases from pause, stop and reset harmless.
        if (wifiLock != null && wifiLock.isHeld()) wifiLock.release();
    }
}
