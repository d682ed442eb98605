/*
 * Lets client code drive a player owned by a bound service through the same IPlayer calls it would
 * make on a local player. Two flags track the connection: bind() sets binding from the bindService
 * result, the connection callback clears it and sets bound, and unbind() or a disconnect clears
 * both along with the service reference. Until the callback has run, player() yields null, so
 * every delegating call does nothing and reports a fallback such as false, 0, -1, STATE_IDLE or
 * null. Calls made before the connection completes are dropped rather than queued, so a caller
 * that needs them applied has to wait for onBindingFinish.
 */
package com.quaroria.kmedia;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.view.SurfaceView;
import android.view.TextureView;

import com.quaroria.kmedia.assist.AudioMgrHelper;
import com.quaroria.kmedia.definition.IMediaItem;
import com.quaroria.kmedia.definition.IMediaQueue;
import com.quaroria.kmedia.definition.IPositionUnitList;
import com.quaroria.kmedia.service.PlayerService;
import com.quaroria.kmedia.utils.L;

import java.util.ArrayList;

/**
 * An IPlayer that lives in a PlayerService: bind() binds the service, hands it the player from
 * onBindPlayer the first time, and from then on every IPlayer call goes to the service's player.
 * Subclasses return themselves from returnThis so that the fluent setters keep their type.
 */
public abstract class APlayerBinding<T extends APlayerBinding<T>> implements IPlayer {

    /**
     * Supplies the player a freshly created service is given.
     */
    public interface BindPlayer {
        /**
         * Consulted from the connection callback only when the service has no player yet;
         * returning null leaves the service without one and suppresses onFirstBinding.
         */
        IPlayer onBindPlayer();
    }

    /**
     * Told when the service is bound: onFirstBinding when the service got its player from this
     * binding, then onBindingFinish on every binding.
     */
    public interface BindingListener {
        /**
         * Runs before onBindingFinish, and only when this binding installed the player, so
         * connecting to a service that already holds one skips it.
         */
        void onFirstBinding(PlayerService playerService);

        /**
         * Runs on every successful connection, including the platform's reconnects after
         * onServiceDisconnected, but not when the binder has an unexpected type.
         */
        void onBindingFinish();
    }

