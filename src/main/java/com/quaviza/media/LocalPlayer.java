/*
 * Plays article audio through an ExoMediaPlayer held by the APlayer base class, plus a lazily
 * built AndroidMediaPlayer for separate voice clips. A play request resolves a queue item to a
 * local path or URL, routes http URLs that are not m3u8 through a caching proxy, and then calls
 * the base play. Each state change is stored in mPlayState and sent as a
 * "com.quaviza.media.voice.broadcast" intent. Progress goes out on a separate progress broadcast.
 * For channel types 3 and 4, article details are fetched asynchronously and become the paragraph
 * list that drives sentence jumps and lyrics.
 */
package com.quaviza.media;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.ProxyListener;
import com.quaroria.kmedia.APlayer;
import com.quaroria.kmedia.AndroidMediaPlayer;
import com.quaroria.kmedia.IMediaPlayer;
import com.quaroria.kmedia.definition.IMediaItem;
import com.quaroria.kmedia.exo.ExoMediaPlayer;
import com.quaroria.kmedia.utils.Assert;
import com.quaviza.BaseApplication;
import com.quaviza.activity.articles.T34Activity;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.ArticlePositionUnitList;
import com.quaviza.entity.Channel;
import com.quaviza.entity.Content;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.ArticleManager;
import com.quaviza.media.audio.PlayerBroadcastListener;
import com.quaviza.utils.HttpRequestUtil;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.Logzoo;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.TimeUtils;
import com.quaviza.utils.ToastUtils;
import com.velviria.R;
import com.media.desklyric.LyricsDefine;
import com.media.proxy.HttpGetProxy;

import java.io.File;
import java.io.FileDescriptor;
import java.util.ArrayList;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Besides driving the base player, this class receives cache progress and proxy errors from the
 * video cache server and acts as the HttpGetProxy player.
 */
public class LocalPlayer extends APlayer<LocalPlayer> implements ILocalPlayer, CacheListener, ProxyListener, HttpGetProxy.Player {
	private String TAG = "LocalPlayer";
	/**
	 * Starts equal to ARTICLE_LIST, so the first initMedia call rebuilds the player only because
	 * internalPlayer is still null.
	 */
	private FRAME_TYPE frameType = FRAME_TYPE.ARTICLE_LIST;
	/**
	 * Starts at 0, which initMedia never keeps, because it clamps every value to 1 or 2.
	 */
	private int playerType = 0;
	/**
	 * Read only when an ExoMediaPlayer is built, so a change takes effect at the next rebuild in
	 * initMedia.
	 */
	private int playerRendererType = 0;
	/**
	 * Created on first use by initMediaExtend and dropped by stopAndRelease; getMediaPlayer
	 * returns it for any type other than 0.
	 */
	private IMediaPlayer mMediaPlayerExtend;    	//mp播放器对象(播放本地)
	/**
	 * Paragraph start times in milliseconds, refilled on each successful article detail load and
	 * read by MyArticlePositionUnitList.
	 */
	private ArrayList<Integer> paragraphStartPos = new ArrayList<>(); //添加段落起始时间集

	/**
	 * Set by play(IMediaItem) only after playback starts; it stays null for items that are not
	 * Channel, and reset and resetData(3) clear it.
	 */
	private Channel mCurMusic;
	private String mCurPlayUri;
	/**
	 * Values set in this class: -2 after a network failure, -1 after stop, release or reset, 0
	 * after an error, 1 after a successful play, 2 after start, 3 after pause, 6 on completion,
	 * and 41 or 51 after a sentence jump.
	 */
	private int mPlayState;
	/**
	 * Starts true and is cleared when the proxy is missing, throws, or reports an error; nothing
	 * in this class sets it back to true.
	 */
	private boolean isPlayWithProxy = true;
	/**
	 * Built once by requestAudioFocusMPE and reused for every focus request made by the secondary
	 * player.
	 */
	private AudioManager.OnAudioFocusChangeListener onAFCListenerMPE = null;

	@Override
	public void setPlayerType(int playerType) {
		this.playerType = playerType;
	}

	@Override
	public void setPlayerRendererType(int playerRendererType) {
		this.playerRendererType = playerRendererType;
	}

	/**
	 * Uses the list frame and the player type stored in PlayerSettings.
	 */
	public LocalPlayer(Context mContext) {
		this(mContext, FRAME_TYPE.ARTICLE_LIST, PlayerSettings.getPlayerType());
	}

	public LocalPlayer(Context mContext, FRAME_TYPE frameType, int playerType) {
		super(mContext);
		// The renderer type must be set before initMedia, because initMedia builds the first
		// ExoMediaPlayer with it.
		setPlayerRendererType(PlayerSettings.getPlayerRendererType());
		initMedia(frameType, playerType);
		// The broadcast listener is registered after the player exists; with the 100 ms period,
		// onPlayProgress fires about ten times a second.
		addListener(new PlayerBroadcastListener(mContext, this));

		//设置实时播放进度的更新时间周期
		setUpdatePlayProgressDelayMs(100);
	}

