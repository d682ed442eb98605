/*
 * Binds to LocalPlayerService through the APlayerBinding base class and exposes one player object
 * to callers that may run before, during or after binding. ILocalPlayer calls go to mPlayer, a
 * LocalPlayer either built in the one-argument constructor or taken lazily from the bound service
 * by initPlayer. When no player is available they fall back to fixed defaults (false, 0, 1f, empty
 * string, null). The IPlayer overrides at the end choose the base class or mPlayer on each call.
 * Helpers add section looping with a repeat-count conversion, filtered queue refresh, percent
 * seeking and a single lazily created HTTP caching proxy for voice audio.
 */
package com.quaviza.media;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;
import android.view.TextureView;

import com.danikula.videocache.HttpProxyCacheServer;
import com.quaroria.kmedia.APlayerBinding;
import com.quaroria.kmedia.IMediaPlayer;
import com.quaroria.kmedia.IPlayer;
import com.quaroria.kmedia.assist.AudioMgrHelper;
import com.quaroria.kmedia.definition.IMediaItem;
import com.quaroria.kmedia.definition.IMediaQueue;
import com.quaroria.kmedia.definition.IPositionUnitList;
import com.quaroria.kmedia.service.PlayerService;
import com.quaviza.BaseApplication;
import com.quaviza.entity.Channel;
import com.quaviza.http.restapi.NetWorkUtils;
import com.quaviza.media.audio.LocalNotifier;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.ToastUtils;
import com.velviria.R;
import com.news.utils.manager.CacheManager;

import java.io.File;
import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.List;

public class LocalPlayerBinding extends APlayerBinding<LocalPlayerBinding> implements ILocalPlayer {

    /**
     * Player that ILocalPlayer calls forward to; with the four-argument constructor it stays null
     * until initPlayer adopts the service's player, and once set it is never reassigned.
     */
    private LocalPlayer mPlayer;
    /**
     * Cached LocalPlayerService, filled by initPlayerService on its first call made while bound.
     */
    private LocalPlayerService mPlayerService;
    /**
     * Single cache proxy shared across mediaProxy calls; null when caching is off, after a
     * release, or when creation failed.
     */
    private HttpProxyCacheServer proxy;
    /**
     * Last mode passed to setPlayMode while a player was available; stays 0 until then.
     */
    public int outPlayMode;

    /**
     * Binds to LocalPlayerService with no BindPlayer and installs a LocalNotifier the first time a
     * service is bound; the LocalPlayer is created after the base constructor returns, so mPlayer
     * is set before any ILocalPlayer call.
     */
    public LocalPlayerBinding(Context context) {
        this(context, LocalPlayerService.class, null, new BindingListener() {
            @Override
            public void onFirstBinding(PlayerService playerService) {
                playerService.setNotifier(new LocalNotifier());
            }

            @Override
            public void onBindingFinish() {

            }
        });
        mPlayer = new LocalPlayer(context);
    }

    /**
     * Leaves mPlayer null; initPlayer fills it later from the bound service, but only if that
     * service's player is a LocalPlayer.
     */
    public <PService extends PlayerService> LocalPlayerBinding(Context context, Class<PService> service, BindPlayer bindPlayer, BindingListener bindingListener) {
        super(context, service, bindPlayer, bindingListener);
    }

    @Override
    protected IPlayer onBindPlayer() {
        return mPlayer;
    }

    @Override
    public LocalPlayerBinding bind() {
        if(!isBound()) {
            super.bind();
        }
        return this;
    }

    /**
     * Lazily resolves mPlayer: an existing one wins, otherwise it needs a bound service whose
     * player is a LocalPlayer. In every other case it returns false and leaves mPlayer null, so
     * the next call tries again.
     */
    private boolean initPlayer() {
        if(mPlayer != null)return true;
        if(!isBound() || service() == null)return false;
        IPlayer p = service().player();
        if(p instanceof LocalPlayer) {
            mPlayer = (LocalPlayer) p;
            return true;
        }
        return false;
    }