    /**
     * Application context when there is one, so a long-lived binding does not keep an Activity
     * alive; bindService and unbindService both go through it.
     */
    protected final Context mContext;
    private final Class<? extends PlayerService> serviceClass;
    private final BindPlayer bindPlayer;
    private final BindingListener bindingListener;
    /**
     * Set only by onServiceConnected and cleared by unbind or onServiceDisconnected.
     */
    private PlayerService playerService;
    /**
     * True from onServiceConnected until unbind or a disconnect.
     */
    private boolean bound;
    /**
     * True from a successful bindService call until the connection callback arrives, so a second
     * bind() in between does not bind twice.
     */
    private boolean binding;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Cleared before the binder check, so an unexpected binder leaves both flags false and
            // a later bind() calls bindService again.
            binding = false;
            if (!(service instanceof PlayerService.PlayerBinder)) {
                L.w("APlayerBinding", "unexpected binder " + service);
                return;
            }
            playerService = ((PlayerService.PlayerBinder) service).getService();
            boolean first = false;
            // Only a service without a player gets one, so a service that already holds a player
            // keeps it and onBindPlayer is not consulted.
            if (playerService.player() == null) {
                IPlayer player = onBindPlayer();
                if (player != null) {
                    playerService.setPlayer(player);
                    first = true;
                }
            }
            // Set before the listener runs, so player() and the delegating calls already reach the
            // service inside onFirstBinding and onBindingFinish.
            bound = true;
            if (bindingListener != null) {
                if (first) bindingListener.onFirstBinding(playerService);
                bindingListener.onBindingFinish();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The platform calls this when the connection to the service is lost; it may reconnect
            // later and run onServiceConnected again, which restores bound without another bind().
            bound = false;
            binding = false;
            playerService = null;
        }
    };

    /**
     * The PService type parameter only constrains the class argument. A null service class makes
     * bind() do nothing; null bindPlayer or bindingListener are tolerated.
     */
    public <PService extends PlayerService> APlayerBinding(Context context, Class<PService> service, BindPlayer bindPlayer, BindingListener bindingListener) {
        this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.serviceClass = service;
        this.bindPlayer = bindPlayer;
        this.bindingListener = bindingListener;
    }

    /**
     * Must return this instance; every fluent method returns it so that a chained call keeps the
     * subclass type.
     */
    protected abstract T returnThis();

    /**
     * The player handed to a newly created service.
     */
    protected IPlayer onBindPlayer() {
        // Protected and overridable, so a subclass can supply the player instead of passing a
        // BindPlayer; without either, a fresh service stays playerless.
        return bindPlayer != null ? bindPlayer.onBindPlayer() : null;
    }

    public T bind() {
        // Skipped while bound or while a bind is pending. If bindService returns false or throws,
        // binding stays false, so the call can be retried.
        if (!bound && !binding && serviceClass != null) {
            Intent intent = new Intent(mContext, serviceClass);
            try {
                binding = mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            } catch (Exception e) {
                L.printStackTrace(e);
                binding = false;
            }
        }
        return returnThis();
    }

    public void unbind() {
        // unbindService runs only when a bind is live or pending; any exception it throws is
        // logged and the state below is cleared regardless.
        if (bound || binding) {
            try {
                mContext.unbindService(connection);
            } catch (Exception e) {
                L.printStackTrace(e);
            }
        }
        // The platform does not deliver onServiceDisconnected for an explicit unbind, so this is
        // where the state and service reference are dropped in that case.
        bound = false;
        binding = false;
        playerService = null;
    }

    public boolean isBound() {
        return bound && playerService != null;
    }

    public PlayerService service() {
        return playerService;
    }

    /**
     * The service's player while bound, otherwise null.
     */
    public IPlayer player() {
        // Can still be null while bound, if the service had no player and onBindPlayer returned
        // null; every delegating method below checks for that.
        return isBound() ? playerService.player() : null;
    }

    @Override
    public T init(IMediaPlayer internalPlayer) {
        // As with every fluent method below, the call is dropped silently when there is no player,
        // but this instance is still returned so chains do not break.
        IPlayer p = player();
        if (p != null) p.init(internalPlayer);
        return returnThis();
    }

    @Override
    public IMediaPlayer internalPlayer() {
        IPlayer p = player();
        return p != null ? p.internalPlayer() : null;
    }

    @Override
    public boolean prepare(Uri uri) {
        IPlayer p = player();
        return p != null ? p.prepare(uri) : false;
    }

    @Override
    public boolean prepare(IMediaItem mediaItem) {
        IPlayer p = player();
        return p != null ? p.prepare(mediaItem) : false;
    }

    @Override
    public boolean prepareMediaId(String mediaId) {
        IPlayer p = player();
        return p != null ? p.prepareMediaId(mediaId) : false;
    }

    @Override
    public boolean play() {
        IPlayer p = player();
        return p != null ? p.play() : false;
    }

    @Override
    public boolean play(Uri uri) {
        IPlayer p = player();
        return p != null ? p.play(uri) : false;
    }

    @Override
    public boolean play(IMediaItem mediaItem) {
        IPlayer p = player();
        return p != null ? p.play(mediaItem) : false;
    }

    @Override
    public boolean playMediaId(String mediaId) {
        IPlayer p = player();
        return p != null ? p.playMediaId(mediaId) : false;
    }

    @Override
    public boolean start() {
        IPlayer p = player();
        return p != null ? p.start() : false;
    }

    @Override
    public boolean pause() {
        IPlayer p = player();
        return p != null ? p.pause() : false;
    }

    @Override
    public void stop() {
        IPlayer p = player();
        if (p != null) p.stop();
    }

    @Override
    public void reset() {
        IPlayer p = player();
        if (p != null) p.reset();
    }

    @Override
    public void release() {
        IPlayer p = player();
        if (p != null) p.release();
    }

    @Override
    public void shutdown() {
        IPlayer p = player();
        if (p != null) p.shutdown();
    }

    @Override
    public boolean seekTo(long positionMs) {
        IPlayer p = player();
        return p != null ? p.seekTo(positionMs) : false;
    }

    @Override
    public boolean seekTo(long positionMs, int skipWayCode) {
        IPlayer p = player();
        return p != null ? p.seekTo(positionMs, skipWayCode) : false;
    }

    @Override
    public boolean fastForwardRewind(long offsetMs) {
        IPlayer p = player();
        return p != null ? p.fastForwardRewind(offsetMs) : false;
    }

    @Override
    public void seekToPending(long pendingMs) {
        IPlayer p = player();
        if (p != null) p.seekToPending(pendingMs);
    }

    @Override
    public long seekToProgress(int progress, int progressMax) {
        IPlayer p = player();
        // -1 when there is no player, which cannot be confused with a real position of 0.
        return p != null ? p.seekToProgress(progress, progressMax) : -1L;
    }

    @Override
    public T shouldAutoPlayWhenSeekComplete(boolean should) {
        IPlayer p = player();
        if (p != null) p.shouldAutoPlayWhenSeekComplete(should);
        return returnThis();
    }

    @Override
    public void setVideo(SurfaceView surfaceView) {
        IPlayer p = player();
        if (p != null) p.setVideo(surfaceView);
    }

    @Override
    public void setVideo(TextureView textureView) {
        IPlayer p = player();
        if (p != null) p.setVideo(textureView);
    }

    @Override
    public void clearVideo() {
        IPlayer p = player();
        if (p != null) p.clearVideo();
    }

    @Override
    public void setVolume(float volume) {
        IPlayer p = player();
        if (p != null) p.setVolume(volume);
    }

    @Override
    public long getCurrentPosition() {
        IPlayer p = player();
        // 0 for both position and duration when there is no player, so a progress display reads as
        // empty.
        return p != null ? p.getCurrentPosition() : 0L;
    }

    @Override
    public long getDuration() {
        IPlayer p = player();
        return p != null ? p.getDuration() : 0L;
    }

    @Override
    public boolean isPlaying() {
        IPlayer p = player();
        return p != null ? p.isPlaying() : false;
    }

    @Override
    public int getPlaybackState() {
        IPlayer p = player();
        // Reports idle rather than an error when nothing is bound.
        return p != null ? p.getPlaybackState() : STATE_IDLE;
    }

    @Override
    public boolean isPlayable() {
        IPlayer p = player();
        return p != null ? p.isPlayable() : false;
    }

    @Override
    public void addListener(IPlayer.Listener listener) {
        IPlayer p = player();
        if (p != null) p.addListener(listener);
    }

    @Override
    public void removeListener(IPlayer.Listener listener) {
        IPlayer p = player();
        if (p != null) p.removeListener(listener);
    }

    @Override
    public T setUpdatePlayProgressDelayMs(long delayMs) {
        IPlayer p = player();
        if (p != null) p.setUpdatePlayProgressDelayMs(delayMs);
        return returnThis();
    }

    @Override
    public String getCurrentMediaId() {
        IPlayer p = player();
        return p != null ? p.getCurrentMediaId() : "";
    }

    @Override
    public T setEnabledWifiLock(boolean enabled) {
        IPlayer p = player();
        if (p != null) p.setEnabledWifiLock(enabled);
        return returnThis();
    }

    @Override
    public T setEnabledAudioFocusManage(boolean enabled) {
        IPlayer p = player();
        if (p != null) p.setEnabledAudioFocusManage(enabled);
        return returnThis();
    }

    @Override
    public AudioMgrHelper getAudioMgrHelper() {
        IPlayer p = player();
        // Unlike the other object getters, this falls back to AudioMgrHelper.i() rather than to
        // null.
        return p != null ? p.getAudioMgrHelper() : AudioMgrHelper.i();
    }

    @Override
    public T setPositionUnitList(IPositionUnitList positionUnitList) {
        IPlayer p = player();
        if (p != null) p.setPositionUnitList(positionUnitList);
        return returnThis();
    }

    @Override
    public int getCurrentPositionUnitIndex() {
        IPlayer p = player();
        // -1 when there is no player; the position-unit methods below use the same fallback.
        return p != null ? p.getCurrentPositionUnitIndex() : -1;
    }

    @Override
    public void setCurrentPositionUnitIndex(int positionUnitIndex) {
        IPlayer p = player();
        if (p != null) p.setCurrentPositionUnitIndex(positionUnitIndex);
    }

    @Override
    public long seekToPositionUnitIndex(int positionUnitIndex) {
        IPlayer p = player();
        return p != null ? p.seekToPositionUnitIndex(positionUnitIndex) : -1L;
    }

    @Override
    public int calibrateCurrentPositionUnitIndex(long positionMs) {
        IPlayer p = player();
        return p != null ? p.calibrateCurrentPositionUnitIndex(positionMs) : -1;
    }

    @Override
    public T setEnabledPositionUnitLoop(boolean enabled, int loopMode, int loopInterval) {
        IPlayer p = player();
        if (p != null) p.setEnabledPositionUnitLoop(enabled, loopMode, loopInterval);
        return returnThis();
    }

    @Override
    public T setPositionUnitLoopIndexList(ArrayList<Integer> positionUnitLoopIndexList) {
        IPlayer p = player();
        if (p != null) p.setPositionUnitLoopIndexList(positionUnitLoopIndexList);
        return returnThis();
    }

    @Override
    public T setAB(long a, long b) {
        IPlayer p = player();
        if (p != null) p.setAB(a, b);
        return returnThis();
    }

    @Override
    public T setABLoop(int loopMode, int loopInterval) {
        IPlayer p = player();
        if (p != null) p.setABLoop(loopMode, loopInterval);
        return returnThis();
    }

    @Override
    public T setAB(long a, long b, int loopMode, int loopInterval) {
        IPlayer p = player();
        if (p != null) p.setAB(a, b, loopMode, loopInterval);
        return returnThis();
    }

    @Override
    public T setClearAB(boolean autoClear) {
        IPlayer p = player();
        if (p != null) p.setClearAB(autoClear);
        return returnThis();
    }

    @Override
    public void clearAB() {
        IPlayer p = player();
        if (p != null) p.clearAB();
    }

    @Override
    public void setMediaQueue(IMediaQueue mediaQueue) {
        IPlayer p = player();
        if (p != null) p.setMediaQueue(mediaQueue);
    }

    @Override
    public IMediaQueue getMediaQueue() {
        IPlayer p = player();
        // Null when there is no player, so callers must check before using the queue.
        return p != null ? p.getMediaQueue() : null;
    }
}