	/**
	 * Rebuilds the player only when the frame or player type changes or no player exists, and
	 * returns true in every case. The player built is always an ExoMediaPlayer; playerType is only
	 * recorded. For example, a playerType of 0 or 5 is treated as 1.
	 */
	@Override
	public boolean initMedia(FRAME_TYPE frameType, int playerType) {
		//只接受1和2，其余按1处理
		playerType = (playerType == 1 || playerType == 2) ? playerType : 1;
		// A rebuild drops the old internal player, so media state is cleared right after it and
		// the new frame's defaults are applied.
		if (this.frameType != frameType || playerType != this.playerType || null == internalPlayer) {
			init(new ExoMediaPlayer(context, playerRendererType));
			this.playerType = playerType;
			resetData(0);
			if (frameType == FRAME_TYPE.ARTICLE_LIST || frameType == FRAME_TYPE.ARTICLE_SINGLE) {
				// The list frame restores the saved skip mode and loop rule, with 1 as the default
				// for each. The single-article frame only turns off position-unit looping.
				if (frameType == FRAME_TYPE.ARTICLE_LIST)
					setPlayMode(SPUtil.get("m_PlayMode", 1), SPUtil.get("m_Article_PCMode", 1));
				else
					resetData(1);
			} else if (frameType == FRAME_TYPE.SINGLE) {
				// The SINGLE frame also empties the queue and forgets the current channel.
				resetData(1, 3);
			}
			this.frameType = frameType;
			return true;
		} else {
			return true;
		}
	}

	/**
	 * Passes on the base class result unchanged.
	 */
	@Override
	protected boolean initConfig(IMediaPlayer internalPlayer) {
		if(super.initConfig(internalPlayer))return true;
		return false;
	}

	/**
	 * A missing MediaInitWhen timestamp reads as 0, so the elapsed value is then the full current
	 * time.
	 */
	private boolean isANewMediaObject() {
		return 5 < TimeUtils.transitionMS(System.currentTimeMillis() - SPUtil.get("MediaInitWhen", 0L), 2);
	}