    /**
     * Same lazy pattern for the service; used only by setShakeControl and
     * activateVolumeCtrlSentences, which both do nothing while unbound.
     */
    private boolean initPlayerService() {
        if (mPlayerService != null) {
            return true;
        }
        if (isBound() && service() instanceof LocalPlayerService) {
            mPlayerService = (LocalPlayerService) service();
            return true;
        }
        return false;
    }

    @Override
    public boolean initMedia(FRAME_TYPE fragmentObject, int playerType) {
        // Short-circuit: mPlayer.initMedia runs only once a player is found, so false means either
        // no player or a failed init.
        return initPlayer() && mPlayer.initMedia(fragmentObject, playerType);
    }

    @Override
    public void setPlayerType(int playerType) {
        // Once mPlayer is set, ILocalPlayer calls go to it whether or not a service is bound,
        // unlike the IPlayer overrides below, which switch to the base class while bound.
        if(initPlayer()) {
            mPlayer.setPlayerType(playerType);
        }
    }

    @Override
    public void setPlayerRendererType(int playerRendererType) {
        if(initPlayer()) {
            mPlayer.setPlayerRendererType(playerRendererType);
        }
    }

    @Override
    public boolean playByUriIndieAndroid(String uriString) {
        if(initPlayer()) {
            return mPlayer.playByUriIndieAndroid(uriString);
        }
        return false;
    }

    @Override
    public boolean playByUriIndieAndroid(FileDescriptor fdContext) {
        if(initPlayer()) {
            return mPlayer.playByUriIndieAndroid(fdContext);
        }
        return false;
    }

    @Override
    public void playAB(String mediaId, long posA, long posB, int loopMode, int loopInterval) {
        if(initPlayer()) {
            mPlayer.playAB(mediaId, posA, posB, loopMode, loopInterval);
        }
    }

    /**
     * Loops A..B with the base class's DEFAULT loop mode and interval.
     */
    public void playAB(String mediaId, long posA, long posB) {
        playAB(mediaId, posA, posB, DEFAULT, DEFAULT);
    }


    @Override
    public boolean playWithProxy(Uri uri) {
        return initPlayer() && mPlayer.playWithProxy(uri);
    }

    @Override
    public boolean playById(String musicId, FRAME_TYPE frame, int playerType) {
        return initPlayer() && mPlayer.playById(musicId, frame, playerType);
    }

    @Override
    public boolean playById(String musicId, FRAME_TYPE frame) {
        return initPlayer() && mPlayer.playById(musicId, frame);
    }

    @Override
    public boolean playById(String musicId, int playerType) {
        return initPlayer() && mPlayer.playById(musicId, playerType);
    }

    @Override
    public boolean playById(String musicId) {
        return initPlayer() && mPlayer.playById(musicId);
    }

    @Override
    public boolean start() {
        return initPlayer() && mPlayer.start();
    }

    @Override
    public boolean pause() {
        return initPlayer() && mPlayer.pause();
    }

    @Override
    public boolean stopAndRelease() {
        return initPlayer() && mPlayer.stopAndRelease();
    }

    @Override
    public boolean stopAndRelease(boolean isResetData) {
        return initPlayer() && mPlayer.stopAndRelease(isResetData);
    }

    @Override
    public boolean prev() {
        return initPlayer() && mPlayer.prev();
    }

    @Override
    public boolean prev_sentences() {
        return initPlayer() && mPlayer.prev_sentences();
    }

    @Override
    public boolean next() {
        return initPlayer() && mPlayer.next();
    }

    @Override
    public boolean next_sentences() {
        return initPlayer() && mPlayer.next_sentences();
    }

    @Override
    public int position() {
        // Without a player the queries report neutral values: 0 for position, duration, state and
        // mode, 1f for volume and speed, empty strings for ids and URIs, and null for objects.
        return initPlayer() ? mPlayer.position() : 0;
    }

    @Override
    public int duration() {
        return initPlayer() ? mPlayer.duration() : 0;
    }

    @Override
    public int getPlayState() {
        return initPlayer() ? mPlayer.getPlayState() : 0;
    }