	/**
	 * Builds the secondary player at most once. Its prepared listener asks for audio focus and
	 * starts playback. Its completion listener broadcasts state 6. These broadcasts carry no id or
	 * queue extras.
	 */
	private void initMediaExtend() {
		if (mMediaPlayerExtend == null) {
			mMediaPlayerExtend = new AndroidMediaPlayer();
			mMediaPlayerExtend.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mMediaPlayerExtend.setVolume(10, 10);
			mMediaPlayerExtend.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(IMediaPlayer mp) {
					Intent intent = new Intent("com.quaviza.media.voice.broadcast");
					intent.putExtra("PLAY_STATE_NAME", 6);
					context.sendBroadcast(intent);
				}
			});
			mMediaPlayerExtend.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(IMediaPlayer mp) {
					requestAudioFocusMPE();
					mMediaPlayerExtend.start();
					Intent intent = new Intent("com.quaviza.media.voice.broadcast");
					intent.putExtra("PLAY_STATE_NAME", 2);
					context.sendBroadcast(intent);
				}
			});
		}
	}

	@Override
	public boolean playByUriIndieAndroid(String uri) {
		try {
			if (TextUtils.isEmpty(uri)) {
				ToastUtils.showTips(R.drawable.player_dictation, "音频源出了点小问题");
				return false;
			}
			//还原媒体对象(如果没有销毁媒体对象，只是停止播放下次播放可以省去初始化媒体对象)
			initMediaExtend();
			// Reset returns a reused player to a state where a new data source can be set, so the
			// object survives between clips.
			mMediaPlayerExtend.reset();
			mMediaPlayerExtend.setDataSource(uri);
			// Playback begins in the prepared listener, not here. Returns false when the input
			// is empty or setup throws.
			mMediaPlayerExtend.prepareAsync();
			// Recorded only after prepareAsync returns without throwing; the FileDescriptor
			// overload leaves mCurPlayUri unchanged.
			mCurPlayUri = uri;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Same flow as the String overload but for an open descriptor. It returns false on a null
	 * descriptor or when setup throws.
	 */
	@Override
	public boolean playByUriIndieAndroid(FileDescriptor fd) {
		try {
			if (null == fd) {
				ToastUtils.showTips(R.drawable.player_dictation, "音频源出了点小问题");
				return false;
			}
			initMediaExtend();
			//还原媒体对象(如果没有销毁媒体对象，只是停止播放下次播放可以省去初始化媒体对象)
			mMediaPlayerExtend.reset();
			mMediaPlayerExtend.setDataSource(fd);
			mMediaPlayerExtend.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Calls initMedia first, so a player exists even after stopAndRelease. It returns false for a
	 * null or empty URI or when the base play refuses. Any exception releases the player and
	 * broadcasts state 0 with info "(play)".
	 */
	@Override
	public boolean play(Uri mediaUri) {
		if (!initMedia(frameType, playerType)) return false;

		if (mediaUri != null) {
			String path = mediaUri.toString();
			if (!TextUtils.isEmpty(path)) {
				//本地文件无需缓冲
				try {
					// A path with no scheme that exists on disk, such as "/sdcard/a.mp3", is
					// reported as 100% buffered, because nothing will be downloaded. The base
					// handler is called directly so the proxy filter in onBufferingUpdate does not
					// drop it.
					if (null == mediaUri.getScheme() && new File(path).exists())
						super.onBufferingUpdate(100);
				} catch (Exception e) {}
				try {
					// State 1 is set only when the base play accepts the source; on refusal the
					// state and broadcasts are left as they were.
					if (super.play(mediaUri)) {
						LogUtil.e("play(setDataSource): " + path);
						mCurPlayUri = path;
						mPlayState = 1;
						onIntent(getBroadCast(1));
						return true;
					} else {
						return false;
					}
				} catch (Exception e) {
					// Both the exception and the path are logged before cleanup, so the failing
					// source can be traced.
					Logzoo.appendDog("prepareException#" + e.toString());
					Logzoo.appendDog("prepareException#path#" + path);
					stopAndRelease(false);
					mPlayState = 0;
					Intent intent = getBroadCast(0);
					intent.putExtra("info", "(play)");
					onIntent(intent);
					return false;
				}
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * 更新与播放，统一进行代理
	 */
	@Override
	public boolean playWithProxy(Uri mediaUri) {
		// play receives the proxied URI, while the id recorded is the original URI string.
		// play(IMediaItem) later replaces it with the item's media id.
		if (null != internalPlayer && null != mediaUri && play(getProxyUri(mediaUri))) {
			currentMediaId = mediaUri.toString();
			return true;
		} else {
			return false;
		}
	}

	private Uri getProxyUri(Uri mediaUri) {
		if (null != internalPlayer && null != mediaUri) {
			String result = mediaUri.toString();
			String proxyResult = null;
			try {
				if (mediaUri.getScheme().contains("http") && !mediaUri.toString().contains("m3u8")) {
					HttpProxyCacheServer proxy = getProxy();
					if (null != proxy) {
						proxy.setProxyListener(this);
						// Earlier registrations of this listener are dropped before it registers
						// for the new URL, so cache progress refers only to the current source.
						proxy.unregisterCacheListener(this);
						proxy.registerCacheListener(this, result);
						// A file that is already fully cached reports 100 at once, which also
						// sends the 200200 cache-complete broadcast.
						if (proxy.isCached(result))
							onCacheAvailable(null, result, 100);
						result = proxy.getProxyUrl(result);
					} else {
						// With no proxy, the result is null and the original URI is kept; the
						// proxy also stays off for later calls.
						result = null;
						isPlayWithProxy = false;
					}
				}
				proxyResult = result;
			} catch (Exception e) {
				isPlayWithProxy = false;
			}
			if (!TextUtils.isEmpty(proxyResult))
				mediaUri = Uri.parse(proxyResult);
		}
		return mediaUri;
	}

	/**
	 * 更新与播放，统一进行单个媒体对象的AB播放
	 */
	@Override
	public void playAB(String mediaId, long abStart, long abEnd, int abPlayNum, int abInterval) {
		setAB(abStart, abEnd, abPlayNum, abInterval);
		abEnabled = abStartPosition >= 0;
		if (abEnabled) {
			isInAB = false;
			abLoopedCount = 0;
			seekToPending(abStartPosition);
			playById(mediaId);
		}
	}

	/**
	 * Lyrics are offered only for channel types 2 to 7, when notifications are not denied, and
	 * while the player is past preparing.
	 */
	@Override
	public boolean isSupportLrcShow() {
		return mCurMusic != null && !mCurMusic.denyNotification && (mCurMusic.type == 2 || mCurMusic.type == 3
				|| mCurMusic.type == 4
				|| mCurMusic.type == 5
				|| mCurMusic.type == 6
				|| mCurMusic.type == 7) && isInPlaybackState();
	}

	/**
	 * States -2, 2, 3, 6, 41 and 51 all count as playback here; only -1, 0 and 1 do not.
	 */
	@Override
	public boolean isInPlaybackState() {
		return internalPlayer != null
				&& mPlayState != -1
				&& mPlayState != 0
				&& mPlayState != 1;
	}

	/**
	 * The loop settings are also saved to preferences so they can be restored later.
	 */
	@Override
	public LocalPlayer setEnabledPositionUnitLoop(boolean enabled, int infinity, int positionUnitLoopCount) {
		super.setEnabledPositionUnitLoop(enabled, infinity, positionUnitLoopCount);
		SPUtil.put("isSC", enabled);
		SPUtil.put("sentencesCycleMode", infinity);
		SPUtil.put("sentencesInterval", positionUnitLoopCount);
		return this;
	}

	@Override
	public boolean playById(String channelId) {
		return playById(channelId, frameType, playerType);
	}

	@Override
	public boolean playById(String channelId, int playerType) {
		return playById(channelId, frameType, playerType);
	}

	@Override
	public boolean playById(String channelId, FRAME_TYPE frameType) {
		return playById(channelId, frameType, playerType);
	}

	/**
	 * Ensures a player exists first. For the current id: when nothing is playing, states 3, 1 and
	 * 6 resume with start, and any other state, such as 0 after an error, reloads the item. A
	 * different id moves the queue to that id and plays it.
	 */
	@Override
	public boolean playById(String channelId, FRAME_TYPE frameType, int playerType) {
		initMedia(frameType, playerType);
		// A null channelId throws here.
		if (channelId.equals(currentMediaId)) {
			if (!internalPlayer.isPlaying()) {
				if (mPlayState != 3 && mPlayState != 1 && mPlayState != 6)
					return play(getMediaQueue().getMediaItem(channelId));
				else
					return start();
			} else {
				start();
			}
		} else {
			if (getMediaQueue().setCurrentIndex(channelId)) {
				getMediaQueue().setItemLoop(KEEP);
				return play(getMediaQueue().getCurrentMediaItem());
			} else {
				return false;
			}
		}
		// Reached only when the id is current and already playing; start is called but false is
		// returned.
		return false;
	}

	/**
	 * Refuses in states 0 and -1, so after a stop or an error the caller must go through play.
	 */
	@Override
	public boolean start() {
		if (mPlayState == 0 || mPlayState == -1)
			return false;
		if (null != internalPlayer) {
			if (super.start()) {
				mPlayState = 2;
				onIntent(getBroadCast(null));
				return true;
			} else {
				return false;
			}
		} else {
			// With no internal player, it tries to replay the current queue item and broadcasts
			// state 0 with "(replay)" if that fails. This branch returns false either way.
			if (!play(getMediaQueue().getCurrentMediaItem())) {
				stopAndRelease(false);
				mPlayState = 0;
				Intent intent = getBroadCast(0);
				intent.putExtra("info", "(replay)");
				onIntent(intent);
			}
			return false;
		}
	}

	@Override
	public boolean pause() {
		if (null != internalPlayer) {
			if (super.pause()) {
				mPlayState = 3;
				onIntent(getBroadCast(null));
			}
			// Returns true whenever a player exists, even if the base pause did nothing; the state
			// and broadcast change only when it succeeds.
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void stop() {
		super.stop();
		mPlayState = -1;
	}

	@Override
	public void release() {
		super.release();
		mPlayState = -1;
	}

	@Override
	public boolean stopAndRelease() {
		return stopAndRelease(true);
	}

	/**
	 * Releases the main player and nulls it so the next initMedia builds a new one. Then, if
	 * asked, it clears all four data groups, and last it stops and drops the secondary player. If
	 * the secondary player was never built, that step throws, and the catch returns false after
	 * the earlier steps have already run.
	 */
	@Override
	public boolean stopAndRelease(boolean isResetData) {
		try {
			release();
			// Nulling here is what makes initMedia and play treat the player as gone.
			internalPlayer = null;
			BaseApplication.getInstance().player.mediaProxy(true);
			if (isResetData)
				resetData(0, 1, 2, 3);
			mMediaPlayerExtend.stop();
			mMediaPlayerExtend.release();
			mMediaPlayerExtend = null;
		} catch (Exception e) {
			internalPlayer = null;
			mMediaPlayerExtend = null;
			return false;
		}
		return true;
	}

	@Override
	public void reset() {
		mCurMusic = null;
		super.reset();
	}

	/**
	 * Clears the named groups in the order given: 0 media state, 1 position-unit looping, 2 AB
	 * range, 3 queue and current channel. For example, resetData(0, 1, 2, 3) clears everything, as
	 * a full stopAndRelease does.
	 */
	private void resetData(final int... groupCodes) {
		for (int i : groupCodes) {
			switch (i) {
				case 1://位置单元循环
					posUnitLoopEnabled = false;
					break;
				case 2://AB
					clearAB();
					break;
				case 0://媒体状态
					mPlayState = -1;
					mCurPlayUri = "";
					currentMediaId = "";
					currentPosUnitIndex = -1;
					break;
				case 3://播放列表
					getMediaQueue().clear();
					mCurMusic = null;
					break;
			}
		}
	}

	@Override
	public boolean prev() {
		return getMediaQueue().skipToPrevious();
	}

	/**
	 * Works only while playing or paused, and only for channel types 3, 4 and 7 or for items that
	 * are not Channel. Index 0 has nothing before it and shows a tip.
	 */
	@Override
	public boolean prev_sentences() {
		if ((getPlayState() != 2 && getPlayState() != 3) ||
				(mCurMusic != null && mCurMusic.type != 3 && mCurMusic.type != 4 && mCurMusic.type != 7))
			return false;

		if (getCurrentPositionUnitIndex() <= 0) {
			ToastUtils.showTipsDefault("前面没有了呗!");
			return false;
		} else {
			seekToPositionUnitIndex(getCurrentPositionUnitIndex() - 1);
		}
		// States 41 and 51 tell listeners that a sentence jump happened instead of an ordinary
		// play or pause.
		mPlayState = 41;
		onIntent(getBroadCast(null));
		return true;
	}

	@Override
	public boolean next_sentences() {
		if ((getPlayState() != 2 && getPlayState() != 3) ||
				(mCurMusic != null && mCurMusic.type != 3 && mCurMusic.type != 4 && mCurMusic.type != 7))
			return false;

		// The last valid index is positionUnitSize() - 1; with 5 paragraphs, index 4 cannot move
		// forward.
		if (getCurrentPositionUnitIndex() >= posUnitList.positionUnitSize() - 1) {
			ToastUtils.showTipsDefault("已经是最后一个了呗!");
			return false;
		} else {
			seekToPositionUnitIndex(getCurrentPositionUnitIndex() + 1);
		}
		mPlayState = 51;
		onIntent(getBroadCast(null));
		return true;
	}

	@Override
	public boolean next() {
		return getMediaQueue().skipToNext();
	}

	@Override
	public int duration() {
		return (int) super.getDuration();
	}

	@Override
	public int position() {
		return (int) super.getCurrentPosition();
	}

	/**
	 * Resolves the item to a playable path, plays it through the proxy, and then records the item
	 * and loads lyrics. It returns false for a null item, a refused or paid channel, an empty
	 * path, a failed play, or any exception.
	 */
	@Override
	public boolean play(IMediaItem mediaObject) {
		if (null == mediaObject) return false;
		try {
			Channel queueItem = null;
			if (mediaObject instanceof Channel) {
				queueItem = (Channel) mediaObject;
				// A channel cannot play without an internal player, and type 1 channels are never
				// played here.
				if (null == internalPlayer || queueItem.type == 1)
					return false;
				// A paid channel is not played; the purchase screen is opened instead.
				if (queueItem.playcost > 0) {
					ToastUtils.showLongToast("亲,当前文章为收费节目,请购买后继续收听");
					ArticleManager.enterAD(context, queueItem);
					return false;
				}
				// Only channels with periodicalType 0 get a reading record.
				if (queueItem.periodicalType == 0)
					ArticleManager.addReadingRecord(context, queueItem);
				// State 2 is broadcast as soon as a channel passes the checks, before its path is
				// resolved or playback begins.
				context.sendBroadcast(new Intent("com.quaviza.media.voice.broadcast").putExtra("PLAY_STATE_NAME", 2));
			}
			String musicPath;
			//文件不存在：重新下载，文件存在继续播放
			if (mediaObject.getMediaId().equals(currentMediaId) && mPlayState == 0) {
				musicPath = ArticleManager.extractPath(mediaObject.getMediaUri().toString(), 1);
			} else {
				musicPath = ArticleManager.extractPath(mediaObject.getMediaUri().toString(), 2);
				if (TextUtils.isEmpty(musicPath) && null != queueItem)
					musicPath = ArticleManager.updateDownloadByChannel(queueItem);
			}
			LogUtil.e("play(extractPath): " + musicPath);
			if (TextUtils.isEmpty(musicPath)) {
				return false;
			} else {
				// A local path that does not exist falls back to extractPath mode 1.
				if (!musicPath.contains("http") && !new File(musicPath).exists()) {
					musicPath = ArticleManager.extractPath(mediaObject.getMediaUri().toString(), 1);
				}
				if (playWithProxy(Uri.parse(musicPath))) {
					currentMediaId = mediaObject.getMediaId();
					mCurMusic = queueItem;
					// Lyrics are loaded only when the current position-unit list is already an
					// article list.
					if (null != posUnitList && posUnitList instanceof ArticlePositionUnitList)
						initLyrics(queueItem);
				} else {
					//当前网络不可用
					if (!HttpRequestUtil.detectionNetworkIsOk(context)) {
						// State -2 is reported only when the network check fails; other play
						// failures just return false.
						mPlayState = -2;
						onIntent(getBroadCast(-2));
					}
					return false;
				}
				return true;
			}
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public String getCurMusicId() {
		return currentMediaId;
	}

	@Override
	public String getCurPlayUri() {
		return mCurPlayUri;
	}

	@Override
	public Channel getCurMusic() {
		return mCurMusic;
	}

	@Override
	public int getPlayState() {
		return mPlayState;
	}

	@Override
	public int getPlayMode() {
		return getMediaQueue().getAutoSkipMode();
	}
	@Override
	public void setPlayMode(int mode, int rule) {
		if (mode > 0) {
			getMediaQueue().setAutoSkipMode(mode);
			SPUtil.put("m_PlayMode", mode);
		}
		getMediaQueue().setItemLoop(rule == -8 ? LOOP_INFINITE : (rule > 1 ? rule - 1 : 0));
		SPUtil.put("m_Article_PCMode", rule);
	}

	/**
	 * Maps the single-value codes: 1 and 2 play once in that mode, 31 loops mode 3 forever, 3 and
	 * 32 play once in mode 3, and any other value is ignored.
	 */
	@Override
	public void setPlayMode(int mode) {
		switch (mode) {
			case 1:
			case 2:
				setPlayMode(mode, 1);//一次
				break;
			case 31:
				setPlayMode(3, -8);
				break;
			case 3:
			case 32:
				setPlayMode(3, 1);//一次
				break;
		}
	}

	@Override
	public void setVolume(float leftVolume, float rightVolume) {
		if (null != internalPlayer)
			internalPlayer.setVolume(leftVolume, rightVolume);
	}

	@Override
	public float getVolume() {
		if (null != internalPlayer)
			return internalPlayer.getVolume();
		else
			return 1.0f;//Just in case there is no player available
	}

	@Override
	public boolean setPlaybackSpeed(float speed) {
		if (null != internalPlayer) {
			LogUtil.i(TAG, "setPlaybackSpeed[In](" + speed + ")--mPlayState:" + mPlayState + "--currentMediaId:" + currentMediaId);
			internalPlayer.setPlaybackSpeed(speed);
			return true;
		} else {
			LogUtil.i(TAG, "setPlaybackSpeed[!In](" + speed + ")--mPlayState:" + mPlayState + "--currentMediaId:" + currentMediaId);
			return false;
		}
	}

	/**
	 * The speed is saved only when it was applied to an existing player.
	 */
	@Override
	public void setPlaybackSpeed(float playbackSpeed, boolean saveSpeed) {
		if (setPlaybackSpeed(playbackSpeed))
			if (saveSpeed)
				SPUtil.put("PlaybackSpeed", playbackSpeed);
	}

	@Override
	public float getPlaybackSpeed() {
		return internalPlayer == null ? 1.0f : internalPlayer.getPlaybackSpeed();//Just in case there is no player available
	}

	/**
	 * A null state uses the current mPlayState. The id, queue index and queue size are always
	 * tried; the channel bundle is added only when the state is not -1 and the queue has items. A
	 * current item that is not Channel throws in the cast, which is swallowed, so the intent keeps
	 * its earlier extras but has no channel.
	 */
	public Intent getBroadCast(Integer state) {
		Intent intent = new Intent("com.quaviza.media.voice.broadcast");
		if (state == null)
			intent.putExtra("PLAY_STATE_NAME", mPlayState);
		else
			intent.putExtra("PLAY_STATE_NAME", state);
		try {
			intent.putExtra("id", getCurMusicId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			intent.putExtra("PLAY_MUSIC_INDEX", getMediaQueue().getCurrentIndex());
			intent.putExtra("music_num", getMediaQueue().size());
			if (mPlayState != -1 && !getMediaQueue().isEmpty()) {
				Bundle bundle = new Bundle();
				bundle.putParcelable("channel", (Channel) getMediaQueue().getCurrentMediaItem());
				intent.putExtra("channel", bundle);
			}
		} catch (Exception err) {
		}
		return intent;
	}

	/**
	 * Type 0 selects the main player; any other value selects the secondary player, which may be
	 * null.
	 */
	@Override
	public IMediaPlayer getMediaPlayer(int playerType) {
		return playerType == 0 ? internalPlayer : mMediaPlayerExtend;
	}

	@Override
	public void shutdown() {
		stopAndRelease();
	}

	/**
	 * Returning false adds no extra condition that would stop progress updates.
	 */
	@Override
	protected boolean updatePlayProgressInterruptConditions() {
		return false;
	}

	/**
	 * When the base class handles completion itself, the state is left as it was; only a true end
	 * sets state 6 and broadcasts it.
	 */
	@Override
	public int onCompletion() {
		if (super.onCompletion() == COMPLETION_HANDLED) {
			return COMPLETION_HANDLED;
		}
		mPlayState = 6;
		onIntent(getBroadCast(null));
		return COMPLETION_ENDED;
	}

	/**
	 * Called when an error has occurred.
	 */
	@Override
	public boolean onError(final int what, final int extra, Exception cause) {
		try {
			if (cause != null) {
				// A missing inner cause throws here, and the catch lets control fall through to
				// the what-code handling.
				String msgTips = cause.getCause().getMessage();
				mPlayState = 0;
				Intent intent = getBroadCast(0);
				intent.putExtra("info", msgTips);
				onIntent(intent);
				return true;
			}
		} catch (Exception err) {
		}
		LogUtil.e("onError", "---->" + what + "#" + extra);
		// -11011 releases the player and reports -2. -1101 is only broadcast, keeping the player
		// and state. -2020 releases the player and sends -2020 while the state is set to 0.
		switch (what) {
			case -11011:
				stopAndRelease(false);
				mPlayState = -2;
				onIntent(getBroadCast(null));
				break;
			case -1101:
				onIntent(getBroadCast(-1101));
				break;
			case -2020:
				stopAndRelease(false);
				mPlayState = 0;
				onIntent(getBroadCast(-2020));
				break;
			default:
				stopAndRelease(false);
				mPlayState = 0;
				Intent intent = getBroadCast(0);
				intent.putExtra("info", "(" + what + "#" + extra + ")");
				onIntent(intent);
				break;
		}
		return true;
	}

	@Override
	public void onPrepared() {
		super.onPrepared();
	}

	/**
	 * Types 3 and 4 fetch article details on the computation scheduler, and every other item sets
	 * the lyrics status to NOLRC. The desktop lyric view is shown in both cases.
	 */
	private void initLyrics(final Channel queueItem) {
		try {
			if (queueItem != null && (queueItem.type == 3 || queueItem.type == 4)) {
				ArticleManager.getArticleDetailsT34(queueItem.news_id, new Subscriber<ArticleDetailsT34>() {
					@Override
					public void onStart() {
						BaseApplication.getInstance().lyricsMgr.setLyricsSearchStatus(LyricsDefine.LyricsSearchStatus.SEARCHING);
					}

					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						if (null != BaseApplication.getInstance().lyricsMgr)
							BaseApplication.getInstance().lyricsMgr.setLyricsSearchStatus(LyricsDefine.LyricsSearchStatus.FAIL);
					}

					@Override
					public void onNext(ArticleDetailsT34 articleDetailsT34) {
						if (articleDetailsT34 == null || articleDetailsT34.contents == null || articleDetailsT34.contents.size() == 0) {
							if (null != BaseApplication.getInstance().lyricsMgr)
								BaseApplication.getInstance().lyricsMgr.setLyricsSearchStatus(LyricsDefine.LyricsSearchStatus.FAIL);
							return;
						}

						// Drops a response that arrives after another item has started, compared
						// by news_id, so stale paragraphs never replace the current ones.
						if (TextUtils.isEmpty(currentMediaId) || !currentMediaId.equals(queueItem.news_id)) {
							return;
						}

						// For periodical type 2, the details held by an open T34Activity take the
						// place of the fetched ones.
						if (queueItem.isPeriodical == 1 && queueItem.periodicalType == 2) {
							T34Activity t34Activity = AppManager.getActivity(T34Activity.class);
							if (t34Activity != null)
								articleDetailsT34 = t34Activity.articleDetails;
						}
						// The paragraph times are cleared and refilled before the new list is
						// built, because the list reads them through the outer field.
						paragraphStartPos.clear();
						for (Content content : articleDetailsT34.contents) {
							paragraphStartPos.add(content.millisecond);
						}

						//初始化位置单元数据列表
						posUnitList = new MyArticlePositionUnitList(queueItem.news_id, articleDetailsT34);
						if (null != BaseApplication.getInstance().lyricsMgr) {
							BaseApplication.getInstance().lyricsMgr.setLyricsInfoList((ArticlePositionUnitList) posUnitList);
							BaseApplication.getInstance().lyricsMgr.setInfo(articleDetailsT34.title, articleDetailsT34.catname, BaseApplication.getInstance().getPackageName(), BaseApplication.getInstance().getPackageName());
							BaseApplication.getInstance().lyricsMgr.setLyricsSearchStatus(LyricsDefine.LyricsSearchStatus.SUCCESS);
						}
					}
				}, Schedulers.computation());
			} else {
				BaseApplication.getInstance().lyricsMgr.setLyricsSearchStatus(LyricsDefine.LyricsSearchStatus.NOLRC);
			}
			if (BaseApplication.getInstance().deskLyricController != null) {
				BaseApplication.getInstance().deskLyricController.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when the proxy is turned off or the lookup throws; getProxyUri treats null as a
	 * reason to turn proxying off.
	 */
	public HttpProxyCacheServer getProxy() {
		try {
			return isPlayWithProxy ? BaseApplication.getInstance().player.mediaProxy(false) : null;
		} catch (Exception err) {
			return null;
		}
	}

	/**
	 * While proxying, player buffering is ignored, because cache progress from onCacheAvailable
	 * reports the download instead.
	 */
	@Override
	public void onBufferingUpdate(int percent) {
		if (!isPlayWithProxy)
			super.onBufferingUpdate(percent);
	}

	/**
	 * Also called by getProxyUri with a null file for sources that are already cached.
	 */
	@Override
	public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
		if (isPlayWithProxy) {
			super.onBufferingUpdate(percentsAvailable);
		}
		// Full availability is sent as the special state 200200, with the cached URL attached.
		if (percentsAvailable == 100) {
			Intent intent = getBroadCast(200200);
			intent.putExtra("cacheUrl", url);
			onIntent(intent);
		}
	}

	/**
	 * Once this fires, getProxyUri passes later URLs through unproxied for the life of this
	 * instance.
	 */
	@Override
	public void onProxyError(Throwable e) {
		isPlayWithProxy = false;
	}

	/**
	 * Sent on every progress tick, with values truncated to int; the return is always true.
	 */
	@Override
	public boolean onPlayProgress(long curPosition, long duration) {
		super.onPlayProgress(curPosition, duration);
		Intent intent = new Intent("com.quaviza.media.voice.progress.broadcast");
		intent.putExtra("id", "" + getCurMusicId());
		intent.putExtra("position", (int) curPosition);
		intent.putExtra("duration", (int) duration);
		context.sendBroadcast(intent);
		return true;
	}

	/**
	 * Sends a lyric refresh only when a paragraph starts, not on every tick.
	 */
	@Override
	public void onPositionUnitProgress(long position, long duration, int posUnitIndex, int posUnitState) {
		super.onPositionUnitProgress(position, duration, posUnitIndex, posUnitState);
		//位置单元状态为1时通知刷新歌词
		if (posUnitState == POS_UNIT_STATE_START) {
			Intent intent = new Intent("com.quaviza.media.voice.progress.broadcast");
			intent.putExtra("isUpdateLRC", true);
			intent.putExtra("id", "" + getCurMusicId());
			intent.putExtra("position", position());
			intent.putExtra("duration", duration());
			context.sendBroadcast(intent);
		}
	}

	/**
	 * The cause is forced to 0 unless the frame is the article list and the current channel is
	 * type 2, 3 or 4.
	 */
	@Override
	public void onNotificationRequired(int refreshCause) {
		if (frameType != FRAME_TYPE.ARTICLE_LIST || null == mCurMusic || (mCurMusic.type != 2 && mCurMusic.type != 3 && mCurMusic.type != 4))
			refreshCause = 0;
		super.onNotificationRequired(refreshCause);
	}

	@Override
	protected LocalPlayer returnThis() {
		return this;
	}

	/**
	 * Any loss of focus, including a duckable one, pauses the secondary player and broadcasts
	 * state 3; regaining focus does not resume it.
	 */
	private void requestAudioFocusMPE() {
		try {
			if (null == onAFCListenerMPE) {
				onAFCListenerMPE = new AudioManager.OnAudioFocusChangeListener() {
					@Override
					public void onAudioFocusChange(int focusChange) {
						if (AudioManager.AUDIOFOCUS_LOSS == focusChange
								|| AudioManager.AUDIOFOCUS_LOSS_TRANSIENT == focusChange
								|| AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK == focusChange) {
							//失去音频焦点无论是短暂性还是永久性的都需要暂停播放
							if (null != mMediaPlayerExtend && mMediaPlayerExtend.isPlaying()) {
								mMediaPlayerExtend.pause();
								Intent intent = new Intent("com.quaviza.media.voice.broadcast");
								intent.putExtra("PLAY_STATE_NAME", 3);
								context.sendBroadcast(intent);
							}
						}
					}
				};
			}
			getAudioMgrHelper().requestAudioFocus(onAFCListenerMPE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Exposes fetched article paragraphs as position units; the start times come from the outer
	 * paragraphStartPos, and the text comes from the details passed in.
	 */
	private class MyArticlePositionUnitList extends ArticlePositionUnitList {
		private ArticleDetailsT34 articleDetails;

		MyArticlePositionUnitList(String newsId, ArticleDetailsT34 articleDetails) {
			super(newsId);
			this.articleDetails = articleDetails;
		}

		/**
		 * Details with no contents, or null details, give a size of 0.
		 */
		@Override
		public int positionUnitSize() {
			try {
				return articleDetails.contents.size();
			} catch (Exception e) {
				return 0;
			}
		}

		/**
		 * Returns 0 when there are no paragraph times or when the lookup throws.
		 */
		@Override
		public long getStartPosition(int positionUnitIndex) {
			try {
				return paragraphStartPos != null && paragraphStartPos.size() > 0 ? paragraphStartPos.get(Assert.reviseIndex(positionUnitIndex, paragraphStartPos.size())) : 0;
			} catch (Exception e) {
				return 0;
			}
		}

		/**
		 * A unit ends where the next one starts; the last unit and negative indexes end at
		 * Integer.MAX_VALUE. For example, with starts 0, 4200 and 9800, index 1 ends at 9800 and
		 * index 2 ends at MAX_VALUE.
		 */
		@Override
		public long getEndPosition(int positionUnitIndex) {
			try {
				int offset = positionUnitIndex + 1;
				return offset < positionUnitSize() && positionUnitIndex >= 0 ? getStartPosition(offset) : Integer.MAX_VALUE;
			} catch (Exception e) {
				return Integer.MAX_VALUE;
			}
		}

		@Override
		public String getSubtitle(int positionUnitIndex) {
			try {
				return articleDetails.contents.get(positionUnitIndex).en;
			} catch (Exception e) {
				return "";
			}
		}

		/**
		 * A translation is offered only when the details type is 3; the English text is always
		 * treated as available.
		 */
		@Override
		public boolean isSubtitleTranslate() {
			try {
				return articleDetails.type == 3;
			} catch (Exception e) {
				return false;
			}
		}

		@Override
		public String getSubtitleTranslate(int positionUnitIndex) {
			try {
				return articleDetails.contents.get(positionUnitIndex).cn;
			} catch (Exception e) {
				return "";
			}
		}

		@Override
		public boolean isSubtitle() {
			return true;
		}
	}

}