    @Override
    public void setPlayMode(int playMode) {
        if(initPlayer()) {
            // Recorded only when forwarded, so outPlayMode never holds a mode that no player
            // received.
            outPlayMode = playMode;
            mPlayer.setPlayMode(playMode);
        }
    }

    @Override
    public void setPlayMode(int playMode, int articleCycleMode) {
        if(initPlayer()) {
            outPlayMode = playMode;
            mPlayer.setPlayMode(playMode, articleCycleMode);
        }
    }

    @Override
    public boolean isInPlaybackState() {
        return initPlayer() && mPlayer.isInPlaybackState();
    }

    @Override
    public boolean isSupportLrcShow() {
        return initPlayer() && mPlayer.isSupportLrcShow();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if(initPlayer()) {
            mPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    @Override
    public float getVolume() {
        return initPlayer() ? mPlayer.getVolume() : 1f;
    }

    @Override
    public boolean setPlaybackSpeed(float playSpeed) {
        return initPlayer() && mPlayer.setPlaybackSpeed(playSpeed);
    }

    @Override
    public void setPlaybackSpeed(float playSpeed, boolean saveSetting) {
        if(initPlayer()) {
            mPlayer.setPlaybackSpeed(playSpeed, saveSetting);
        }
    }

    @Override
    public float getPlaybackSpeed() {
        return initPlayer() ? mPlayer.getPlaybackSpeed() : 1f;
    }

    @Override
    public int getPlayMode() {
        return initPlayer() ? mPlayer.getPlayMode() : 0;
    }

    @Override
    public String getCurMusicId() {
        return initPlayer() ? mPlayer.getCurMusicId() : "";
    }

    @Override
    public String getCurPlayUri() {
        return initPlayer() ? mPlayer.getCurPlayUri() : "";
    }

    @Override
    public Channel getCurMusic() {
        return initPlayer() ? mPlayer.getCurMusic() : null;
    }

    @Override
    public IMediaPlayer getMediaPlayer(int type) {
        return initPlayer() ? mPlayer.getMediaPlayer(type) : null;
    }

    /**
     * Replaces the player's queue with the given channels, keeping their order. A null list leaves
     * the queue unchanged. Nothing happens without a player.
     */
    public void refreshMusicList(List<Channel> musicList) {
        if (musicList == null) {
            return;
        }
        if (initPlayer()) {
            mPlayer.getMediaQueue().update(musicList);
        }
    }

    /**
     * Replaces the queue with only the channels whose type equals type, keeping their order; e.g.
     * types [1, 2, 1] with type 1 queue the first and third. If none match, the queue is updated
     * with an empty list rather than left unchanged.
     */
    public void refreshMusicListFiltrate(List<Channel> musicList, int type) {
        if(musicList == null) {
            return;
        }
        if(initPlayer()) {
            List<Channel> musicList2 = new ArrayList<>();
            for (Channel channel : musicList) {
                if(channel.type == type) {
                    musicList2.add(channel);
                }
            }
            mPlayer.getMediaQueue().update(musicList2);

        }
    }


    public IMediaPlayer getMediaPlayer() {
        // Media player of type 0.
        return getMediaPlayer(0);
    }

    public void setShakeControl(boolean start) {
        if (initPlayerService()) {
            mPlayerService.setShakeControl(start);
        }
    }

    /**
     * Plays a queued item by id in list context, using the player type saved in PlayerSettings.
     */
    public boolean playAudioById(String musicId) {
        return playById(musicId, FRAME_TYPE.ARTICLE_LIST, PlayerSettings.getPlayerType());
    }

    /**
     * Without a network connection it shows a toast and returns false before parsing the URL;
     * otherwise it plays the URL standalone with the saved player type.
     */
    public boolean playSingleAudio(String url) {
        if (!NetWorkUtils.checkNetState(BaseApplication.getInstance())) {
            ToastUtils.showLongToast("请检查网络连接");
            return false;
        }

        return playSingleAudio(Uri.parse(url), PlayerSettings.getPlayerType());
    }

    public boolean playSingleAudio(Uri uri, int playerType) {
        try {
            // The initMedia result is ignored and play(uri) decides the return value; any
            // exception, including one from initMedia, yields false.
            initMedia(FRAME_TYPE.SINGLE, playerType);
            return play(uri);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Plays start..end of the current item times times (-8 without end); a negative start ends
     * section play.
     */
    public void playBySection(int start, int end, int times) {
        // A negative start only clears the AB range; end and times are ignored.
        if (start < 0) {
            clearAB();
            return;
        }
        // times counts total plays while the loop count counts repeats after the first: times 3
        // gives 2, times 1 or 0 gives 0, and -8 maps to LOOP_INFINITE. The seek comes after setAB
        // so playback begins at the range start.
        setAB(start, end, times == -8 ? LOOP_INFINITE : Math.max(0, times - 1), DEFAULT);
        seekTo(start);
        start();
    }

    /**
     * Plays start..end of the item musicId times times (-8 without end).
     */
    public void playBySectionById(String musicId, int start, int end, int times) {
        // Same times conversion as playBySection, but item selection, range and loop all go
        // through playAB in one call instead of a seek and start.
        playAB(musicId, start, end, times == -8 ? LOOP_INFINITE : Math.max(0, times - 1), DEFAULT);
    }

    public boolean playByUriIndie(String uriString) {
        return playByUriIndieAndroid(uriString);
    }

    public boolean playByUriIndie(FileDescriptor fdContext) {
        return playByUriIndieAndroid(fdContext);
    }

    /**
     * Clamps progress to 0..100 and seeks on mPlayer directly, even while bound; e.g. 150 seeks as
     * 100/100. Returns the target position from seekToProgress, or -1 when there is no player or
     * that call returns -1.
     */
    public long seekToByPercent(int progress) {
        if(initPlayer()) {
            if (progress < 0) progress = 0;
            if (progress > 100) progress = 100;
            long seekPos = mPlayer.seekToProgress(progress, 100);
            if (seekPos != -1L) {
                return seekPos;
            }

        }
        return -1L;
    }

    /**
     * Delegates to stopAndRelease; no extra waiting is done here.
     */
    public boolean stopAndReleaseSync() {
        return stopAndRelease();
    }

    /**
     * Returns the shared proxy, creating it on first use, when release is false and the
     * setting_voice_cache preference is on (default true). Otherwise it shuts down and drops any
     * existing proxy and returns null, so the next enabled call builds a new one.
     */
    public HttpProxyCacheServer mediaProxy(boolean release) {
        boolean ret = !release && SPUtil.get("setting_voice_cache", true);
        HttpProxyCacheServer proxy = null;
        if (ret) {
            proxy = this.proxy;
            if (proxy == null) {
                // If newProxy fails it returns null, so the field stays null and the next call
                // tries again.
                proxy = this.proxy = newProxy();
            }
        } else {
            proxy = this.proxy;
            if (proxy != null) {
                proxy.shutdown();
                this.proxy = null;
            }
            proxy = null;
        }
        return proxy;
    }


    /**
     * Builds the proxy over a directory made of the CacheManager root path joined with two string
     * resources; the mkdirs result is not checked.
     */
    private HttpProxyCacheServer newProxy() {
        try {
            String path = CacheManager.getRootPath(mContext, false)
                    + File.separator
                    + mContext.getResources().getString(R.string.CachePath)
                    + mContext.getResources().getString(R.string.CachePathVoice);
            File cacheDir = new File(path);
            cacheDir.mkdirs();

            return new HttpProxyCacheServer.Builder(mContext)
                    .cacheDirectory(cacheDir)
                    .maxCacheSize(1024 * 1024 * 1024)
                    .build();

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Overrides from here down go to the base class, and so to the service player, while bound;
     * otherwise they go to mPlayer. Before mPlayer is set (the four-argument constructor, until
     * the service is bound), initPlayer fails and they go to the base class, which drops them.
     */
    @Override
    public IPlayer player() {
        // When unbound this returns mPlayer without calling initPlayer, so it can be null for the
        // four-argument constructor.
        if(isBound()) {
            return super.player();
        }
        return mPlayer;
    }

    @Override
    public boolean seekTo(long positionMs, int skipWayCode) {
        // isBound is tested first, so while bound initPlayer is not called and mPlayer is not
        // used. When unbound, initPlayer can only return an already set mPlayer, because adopting
        // one needs a binding.
        if(isBound() || !initPlayer()) {
            return super.seekTo(positionMs, skipWayCode);
        }
        return mPlayer.seekTo(positionMs, skipWayCode);
    }

    @Override
    public boolean seekTo(long positionMs) {
        if(isBound() || !initPlayer()) {
            return super.seekTo(positionMs);
        }
        return mPlayer.seekTo(positionMs);
    }

    @Override
    public boolean fastForwardRewind(long positionMs) {
        if(isBound() || !initPlayer()) {
            return super.fastForwardRewind(positionMs);
        }
        return mPlayer.fastForwardRewind(positionMs);
    }

    @Override
    public void stop() {
        if(isBound() || !initPlayer()) {
            super.stop();
        } else {
            mPlayer.stop();
        }
    }

    @Override
    public void reset() {
        if(isBound() || !initPlayer()) {
            super.reset();
        } else {
            mPlayer.reset();
        }
    }

    @Override
    public void release() {
        if(isBound() || !initPlayer()) {
            super.release();
        } else {
            mPlayer.release();
        }
    }

    @Override
    public void setVideo(SurfaceView vSurfaceView) {
        if(isBound() || !initPlayer()) {
            super.setVideo(vSurfaceView);
        } else {
            mPlayer.setVideo(vSurfaceView);
        }
    }

    @Override
    public void setVideo(TextureView vTextureView) {
        if(isBound() || !initPlayer()) {
            super.setVideo(vTextureView);
        } else {
            mPlayer.setVideo(vTextureView);
        }
    }

    @Override
    public void clearVideo() {
        if(isBound() || !initPlayer()) {
            super.clearVideo();
        } else {
            mPlayer.clearVideo();
        }
    }

    @Override
    public void setVolume(float volume) {
        if(isBound() || !initPlayer()) {
            super.setVolume(volume);
        } else {
            mPlayer.setVolume(volume);
        }
    }

    @Override
    public long getCurrentPosition() {
        if(isBound() || !initPlayer()) {
            return super.getCurrentPosition();
        }
        return mPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        if(isBound() || !initPlayer()) {
            return super.getDuration();
        }
        return mPlayer.getDuration();
    }

    @Override
    public boolean isPlaying() {
        if(isBound() || !initPlayer()) {
            return super.isPlaying();
        }
        return mPlayer.isPlaying();
    }

    @Override
    public int getPlaybackState() {
        if(isBound() || !initPlayer()) {
            return super.getPlaybackState();
        }
        return mPlayer.getPlaybackState();
    }

    @Override
    public boolean isPlayable() {
        if(isBound() || !initPlayer()) {
            return super.isPlayable();
        }
        return mPlayer.isPlayable();
    }

    @Override
    public void addListener(IPlayer.Listener listener) {
        if(isBound() || !initPlayer()) {
            super.addListener(listener);
        } else {
            mPlayer.addListener(listener);
        }
    }

    @Override
    public void removeListener(IPlayer.Listener listener) {
        if(isBound() || !initPlayer()) {
            super.removeListener(listener);
        } else {
            mPlayer.removeListener(listener);
        }
    }

    @Override
    public IMediaPlayer internalPlayer() {
        if(isBound() || !initPlayer()) {
            return super.internalPlayer();
        }
        return mPlayer.internalPlayer();
    }

    @Override
    public LocalPlayerBinding init(IMediaPlayer internalPlayer) {
        if(isBound() || !initPlayer()) {
            super.init(internalPlayer);
        } else {
            mPlayer.init(internalPlayer);
        }
        return this;
    }

    @Override
    public boolean prepare(Uri uri) {
        if(isBound() || !initPlayer()) {
            return super.prepare(uri);
        }
        return mPlayer.prepare(uri);
    }

    @Override
    public boolean prepare(IMediaItem mediaItem) {
        if(isBound() || !initPlayer()) {
            return super.prepare(mediaItem);
        }
        return mPlayer.prepare(mediaItem);
    }

    @Override
    public boolean prepareMediaId(String musicId) {
        if(isBound() || !initPlayer()) {
            return super.prepareMediaId(musicId);
        }
        return mPlayer.prepareMediaId(musicId);
    }

    @Override
    public boolean play() {
        if(isBound() || !initPlayer()) {
            return super.play();
        }
        return mPlayer.play();
    }

    @Override
    public boolean play(Uri uri) {
        if(isBound() || !initPlayer()) {
            return super.play(uri);
        }
        return mPlayer.play(uri);
    }

    @Override
    public boolean play(IMediaItem mediaItem) {
        if(isBound() || !initPlayer()) {
            return super.play(mediaItem);
        }
        return mPlayer.play(mediaItem);
    }

    @Override
    public boolean playMediaId(String musicId) {
        if(isBound() || !initPlayer()) {
            return super.playMediaId(musicId);
        }
        return mPlayer.playMediaId(musicId);
    }

    @Override
    public void shutdown() {
        if(isBound() || !initPlayer()) {
            super.shutdown();
        } else {
            mPlayer.shutdown();
        }
    }

    @Override
    public LocalPlayerBinding shouldAutoPlayWhenSeekComplete(boolean should) {
        if(isBound() || !initPlayer()) {
            super.shouldAutoPlayWhenSeekComplete(should);
        } else {
            mPlayer.shouldAutoPlayWhenSeekComplete(should);
        }
        return this;
    }

    @Override
    public void seekToPending(long pendingMs) {
        if(isBound() || !initPlayer()) {
            super.seekToPending(pendingMs);
        } else {
            mPlayer.seekToPending(pendingMs);
        }
    }

    @Override
    public long seekToProgress(int progress, int progressMax) {
        if(isBound() || !initPlayer()) {
            return super.seekToProgress(progress, progressMax);
        }
        return mPlayer.seekToProgress(progress, progressMax);
    }

    @Override
    public LocalPlayerBinding setUpdatePlayProgressDelayMs(long delay) {
        if(isBound() || !initPlayer()) {
            super.setUpdatePlayProgressDelayMs(delay);
        } else {
            mPlayer.setUpdatePlayProgressDelayMs(delay);
        }
        return this;
    }

    @Override
    public String getCurrentMediaId() {
        if(isBound() || !initPlayer()) {
            return super.getCurrentMediaId();
        }
        return mPlayer.getCurrentMediaId();
    }

    @Override
    public LocalPlayerBinding setEnabledWifiLock(boolean enableWifiLock) {
        if(isBound() || !initPlayer()) {
            super.setEnabledWifiLock(enableWifiLock);
        } else {
            mPlayer.setEnabledWifiLock(enableWifiLock);
        }
        return this;
    }

    @Override
    public LocalPlayerBinding setEnabledAudioFocusManage(boolean enableAudioFocusManage) {
        if(isBound() || !initPlayer()) {
            super.setEnabledAudioFocusManage(enableAudioFocusManage);
        } else {
            mPlayer.setEnabledAudioFocusManage(enableAudioFocusManage);
        }
        return this;
    }

    @Override
    public AudioMgrHelper getAudioMgrHelper() {
        if(isBound() || !initPlayer()) {
            return super.getAudioMgrHelper();
        }
        return mPlayer.getAudioMgrHelper();
    }

    /**
     * The position-unit setters below return this for chaining, whichever target handled them.
     */
    @Override
    public LocalPlayerBinding setPositionUnitList(IPositionUnitList positionUnitList) {
        if(isBound() || !initPlayer()) {
            super.setPositionUnitList(positionUnitList);
        } else {
            mPlayer.setPositionUnitList(positionUnitList);
        }
        return this;
    }

    @Override
    public int getCurrentPositionUnitIndex() {
        if(isBound() || !initPlayer()) {
            return super.getCurrentPositionUnitIndex();
        }
        return mPlayer.getCurrentPositionUnitIndex();
    }

    @Override
    public void setCurrentPositionUnitIndex(int positionUnitIndex) {
        if(isBound() || !initPlayer()) {
            super.setCurrentPositionUnitIndex(positionUnitIndex);
        } else {
            mPlayer.setCurrentPositionUnitIndex(positionUnitIndex);
        }
    }

    @Override
    public long seekToPositionUnitIndex(int positionUnitIndex) {
        if(isBound() || !initPlayer()) {
            return super.seekToPositionUnitIndex(positionUnitIndex);
        }
        return mPlayer.seekToPositionUnitIndex(positionUnitIndex);
    }

    @Override
    public int calibrateCurrentPositionUnitIndex(long positionMS) {
        if(isBound() || !initPlayer()) {
            return super.calibrateCurrentPositionUnitIndex(positionMS);
        }
        return mPlayer.calibrateCurrentPositionUnitIndex(positionMS);
    }

    @Override
    public LocalPlayerBinding setEnabledPositionUnitLoop(boolean enablePositionUnitLoop, int loopMode, int loopInterval) {
        if(isBound() || !initPlayer()) {
            super.setEnabledPositionUnitLoop(enablePositionUnitLoop, loopMode, loopInterval);
        } else {
            mPlayer.setEnabledPositionUnitLoop(enablePositionUnitLoop, loopMode, loopInterval);
        }
        return this;
    }

    @Override
    public LocalPlayerBinding setPositionUnitLoopIndexList(ArrayList<Integer> positionUnitLoopIndexList) {
        if(isBound() || !initPlayer()) {
            super.setPositionUnitLoopIndexList(positionUnitLoopIndexList);
        } else {
            mPlayer.setPositionUnitLoopIndexList(positionUnitLoopIndexList);
        }
        return this;
    }

    /**
     * AB range setters; playBySection uses the four-argument form and seeks separately, and
     * clearAB is what a negative section start triggers.
     */
    @Override
    public LocalPlayerBinding setAB(long newA, long newB) {
        if(isBound() || !initPlayer()) {
            super.setAB(newA, newB);
        } else {
            mPlayer.setAB(newA, newB);
        }
        return this;
    }

    @Override
    public LocalPlayerBinding setABLoop(int loopMode, int loopInterval) {
       if(isBound() || !initPlayer()) {
            super.setABLoop(loopMode, loopInterval);
        } else {
            mPlayer.setABLoop(loopMode, loopInterval);
        }
        return this;
    }

    @Override
    public LocalPlayerBinding setAB(long newA, long newB, int loopMode, int loopInterval) {
        if(isBound() || !initPlayer()) {
            super.setAB(newA, newB, loopMode, loopInterval);
        } else {
            mPlayer.setAB(newA, newB, loopMode, loopInterval);
        }
        return this;
    }

    @Override
    public LocalPlayerBinding setClearAB(boolean autoClear) {
        if(isBound() || !initPlayer()) {
            super.setClearAB(autoClear);
        } else {
            mPlayer.setClearAB(autoClear);
        }
        return this;
    }

    @Override
    public void clearAB() {
        if(isBound() || !initPlayer()) {
            super.clearAB();
        } else {
            mPlayer.clearAB();
        }
    }

    @Override
    public void setMediaQueue(IMediaQueue mediaQueue) {
        if(isBound() || !initPlayer()) {
            super.setMediaQueue(mediaQueue);
        } else {
            mPlayer.setMediaQueue(mediaQueue);
        }
    }

    /**
     * refreshMusicList and refreshMusicListFiltrate bypass this override and update mPlayer's
     * queue directly, even while bound.
     */
    @Override
    public IMediaQueue getMediaQueue() {
        if(isBound() || !initPlayer()) {
            return super.getMediaQueue();
        }
        return mPlayer.getMediaQueue();
    }

    /**
     * Does nothing until a LocalPlayerService is bound; see initPlayerService.
     */
    public void activateVolumeCtrlSentences() {
        if (initPlayerService()) {
            mPlayerService.activateVolumeCtrlSentences();
        }
    }

    @Override
    protected LocalPlayerBinding returnThis() {
        return this;
    }
}
