/*
 * Plays a list of Channel items through one of three players and reports each state change as a
 * broadcast with action com.quaviza.media.voice.broadcast, carrying the state code in
 * PLAY_STATE_NAME. A list item goes through prepare, then prepareAsync with mPlayState 1, then
 * onPrepared on threadPool, then replay, which starts the player and the 100 ms progress timer and
 * sets state 2. Pause, seeks and completion change the same mPlayState field that every method
 * branches on. MyTimerTask reads the sentence start positions loaded by handler_sentencesInterval
 * to repeat sections and sentences, and posts delayed messages back to that handler, which seeks
 * and resumes. onCompletion of the main player picks what follows from mPlayMode and
 * articlePCMode, and an optional HttpGetProxy, started when the voice cache setting is on, stands
 * between network URLs and the player.
 */
package com.media.voice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.quaviza.BaseApplication;
import com.quaviza.constant.Constant;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.Channel;
import com.quaviza.entity.Content;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.ArticleManager;
import com.quaviza.utils.HttpRequestUtil;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.TimeUtils;
import com.quaviza.utils.ToastUtils;
import com.lidroid.xutils.util.LogUtils;
import com.media.desklyric.LyricsDefine;
import com.media.proxy.HttpGetProxy;
import com.news.utils.manager.CacheManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 音频播放控制类.
 */
public class MusicControl implements MediaPlayer.OnCompletionListener,
        com.aocate.media.MediaPlayer.OnBufferingUpdateListener, com.aocate.media.MediaPlayer.OnCompletionListener,
        com.aocate.media.MediaPlayer.OnInfoListener, Constant, io.vov.vitamio.MediaPlayer.OnCompletionListener,
        HttpGetProxy.Player
{
    /**
     * Shared by every instance; player callbacks and onError hand their work to it, so replay,
     * pause and the broadcasts run on a pool thread rather than inside the player callback.
     */
    static ExecutorService threadPool = Executors.newCachedThreadPool();
    private String           TAG                = MusicControl.class.getSimpleName();

    public Context       context            = null;

    /**
     * Main player for list items. initMediaPlayer(1) creates it and releases mMediaPlayerB, and
     * initMediaPlayer(2) does the reverse, so at most one of the two exists at any time.
     */
    public com.aocate.media.MediaPlayer mMediaPlayer       = null;
    private io.vov.vitamio.MediaPlayer mMediaPlayerB = null;
    /**
     * Framework player used only by playByUriIndieAndroid; it is created once and reused, and
     * stopAndRelease does not touch it.
     */
    MediaPlayer mMediaPlayerAndroid = null;

    private Random           mRandom            = null;
    /**
     * Taken only by MyTimerTask around its reads of paragraphStartPos and its append to it; the
     * handler and the setters that fill or replace those lists do not take it.
     */
    private ReentrantLock    mLock              = null;                         // 句段数据操作锁

    /**
     * The list that every index refers to; refreshMusicList refills this same object, while
     * initMediaPlayer(2) and stopAndRelease(true) empty it.
     */
    List<Channel> mMusicList         = new ArrayList<>();   // 当前音频列表
    private Channel       mCurMusic;
    private String     mCurMusicId;
    private String     mCurPlayUri;
    /**
     * Position of the current item in mMusicList, or -1 when there is none; reviseIndex wraps it
     * at both ends.
     */
    int mCurPlayIndex;
    /**
     * 1 plays the next item, 2 a random one, 3 repeats the article as articlePCMode says, and 31
     * repeats it without end; onCompletion reads it and it is saved as m_PlayMode.
     */
    int mPlayMode;
    /**
     * State code that every method reads and that is sent as PLAY_STATE_NAME: -1 no item yet, 0
     * stopped or failed, 1 preparing, 2 playing, 3 paused, 6 finished, 21 after a seek, 41 and 51
     * after a sentence step, -2 network failure, -12 chosen but stopped by setCurPlayIndexById.
     */
    int mPlayState;
    private AudioManager     mAudioMgr          = null;
    private AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener = null;

    /**
     * mTimerStart stays true from startTimer until stopTimer, so a second startTimer never
     * schedules a second task.
     */
    private TimerTask  mTimerTask;
    private Timer      mTimer;
    private boolean    mTimerStart        = false;
    /** 转播的数据暂时保存的地址 */
    private String cachePathVoice;


    private boolean isSC;                      //设置是否开启句间复读功能
    /**
     * Index into paragraphStartPos and paragraphLrc of the sentence now playing; prepare and
     * onCompletion set it back to 0.
     */
    int para = 0;							   //设置当前段落数
    /**
     * -1 means no section is set; playBySection keeps the stored value when it is given -2.
     */
    int playBySectionStartTime = -1;           //播放一段
    int playBySectionEndTime = -1;			   //播放一段结束时间
    int timesCount = 1;                        //计算播放次数
	/**
	 * 0 repeats the section without end; a positive n plays it n times, counted by timesCount,
	 * which starts at 1.
	 */
	int times = -1;							   //一段的播放次数
	/**
	 * How many times an article plays before onCompletion moves on, or -8 to loop it;
	 * articlePCSign counts the plays made so far.
	 */
	int articlePCMode = 1;                     //播放模式：PC模式（自然段）：-8，1，2，3...
	int articlePCSign = 1;                     //1,2,3...
    private int sentencesCycleMode = -8;       //设置句间复读模式:自己复读:-8,次数:1或2或3...
    /**
     * Repetitions of the current sentence made so far; message 1 in the handler raises it, and
     * MyTimerTask resets it once it reaches sentencesCycleMode.
     */
    int sentencesCycleSign = 0;                //句间复读计数
	/**
	 * In seconds; MyTimerTask multiplies it by 1000 to get the message delay.
	 */
	private int sentencesInterval = 0;         //句间复读暂停时长
    boolean valveSC = true;                    //句间复读控制阀门
    private String playBySectionId;            //一段播放时，记录正在播放的歌曲和当前系统界面的播放歌曲不一样时的id
    /**
     * Sentence indices that repeat. Null or empty means every sentence, and MyTimerTask treats the
     * last element as the sentence after which playback pauses.
     */
    private ArrayList<Integer> sentences_cycle_checked;
	/**
	 * Handles two kinds of message on the looper of the thread that built this object: lyric
	 * results that prepare requests through ArticleManager.initArticleDetails, and the delayed
	 * messages -8, 0 and 1 that MyTimerTask posts when a sentence ends.
	 */
	private Handler handler_sentencesInterval = new Handler(new Handler.Callback() {
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case ArticleManager.SUCCESS://歌词服务查询歌词成功
					ArticleDetailsT34 article= (ArticleDetailsT34) msg.obj;
					// Lists that already exist are cleared and refilled in place rather than
					// replaced, so any object already holding one of them sees the new lines.
					if(paragraphStartPos==null) paragraphStartPos=new ArrayList<>();else paragraphStartPos.clear();
					if(paragraphLrc==null) paragraphLrc=new ArrayList<>();else paragraphLrc.clear();
					if(lyricsList==null) lyricsList=new ArrayList<>();else lyricsList.clear();
					if(lyricsTranslationList==null) lyricsTranslationList=new ArrayList<>();else lyricsTranslationList.clear();
					// Each content becomes entry i of all four lists: its start time from
					// ArticleManager.TimeStr, the English and Chinese text joined by a newline,
					// and each text on its own, so the four lists end with equal length.
					for (Content lrc : article.contents) {
						paragraphStartPos.add(ArticleManager.TimeStr(lrc.time));
						paragraphLrc.add(lrc.en+"\n"+lrc.cn);
						lyricsList.add(lrc.en);
						lyricsTranslationList.add(lrc.cn);
					}
					// Without a lyricsMgr only the local lists change; sentence stepping and
					// sentence repeat still use them.
					if (BaseApplication.getInstance().lyricsMgr!=null) {
						BaseApplication.getInstance().lyricsMgr.setLyricsList(lyricsList,paragraphStartPos);
						BaseApplication.getInstance().lyricsMgr.setLyricsTranslationList(lyricsTranslationList);
						BaseApplication.getInstance().lyricsMgr.setInfo(article.title, article.catname, "示例电台", "示例电台");
						BaseApplication.getInstance().lyricsMgr.setLyricsSearchStatus(LyricsDefine.LyricsSearchStatus.SUCCESS);
					}
					break;
				case ArticleManager.ERROR:
				case ArticleManager.NO_NET:
					if (BaseApplication.getInstance().lyricsMgr!=null) {
						BaseApplication.getInstance().lyricsMgr.setLyricsSearchStatus(LyricsDefine.LyricsSearchStatus.FAIL);
					}
					break;
			}
			// Seek-and-replay messages act only once line start positions exist. Message SUCCESS
			// falls through to here too and returns true when it loaded at least one line.
			if (paragraphStartPos!=null && paragraphStartPos.size()>0) {
				// -8 and 1 seek back to the start of sentence para; because seekToByMsec leaves
				// state 21, onSeekComplete then calls replay. 0 resumes directly after the pause
				// between sentences. Each branch sets valveSC back to true once the delayed
				// message is handled.
				switch (msg.what) {
					case -8://间隔暂停单句复读
						seekToByMsec(paragraphStartPos.get(para));
						valveSC = true;
						break;
					case 0://间隔播放句子
						valveSC = true;
						replay(false);
						break;
					case 1://间隔暂停句子复读
						seekToByMsec(paragraphStartPos.get(para));
						// Counts one repetition; MyTimerTask compares this count with
						// sentencesCycleMode.
						sentencesCycleSign++;
						valveSC =  true;
						break;
				}
				return true;
			}
			return false;
		}
	});
    List<String> lyricsList;
    List<String> lyricsTranslationList;
    ArrayList<Integer> paragraphStartPos;
    ArrayList<String> paragraphLrc;


    /**
     * A null argument sends the current mPlayState. The channel Bundle is added only when
     * mPlayState is not -1 and the list is not empty, and this step also sets mCurMusic to the
     * item at mCurPlayIndex. With an index of -1 or past the end of the list the lookup throws,
     * the exception is dropped, and the intent goes out with index and count but no channel.
     */
    public Intent getBroadCast(Integer PLAY_STATE_NAME) {
        Intent intent = new Intent("com.quaviza.media.voice.broadcast");
        if (PLAY_STATE_NAME == null) {
            intent.putExtra("PLAY_STATE_NAME", mPlayState);
        } else {
            intent.putExtra("PLAY_STATE_NAME", PLAY_STATE_NAME.intValue());
        }
        
        try {
			intent.putExtra("id", getCurMusicId());
		} catch (Exception e) {
			e.printStackTrace();
		}
        try {
			intent.putExtra("PLAY_MUSIC_INDEX", mCurPlayIndex); // 当前音频索引
            intent.putExtra("music_num", mMusicList.size());
            if (mPlayState != -1 && mMusicList.size() > 0) {
                Bundle bundle = new Bundle();
                mCurMusic = mMusicList.get(mCurPlayIndex);
                bundle.putParcelable("channel", mCurMusic);
                intent.putExtra("channel", bundle);
            }
        } catch (Exception e) {
        }
        return intent;
    }

    /**
     * Before sending, a section stored by playBySectionById is started on the first broadcast made
     * while playing (state 2).
     */
    public void sendBroadCast(Intent intent) {
    	//如果当前播放歌曲和系统主界面播放歌曲id不一致，取消播放一段
        if (mPlayState==2&&!TextUtils.isEmpty(playBySectionId)) {
        	// Cleared before playBySection runs, because seekToByMsec broadcasts through this
        	// method again and would otherwise start the section a second time.
        	playBySectionId ="" ;
        	playBySection(playBySectionStartTime, playBySectionEndTime, times);
		}
        if (intent != null) {
			// 音频播放状态广播：PLAY_STATE_NAME为对应的状态值
			context.sendBroadcast(intent);
		}else {
			// A null intent is replaced by the state intent for the current mPlayState.
			intent = getBroadCast(null);
			context.sendBroadcast(intent);
		}
    }

    public void sendBroadCast() {
        sendBroadCast(null);
    	// 音频播放状态广播：PLAY_STATE_NAME为对应的状态值
    }

    /**
     * Sends directly, so unlike sendBroadCast(Intent) it never starts a stored section.
     */
    public void sendBroadCast(int PLAY_STATE_NAME) {
    	Intent intent = getBroadCast(PLAY_STATE_NAME);
        // 音频播放状态广播：PLAY_STATE_NAME为对应的状态值
        context.sendBroadcast(intent);
    }

    /**
     * initMediaPlayer(1) already runs initProxy, so when the cache setting is on the second
     * initProxy call finds cachePathVoice and proxy set and changes nothing. The random generator
     * is seeded from the clock for getRandomIndex.
     */
    public MusicControl(Context context) {
        this.context = context;

        initMediaPlayer(1);
        mRandom = new Random();
        mRandom.setSeed(System.currentTimeMillis());
        mLock = new ReentrantLock();
        
        initProxy();
        
        initAudioManager();
    }
    
    /**
     * The listener exists only above SDK 7; on lower levels it stays null and requestAudioFocus
     * makes no request. Gaining focus resumes only a paused player (3), and a transient loss
     * pauses only a playing one (2); other focus changes leave playback as it is.
     */
    private void initAudioManager() {
		mAudioMgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		if (Build.VERSION.SDK_INT > 7) {
			mAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
				@Override
				public void onAudioFocusChange(int focusChange) {
					switch (focusChange) 
					{  
            		case AudioManager.AUDIOFOCUS_GAIN:      //获得音频焦点
						if (mPlayState==3) {
							replay();
						}
            			break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:      //暂时失去音频焦点
						if (mPlayState==2) {
							pause();
						}
                        break;       
                    }  
				}
			};
		}

	}
    
    /**
     * Called from onPrepared on a pool thread. abandonAudioFocus sets mAudioMgr to null, so the
     * else branch fetches the service again before asking. A refused request is only logged, and
     * onPrepared goes on to replay either way.
     */
    final void requestAudioFocus() {
		try {
			if (Build.VERSION.SDK_INT > 7) {
				if (mAudioMgr != null) {
					LogUtil.d(TAG, "Request audio focus");
					// Request audio focus for music playback
					int result = mAudioMgr.requestAudioFocus(mAudioFocusChangeListener,
							// Use the music stream.
							AudioManager.STREAM_MUSIC,
							// Request permanent focus.
							AudioManager.AUDIOFOCUS_GAIN);
			        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
			        	LogUtil.d(TAG, "request audio focus fail. " + result);
			        }
				} else {
					mAudioMgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
					if (mAudioMgr != null) {
						LogUtil.d(TAG, "Request audio focus");
						// Request audio focus for music playback
						int result = mAudioMgr.requestAudioFocus(mAudioFocusChangeListener,
								// Use the music stream.
								AudioManager.STREAM_MUSIC,
								// Request permanent focus.
								AudioManager.AUDIOFOCUS_GAIN);
				        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
				        	LogUtil.d(TAG, "request audio focus fail. " + result);
				        }
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Clearing mAudioMgr makes the next requestAudioFocus fetch the manager again.
	 */
	private void abandonAudioFocus() {
		try {
			if (Build.VERSION.SDK_INT > 7) {
				if (mAudioMgr != null) {
					LogUtil.d(TAG, "Abandon audio focus");
					mAudioMgr.abandonAudioFocus(mAudioFocusChangeListener);
					mAudioMgr = null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
	/**
	 * Errors of the player and of the HTTP proxy (-1101 when the server timed out); the cause is
	 * not used.
	 */
	@Override
	public boolean onError(final int what, int extra, Exception cause)
	{
		LogUtil.e("onError", "---->" + what + "#" + extra);
		// -11011, -2020 and any other code release the players but keep the list, ending in state
		// -2 or 0; -1101 only broadcasts and keeps the player. stopAndRelease pauses first, so an
		// item that was playing also broadcasts state 3 before the final state.
		threadPool.execute(new Runnable() {
			@Override
			public void run() {
				switch (what) {
					case -11011:
						stopAndRelease(false);
						mPlayState = -2;
						sendBroadCast();
						break;
					case -2020:
						stopAndRelease(false);
						mPlayState = 0;
						sendBroadCast(-2020);
						break;
					case -1101:
						sendBroadCast(-1101);
						break;
					default:
						stopAndRelease(false);
						mPlayState = 0;
						sendBroadCast();
						break;
				}
			}
		});

		return false;
	}

    /**
     * Exists only while the voice cache setting is on; prepare routes http paths through it, and
     * preload asks it to fetch ahead.
     */
    private HttpGetProxy proxy;
    /**
     * 启动HTTP代理
     */
	private void initProxy() {
		try {
			// The setting is read on every call, so a change takes effect at the next
			// initMediaPlayer. When the setting is off, cachePathVoice is cleared, which makes
			// getCurPlayCacheFilePath return null, and any running proxy is stopped.
			if (SPUtil.get("setting_voice_cache", true)) {
				/** 转播的数据暂时保存的地址 */
				if (TextUtils.isEmpty(cachePathVoice)) {
					// The directory is the cache root plus two string resources; mkdirs creates
					// any missing parents, and its result is ignored.
					cachePathVoice = CacheManager.getRootPath(context, false) + File.separator
							+ context.getResources().getString(com.velviria.R.string.CachePath)
							+ context.getResources().getString(com.velviria.R.string.CachePathVoice);
					new File(cachePathVoice).mkdirs();
				}

				if (proxy == null) {
					// 启动HTTP代理
					proxy = new HttpGetProxy(this, cachePathVoice, 2 * 1024 * 1024, 10 * 1000);
				}
			} else {
				if (!TextUtils.isEmpty(cachePathVoice)) {
					cachePathVoice = null;
				}
				// 不启动HTTP代理，数据直连URL
				if (proxy != null) {
					proxy.exit_interrupt();
					proxy = null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
    /**
     * Returns true only when it created the requested player; if that player already exists
     * nothing changes, mPlayState included. 1 builds the main player and resets state, index and
     * id but keeps mMusicList; 2 builds the Vitamio player and also empties the list; any other
     * value does nothing.
     */
    private boolean initMediaPlayer(int player)
	{
    	boolean isOK = false;

    	initProxy();

    	switch (player) {
		case 1:
			if (mMediaPlayer == null) {
	        	if (mMediaPlayerB!=null) {
	        		if (mMediaPlayerB.isPlaying()) {
                        mMediaPlayerB.stop();
					}
					mMediaPlayerB.release();
					mMediaPlayerB = null;
				}

				mMediaPlayer = new com.aocate.media.MediaPlayer(context, false);
                mMediaPlayer
                        .setAudioStreamType(android.media.AudioManager.STREAM_MUSIC);

				mMediaPlayer.setVolume(1f, 1f);

				mMediaPlayer.setOnInfoListener(this);
				mMediaPlayer.setOnCompletionListener(this);
				mMediaPlayer.setOnBufferingUpdateListener(this);

				mMediaPlayer.setOnErrorListener(new com.aocate.media.MediaPlayer.OnErrorListener()
				{
					@Override
					public boolean onError(com.aocate.media.MediaPlayer mp, final int what, int extra)
					{
						return MusicControl.this.onError(what, extra, null);
					}
				});

				mMediaPlayer.setOnPreparedListener(new com.aocate.media.MediaPlayer.OnPreparedListener()
				{
					@Override
					public void onPrepared(com.aocate.media.MediaPlayer mp)
					{
						threadPool.execute(new Runnable() {
							@Override
							public void run() {
								// Focus is requested before starting. replay runs only if the
								// state is still 1, so an error or stop that changed the state
								// during preparation keeps the item from starting.
								requestAudioFocus();
								if (mPlayState == 1) {
									replay();
								}
							}
						});
					}
				});

				mMediaPlayer.setOnSeekCompleteListener(new com.aocate.media.MediaPlayer.OnSeekCompleteListener()
				{
					@Override
					public void onSeekComplete(com.aocate.media.MediaPlayer mp)
					{
						threadPool.execute(new Runnable() {
							@Override
							public void run() {
								// seekToByMsec sets state 21 after pausing, so a completed seek
								// resumes playback unless something set state 3 in between.
								if (mPlayState != 3) {
									replay(false);
								}
							}
						});
					}
				});

                mMediaPlayer.setOnSpeedMediaCompletionListener(new com.aocate.media.MediaPlayer.OnSpeedMediaCompletionListener()
                {
                    @Override
                    public void onSpeedMediaCompletion(com.aocate.media.MediaPlayer mp) {
						threadPool.execute(new Runnable() {
							@Override
							public void run() {
								// setPlaybackSpeed pauses before it switches to the speed service,
								// so state 3 here resumes that playback.
								sendBroadCast(2019);
								if (mPlayState == 3) {
									replay();
								}
							}
						});

                    }
                });

				// Restores the saved play mode and article repeat count, and restarts the repeat
				// counter at 1.
				mPlayMode = SPUtil.get("m_PlayMode", 1);
				articlePCMode = SPUtil.get("m_Article_PCMode", 1);
				articlePCSign = 1;
		        mPlayState = -1;
		        mCurPlayIndex = -1;
		        mCurMusicId = "";

                isOK = true;
            }
			break;

		case 2:
			if (mMediaPlayerB == null) {
				if (mMediaPlayer!=null) {
					if (mMediaPlayer.isPlaying()) {
						stopTimer();
						mMediaPlayer.stop();
                    }
					mMediaPlayer.release();
					mMediaPlayer = null;
                }

                mMediaPlayerB = new io.vov.vitamio.MediaPlayer(context);
                // No screen hands this service a surface: the recordings it plays here are sound only.
                mMediaPlayerB.setDisplay(null);
                mMediaPlayerB.setVolume(1f, 1f);
                mMediaPlayerB.setOnCompletionListener(this);

				// This path requests no audio focus and starts no progress timer; replay only
				// calls start on this player.
				mMediaPlayerB.setOnPreparedListener(new io.vov.vitamio.MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(io.vov.vitamio.MediaPlayer mediaPlayer) {
						threadPool.execute(new Runnable() {
							@Override
							public void run() {
								if (mPlayState == 1) {
									replay();
								}
							}
						});
					}
				});

				mMediaPlayerB.setOnSeekCompleteListener(new io.vov.vitamio.MediaPlayer.OnSeekCompleteListener()
				{
					@Override
					public void onSeekComplete(io.vov.vitamio.MediaPlayer mp)
					{
						threadPool.execute(new Runnable() {
							@Override
							public void run() {
								if (mPlayState != 3) {
									replay(false);
								}
							}
						});
					}
				});

				// The Vitamio path plays a bare URI, so the playlist and the current item are
				// dropped.
				mMusicList.clear();
		        mCurMusic = null;
		        mCurMusicId = "";
		        mCurPlayIndex = -1;
		        mPlayState = -1;

                isOK = true;
            }
			break;

		default:
			break;
		}

        return isOK;
	}

    /**
     * Switches to the Vitamio player, which releases the main one, then prepares the URI
     * asynchronously; onPrepared starts it while the state is still 1. An empty URI shows a tip
     * and returns false. An exception from setDataSource or prepareAsync is dropped, and the
     * method still returns true.
     */
    public boolean playByUri_Vitamio(String uri)
	{
		LogUtils.d("------>playByUriIndie " + uri);
		try {
			if (TextUtils.isEmpty(uri)) {
				ToastUtils.showTips(com.velviria.R.drawable.player_dictation,"音频源出了点小问题");
				return false;
			} else {
                initMediaPlayer(2);

				if (mMediaPlayerB.isPlaying()) {
					mMediaPlayerB.stop();
				}
                mMediaPlayerB.reset();

				mMediaPlayerB.setDataSource(uri);
                mCurPlayUri = uri;
				mMediaPlayerB.prepareAsync();

                mPlayState = 1;
			}
		} catch (Exception e) {
		}
		return true;
	}


	/**
	 * Plays a URI on the framework player beside the main one. It neither reads nor changes
	 * mPlayState, starts itself once prepared and broadcasts state 2 directly, and its completion
	 * reaches onCompletion(MediaPlayer), which broadcasts 6. Errors are printed and true is still
	 * returned.
	 */
	public boolean playByUriIndieAndroid(String uri)
	{
		LogUtil.e("playByUriIndieAndroid "+uri);
		try {
			if (TextUtils.isEmpty(uri)) {
				ToastUtils.showTips(com.velviria.R.drawable.player_dictation,"音频源出了点小问题");
				return false;
			} else {
				if (mMediaPlayerAndroid == null) {
					mMediaPlayerAndroid = new MediaPlayer();
					mMediaPlayerAndroid.setAudioStreamType(android.media.AudioManager.STREAM_MUSIC);
					mMediaPlayerAndroid.setVolume(10f,10f);
					mMediaPlayerAndroid.setOnCompletionListener(this);

					mMediaPlayerAndroid.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
						@Override
						public void onPrepared(MediaPlayer mediaPlayer) {
							mMediaPlayerAndroid.start();
							Intent intent = new Intent("com.quaviza.media.voice.broadcast");
							intent.putExtra("PLAY_STATE_NAME", 2);
							context.sendBroadcast(intent);
						}
					});
				}

				mMediaPlayerAndroid.reset();
				mMediaPlayerAndroid.setDataSource(uri);
				mMediaPlayerAndroid.prepareAsync();
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
		}
		return true;
	}

	/**
	 * -2 keeps the stored bound, and -1 for either bound or for time refuses; times is stored even
	 * when the call refuses. Example: after (5000, 8000, 1), calling (-2, 9000, 3) keeps start
	 * 5000, sets end 9000 and seeks to 5000. MyTimerTask then acts at position 9200 three times:
	 * it seeks back twice, and the third time it pauses and sends broadcast 11. The seek happens
	 * only in state 2 or 3, yet true is returned either way.
	 */
	public boolean playBySection(int startTime, int endTime,int time) {
		 this.playBySectionStartTime = startTime==-2?this.playBySectionStartTime:startTime;
		 this.playBySectionEndTime = endTime==-2?this.playBySectionEndTime:endTime;
		 this.times = time;
		if (this.playBySectionStartTime==-1) {
			return false;
		}else if (this.playBySectionEndTime==-1) {
			return false;
		}else if (this.playBySectionStartTime==-2) {
			return false;
		}else if (this.playBySectionEndTime==-2) {
			return false;
		}else if (time ==-1) {
			return false;
		}
		seekToByMsec(this.playBySectionStartTime);
		return true;
	}
	
	/**
	 * Applies the same checks as playBySection, but instead of seeking now it stores the id and
	 * plays that item; sendBroadCast starts the section at the first broadcast made in state 2.
	 */
	public boolean playBySectionById(String articleId,int startTime, int endTime,int time) {
		 this.playBySectionStartTime = startTime==-2?this.playBySectionStartTime:startTime;
		 this.playBySectionEndTime = endTime==-2?this.playBySectionEndTime:endTime;
		 this.times = time;
		if (this.playBySectionStartTime==-1) {
			return false;
		}else if (this.playBySectionEndTime==-1) {
			return false;
		}else if (this.playBySectionStartTime==-2) {
			return false;
		}else if (this.playBySectionEndTime==-2) {
			return false;
		}else if (time ==-1) {
			return false;
		}
		playBySectionId =articleId;
		playById(articleId);
		return true;
	}
	
	/**
	 * An index equal to the current one resumes an idle player and returns true, and this path
	 * needs mMediaPlayer to exist; any other index prepares that item.
	 */
	public boolean play(int seekTo) {
		boolean ret;
		if (-1==seekTo) {
			return false;
		}
		if (mCurPlayIndex == seekTo) {
			if (!mMediaPlayer.isPlaying()) {
				replay();
			}
			return true;
		}
		ret = prepare(seekTo);	//播放新歌
		return ret;
	}

    /**
     * 判断当前音频是否支持歌词显示
     * 仅在播放阶段做此判断
     *
     * @return true 支持；false 不支持
     */
    public boolean isSupportLrcShow() {
        // Types 3 and 4 are the ones for which prepare loads lyrics.
        return mCurMusic != null && !mCurMusic.denyNotification && (mCurMusic.type == 3 || mCurMusic.type == 4) && isInPlaybackState();
    }

    /**
     * Every state except -1, 0 and 1 counts, including 6, 21 and -2.
     */
    public boolean isInPlaybackState() {
        return (mMediaPlayer != null && mPlayState != -1 && mPlayState != 0 && mPlayState != 1);
    }

    /**
     * Replaces the list object; the handler later clears and refills whatever object is set here.
     */
    public void setParagraphStartPos(ArrayList<Integer> paragraphStartPos) {
        this.paragraphStartPos = paragraphStartPos;
    }

    public void setParagraphLrc(ArrayList<String> paragraphLrc) {
        this.paragraphLrc = paragraphLrc;
    }

    public void sPara(int para) {
        this.para = para;
    }

    public int gPara() {
        return para;
    }

    /**
     * Saves the three values under isSC, sentencesCycleMode and sentencesInterval. cycMode -8
     * repeats each sentence without end, a positive n repeats it n extra times, and any other
     * value pauses between sentences; interval is in seconds. When no checked list exists an empty
     * one is created, which means every sentence takes part.
     */
    public void configSentencesCycle(boolean isSC,int cycMode,int interval) {
        this.isSC = isSC;
        this.sentencesCycleMode = cycMode;
        this.sentencesInterval = interval;
        SPUtil.put("isSC",isSC);
        SPUtil.put("sentencesCycleMode",cycMode);
        SPUtil.put("sentencesInterval",interval);
        if (sentences_cycle_checked==null) {
            sentences_cycle_checked = new ArrayList<Integer>();
        }
    }
    /**
     * Keeps the caller's list object; prepare clears it in place for each new item.
     */
    public void setSCchecked(ArrayList<Integer> sentences_cycle_checked) {
        this.sentences_cycle_checked = sentences_cycle_checked;
    }

    /**
     * The main player is stopped, without release, before the lookup, so an unknown id returns
     * false with playback already stopped. On success the item becomes current in state -12, which
     * isInPlaybackState counts as playing back.
     */
    public boolean setCurPlayIndexById(String musicId) {
    	if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            stopTimer();
            mMediaPlayer.stop();
    	}

        int curPlayIndex = seekPosInListById(mMusicList, musicId);
        if (-1 == curPlayIndex) {
            return false;
        }

        mCurMusicId = musicId;
        mCurPlayIndex = reviseIndex(curPlayIndex);

        mCurMusic = mMusicList.get(mCurPlayIndex);
        mPlayState = -12;
        return true;
    }

    /**
     * 重要！通过音频id播放已加入播放列表的音频
     *
     * 播放当前音频流程：
     * 判断当前项是否在播放列表中
     * 判断当前项是否播放过（musicId）
     * 判断当前项的播放状态（mPlayState）
     */
    public boolean playById(String info) {
        // initMediaPlayer(1) recreates a released player and then resets mCurMusicId to empty, so
        // after stopAndRelease the id never matches and the item is prepared as new. Same id and
        // idle: states 3, 1 and 6 resume through replay, and any other state prepares again. Same
        // id and playing: replay calls start again, rebroadcasts state 2, and false is returned. A
        // new id restarts the article repeat count at 1.
        int seekTo = seekPosInListById(mMusicList, info);
        if (seekTo == -1) {
            return false;
        }
        //初始化播放器
        initMediaPlayer(1);
        boolean ret;
        if (info.equals(mCurMusicId)) {
            if (!mMediaPlayer.isPlaying()) {
                if (mPlayState==3 || mPlayState ==1 || mPlayState== 6) {
					mCurPlayIndex = seekTo;
                    ret = replay();
                } else {
                    // 重复播放当前音频
                    mCurMusicId = info;
                    ret = prepare(seekTo);
                }
            } else {
                // 正在播放当前音频
                mCurPlayIndex = seekTo;
				replay();
                ret = false;
            }
        } else {
            // 播放新音频
			articlePCSign = 1;
            mCurMusicId = info;
            ret = prepare(seekTo);
        }
        return ret;
    }

    public boolean replay()
	{
        return replay(true);
	}

	/**
	 * States 0 and -1 refuse. When the Vitamio player exists it is started on its own, without the
	 * timer. With neither player, the state drops to 0 if there is no current item, and otherwise
	 * playById rebuilds and prepares it; both cases return false. Otherwise the main player and
	 * the progress timer start, and state 2 is broadcast with is_update_notification.
	 */
	public boolean replay(boolean isUpdateNotification) {
		boolean ret = false;

		if (mPlayState == 0 || mPlayState == -1) {
			return ret;
		}

		if (mMediaPlayerB!=null) {
			mMediaPlayerB.start();
		} else {
			if (mMediaPlayer == null) {
				if (mCurMusic == null) {
					stopAndRelease(false);
					mPlayState = 0;
					// 音频播放状态广播：PLAY_STATE_NAME为对应的状态值
					Intent intent = getBroadCast(0);
					intent.putExtra("is_update_notification", isUpdateNotification);
					sendBroadCast(intent);
				} else {
					playById(mCurMusic.news_id);
				}
				return ret;
			}
			mMediaPlayer.start();
			startTimer();
		}
		mPlayState = 2;
		// 音频播放状态广播：PLAY_STATE_NAME为对应的状态值
		Intent intent = getBroadCast(2);
		intent.putExtra("is_update_notification", isUpdateNotification);
		sendBroadCast(intent);

		ret = true;
		return ret;
	}
	
	public boolean pause()
	{
        return pause(true);
	}

	/**
	 * Acts only in state 2 and otherwise returns false. The branches follow replay: the progress
	 * timer stops before the main player pauses, and state 3 is broadcast.
	 */
	public boolean pause(boolean isUpdateNotification)
	{
		boolean ret = false;

		if (mPlayState == 2) {
			if (mMediaPlayerB!=null) {
				mMediaPlayerB.pause();
			} else {
				if (mMediaPlayer == null) {
					if (mCurMusic == null) {
						stopAndRelease(false);
						mPlayState = 0;
						Intent intent = getBroadCast(0);
						intent.putExtra("is_update_notification", isUpdateNotification);
						sendBroadCast(intent);
					} else {
						playById(mCurMusic.news_id);
					}

					return ret;
				}
				stopTimer();
				mMediaPlayer.pause();

			}
			mPlayState = 3;
			// 音频播放状态广播：PLAY_STATE_NAME为对应的状态值
			Intent intent = getBroadCast(3);
			intent.putExtra("is_update_notification", isUpdateNotification);
			sendBroadCast(intent);

			ret = true;
		}

        return ret;
	}

	public boolean stopAndRelease() {
		return stopAndRelease(true);
	}

	/**
	 * pause() runs first, so a playing item stops its timer and broadcasts 3. Both list players
	 * and the proxy are released, and initProxy rebuilds the proxy at the next initMediaPlayer.
	 * With isResetList false the list, index and state are kept, so callers set the state they
	 * want afterwards. The framework player of playByUriIndieAndroid is not touched.
	 */
	public boolean stopAndRelease(boolean isResetList)
	{
		boolean ret = false;
		try {
			pause();
			if (mMediaPlayer != null) {
				mMediaPlayer.stop();
				mMediaPlayer.release();

				mMediaPlayer = null;
			}

			if (mMediaPlayerB!=null) {
				mMediaPlayerB.stop();
				mMediaPlayerB.release();
				mMediaPlayerB = null;
			}
			
			if (proxy!=null) {
				proxy.exit_interrupt();
				proxy = null;
			}
			
			if (isResetList) {
				mMusicList.clear();
				mCurMusic = null;
				mCurMusicId = "";
				mCurPlayIndex = -1;
				mPlayState = -1;
			}

			abandonAudioFocus();

			ret = true;
		} catch (Exception e) {
		}

		return ret;
	}

	/**
	 * Whether the screen on top is one of the ArticleDetails screens, which step through the list
	 * themselves when told by broadcast 4 or 5.
	 */
	private static boolean isArticleDetailsOnTop() {
		Activity activity = AppManager.getAppManager().currentActivity();
		return activity != null && activity.getClass().getName().contains("ArticleDetails");
	}

	/**
	 * Steps back with wrap-around: in a list of 3 at index 0, reviseIndex(-1) gives 2. When an
	 * ArticleDetails screen is on top, broadcast 4 hands the step to that screen and the index
	 * moves forward again. If prepare fails, one more step back is tried through playById, and
	 * prev still returns false.
	 */
	public boolean prev() {
		if (mPlayState == -1 || mMusicList.size() <= 0) {
			return false;
		}
		mCurPlayIndex = reviseIndex(--mCurPlayIndex);

        // When the screen on top is an ArticleDetails screen, the step is handed off as
        // broadcast 4 and the index is restored.
        if (isArticleDetailsOnTop()) {
            sendBroadCast(4);
            mCurPlayIndex = reviseIndex(++mCurPlayIndex);
            return false;
        }

		mCurMusic = mMusicList.get(mCurPlayIndex);
		mCurMusicId = mCurMusic.news_id;
		if (!prepare(mCurPlayIndex)) {
			mCurPlayIndex = reviseIndex(--mCurPlayIndex);
			if (-1 != mCurPlayIndex) {
				mCurMusic = mMusicList.get(mCurPlayIndex);
				playById(mCurMusic.news_id);
			}
			return false;
		}

		return true;
	}

	public boolean prev_sentences() {
		// Works only while playing or paused on a type 3 or 4 item. The seek pauses the player and
		// sets state 21, which is then overwritten with 41 and broadcast; onSeekComplete resumes
		// from the earlier sentence.
		if ((getPlayState() == 2 || getPlayState() == 3) && (mCurMusic.type == 3 || mCurMusic.type == 4)) {
			if (gPara()<=0) {
				ToastUtils.showShortToast("前面没有了呗!");
			} else {
				int pos= paragraphStartPos.get(gPara()-1);
				sPara(gPara()-1);
				seekToByMsec(pos);
				mPlayState =41;
				sendBroadCast();
				return true;
			}
		}
		return false;
	}

	public boolean next_sentences() {
		if ((getPlayState() == 2 || getPlayState() == 3) && (mCurMusic.type == 3 || mCurMusic.type == 4)) {
			// paragraphLrc.size()-1 is the last sentence index. The matching start exists in
			// paragraphStartPos because the handler fills both lists to the same length. Broadcast
			// 51 follows the seek, as in prev_sentences.
			if (gPara()>=paragraphLrc.size()-1) {
				ToastUtils.showShortToast("已经是最后一个了呗!");
			} else {
				int pos= paragraphStartPos.get(gPara()+1);
				sPara(gPara()+1);
				seekToByMsec(pos);
				mPlayState =51;
				sendBroadCast();
				return true;
			}
		}
		return false;
	}
	/**
	 * Steps forward with wrap-around, so the last index goes to 0. The ArticleDetails hand-off
	 * uses broadcast 5 and restores the index. A failed prepare tries the following item once
	 * through playById and returns false, and any exception also returns false.
	 */
	public boolean next() {
		try {
			if (mMusicList.size() <= 0) {
				return false;
			}
			mCurPlayIndex = reviseIndex(++mCurPlayIndex);
			if (-1 == mCurPlayIndex) {
				return false;
			}

            if (isArticleDetailsOnTop()) {
                sendBroadCast(5);
                mCurPlayIndex = reviseIndex(--mCurPlayIndex);
                return false;
            }

			mCurMusic = mMusicList.get(mCurPlayIndex);
			mCurMusicId = mCurMusic.news_id;
			if (!prepare(mCurPlayIndex)) {
				mCurPlayIndex = reviseIndex(++mCurPlayIndex);
				if (-1 != mCurPlayIndex) {
					mCurMusic = mMusicList.get(mCurPlayIndex);
					playById(mCurMusic.news_id);
				}
				return false;
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Gives 0 until a main player has prepared an item (states -1, 0 and 1 give 0), and also when
	 * getDuration throws.
	 */
	public int duration()
	{
		int time = 0;

		if (mMediaPlayer == null || mPlayState == 1 || mPlayState==0 || mPlayState==-1) {
			return 0;
		}
		
		try {
			time = mMediaPlayer.getDuration();
		} catch (Exception e) {
		}

		return time;
	}
	
	/**
	 * Uses the same guard as duration, and a throwing call also gives 0.
	 */
	public int position()
	{
		int time = 0;

		if (mMediaPlayer == null || mPlayState == 1 || mPlayState==0 || mPlayState==-1) {
			return 0;
		}
		
		try {
			time = (int) mMediaPlayer.getCurrentPosition();
		} catch (Exception e) {
		}
		
		return time;
	}

	/**
	 * msec is a percentage here, clamped to 0..100 and scaled by the duration: a duration of
	 * 200000 with 25 gives 50000 ms. Works only in state 2 or 3; seekToByMsec then pauses, seeks,
	 * and leaves onSeekComplete to resume.
	 */
	public boolean seekTo(int msec)
	{
		boolean ret = false;

		if (mMediaPlayer != null && (mPlayState == 2 || mPlayState == 3))
		{
            LogUtil.d(TAG, "seekTo[In](" + msec + ")--mPlayState:"+mPlayState+"--mCurMusicId:"+mCurMusicId);
			
			pause(false);
			msec = reviseSeekValue(msec);
			msec = (int)(mMediaPlayer.getDuration() * msec / 100);
			seekToByMsec(msec);

			ret = true;
		}
        else {
            LogUtil.d(TAG, "seekTo[!In](" + msec + ")--mPlayState:"+mPlayState+"--mCurMusicId:"+mCurMusicId);
        }
		
		return ret;
	}
	
	/**
	 * Works only in state 2 or 3. pause(false) stops the player and the timer first, and a
	 * throwing seek is ignored. State 21 is broadcast with curTime, and because 21 is not 3,
	 * onSeekComplete calls replay, which starts the timer again.
	 */
	public boolean seekToByMsec(int msec)
	{
		boolean ret = false;

		if (mMediaPlayer != null && (mPlayState == 2 || mPlayState == 3)) {
            LogUtil.d(TAG, "seekToByMsec[In](" + msec + ")--mPlayState:"+mPlayState+"--mCurMusicId:"+mCurMusicId);
			pause(false);
			try {
				mMediaPlayer.seekTo(msec);
			} catch (Exception e) {
			}

			mPlayState = 21;
			Intent intent = getBroadCast(21);
			intent.putExtra("curTime", msec);
			sendBroadCast(intent);

			ret = true;
		}
        else {
            LogUtil.d(TAG, "seekToByMsec[!In](" + msec + ")--mPlayState:"+mPlayState+"--mCurMusicId:"+mCurMusicId);
        }

		return ret;
	}

	/**
	 * Clamps to a percentage: -5 gives 0, and 130 gives 100.
	 */
	private int reviseSeekValue(int msec)
	{
		if (msec < 0) {
			msec = 0;
		} else if (msec > 100) {
			msec = 100;
		}

		return msec;
	}
	
	/**
	 * Asks the proxy to fetch url into the path that ArticleManager.extractPath gives for
	 * referName. Without a proxy nothing happens, and the result is false in every case.
	 */
	public boolean preload(String url,String referName) {
		try {
			if (proxy != null) {
				proxy.startDownload(url,ArticleManager.extractPath(referName, 0));
			}
		} catch (Exception e) {
		}

		return false;
	}

	/**
	 * <p>
	 * 准备音频：异步方式，根据当前是否启动HTTP代理判断数据获取方式
	 * </p>
	 * 
	 * @param which 音频在列表中的位置
	 * @return 是否已开始准备
	 */
	public boolean prepare(int which) {
		// Only types 2, 3 and 4 pass; the start itself finishes in onPrepared, once the state is
		// 1.
		boolean ret = false;

		// Only types 2, 3 and 4 are prepared. Types 3 and 4 also request lyrics, which arrive at
		// the handler as message SUCCESS.
		try {
			// An index out of range throws here and ends in the outer catch, so the method returns
			// false.
			mCurMusic = mMusicList.get(which);
			if (mMediaPlayer == null) {
				return false;
			}
			if (mCurMusic.type == 3 || mCurMusic.type == 4 || mCurMusic.type == 2) {
			} else {
				return false;
			}
			
			if (mCurMusic.type == 3 || mCurMusic.type == 4) {
				ArticleManager.initArticleDetails(context, mCurMusic.news_id, handler_sentencesInterval, ArticleDetailsT34.class);
                if (BaseApplication.getInstance().lyricsMgr!=null) {
                    BaseApplication.getInstance().lyricsMgr.setLyricsSearchStatus(LyricsDefine.LyricsSearchStatus.SEARCHING);
                }
			}
			// A new item starts at sentence 0, with repeat re-armed and the checked sentences
			// cleared.
			para=0;
			valveSC = true;
			if (sentences_cycle_checked!=null) {
				sentences_cycle_checked.clear();
			}
			
			// A playing item is stopped and its timer halted, and reset clears the previous source
			// before the new one is set.
			if (mMediaPlayer.isPlaying()) {
				stopTimer();
				mMediaPlayer.stop();
			}
			mMediaPlayer.reset();
            String pathOrUrl;
			// extractPath gets 0 when mPlayState is 0 and 1 otherwise. A path without http: that
			// does not exist on disk falls back to the 0 form.
			if (mPlayState == 0) {
				pathOrUrl = ArticleManager.extractPath(mMusicList.get(which).download, 0);
			} else {
				pathOrUrl = ArticleManager.extractPath(mMusicList.get(which).download, 1);
			}
			LogUtil.e("play(extractPath): " + pathOrUrl);
			LogUtils.d("------>play path:" + pathOrUrl);
			if (TextUtils.isEmpty(pathOrUrl)) {
				return false;
			} else {
				File file = null;
				if (!pathOrUrl.contains("http:")) {
					file = new File(pathOrUrl);
					if (!file.exists()) {
						pathOrUrl = ArticleManager.extractPath(mMusicList.get(which).download, 0);
					}
				}
				
                try {
                    // For an http path with a proxy, the player gets the proxy's local URL for
                    // this id. If the proxy reports its cache as not ready, the network must be
                    // up, or the item ends in state -2 with broadcast -2; otherwise the local file
                    // must exist, or the 0 form of the path is used. Any exception in this step
                    // falls back to the 0 form with the same network check.
                    if (pathOrUrl.contains("http:") && proxy != null) {
						proxy.prepare(mCurMusic.news_id, pathOrUrl);
						pathOrUrl = proxy.getLocalURL(mCurMusic.news_id);
                        // With proxy.isCacheOk false the direct URL is used, so a network check via
                        // HttpRequestUtil.detectionNetworkIsOk must pass first.
                        if (!proxy.isCacheOk) {
							// HTTP代理未启动，数据直连URL
							if (!HttpRequestUtil.detectionNetworkIsOk(context)) {
								mPlayState = -2;
								sendBroadCast(-2);
								return false;
							}
						} else {
							file = new File(pathOrUrl);
							if (!file.exists()) {
								pathOrUrl = ArticleManager.extractPath(mMusicList.get(which).download, 0);
							}
						}
					}
                } catch (Exception e) {
                	pathOrUrl = ArticleManager.extractPath(mMusicList.get(which).download, 0);
					if (!HttpRequestUtil.detectionNetworkIsOk(context)) {
						mPlayState = -2;
						sendBroadCast(-2);
						return false;
					}
				}

            	try {
                    LogUtil.e("play(setDataSource): " + pathOrUrl);
                    // On success the index is set only now, and state 1 is broadcast. On failure
                    // both players are released, state 0 is broadcast, and the local file checked
                    // above, if there was one, is deleted.
                    mMediaPlayer.setDataSource(pathOrUrl);
                    mMediaPlayer.prepareAsync();
                    mCurPlayIndex = which;
                    mPlayState = 1;
                    // 即将准备就绪
                    sendBroadCast(1);
                    ret = true;
                } catch (Exception e) {
                    stopAndRelease(false);

                    mPlayState = 0;
                    sendBroadCast(0);
                    
                    if (file != null) {
						file.delete();
					}

                    ret = false;
                }
            }
		} catch (Exception e) {
		}

		return ret;
	}

	/**
	 * The id is stored before the lookup, so an unknown id still becomes mCurMusicId, while
	 * prepare(-1) throws inside and returns false.
	 */
	public boolean prepareById(String musicId) {
		mCurMusicId = musicId;
		int seekTo = seekPosInListById(mMusicList, musicId);
		return prepare(seekTo);
	}

	/**
	 * 获取当前播放列表
	 * 
	 * @return
	 */
	public List<Channel> getMusicList() {
		return mMusicList;
	}
	
	public String getCurMusicId() {
        return mCurMusicId;
    }

    /** 获取当前音频媒体源对应的链接地址 */
    public String getCurPlayUri() {
        return mCurPlayUri;
    }
    /** 获取当前音频对应的缓存文件在SD卡中的存放路径 */
    public String getCurPlayCacheFilePath() {
        // The cache file is named after the current item id inside the voice cache directory; the
        // result is null while the cache setting is off.
        return !TextUtils.isEmpty(cachePathVoice)?cachePathVoice+ File.separator+mCurMusicId:null;
    }

	public Channel getCurMusic()
	{
		return mCurMusic;
	}

	/**
	 * 获得当前播放状态
	 * 
	 * @return
	 */
	public int getPlayState() {
		return mPlayState;
	}

	/**
	 * 获取当前播放模式
	 * 
	 * @return
	 */
	public int getPlayMode() {
		return mPlayMode;
	}

	/**
	 * 设置播放模式
	 * 
	 * @param playmode
	 *            从顺序播放、随机播放、列表循环、单曲循环模式进行播放
	 */
	public void setPlayMode(int playmode, int articlePCMode) {
		// articlePCMode -8 or any positive value is kept, any other value becomes 1, and in either
		// case the repeat counter restarts at 1; playmode is stored only when it is positive.
		// Example: (3, -8) sets mode 3 with endless article repeat.
		if (articlePCMode==-8 || articlePCMode>0) {
			this.articlePCMode = articlePCMode;
			articlePCSign = 1;
		} else {
			this.articlePCMode = 1;
			articlePCSign = 1;
		}
		SPUtil.put("m_Article_PCMode", this.articlePCMode);
		
		if (playmode > 0) {
			mPlayMode = playmode;
			SPUtil.put("m_PlayMode", playmode);
		}
	}

	public void setPlayMode(int playmode) {
		// Maps one code onto the pair: 1 and 2 keep their mode with one play per article, 3 and 32
		// give mode 3 with one play, and 31 gives mode 3 with endless repeat. Case 31 continues
		// into default, which does nothing, and any other code changes nothing.
		switch (playmode) {
		case 1:
		case 2:
			setPlayMode(playmode, -1);
			break;
        case 3:
        case 32:
			setPlayMode(3, -1);
			break;
        case 31:
            setPlayMode(3, -8);
        default:
			break;
		}
	}

	public void setVolume(float left, float right)
	{
		if (mMediaPlayer != null) {
			mMediaPlayer.setVolume(left, right);
		}
	}

	public float[] getVolume()
	{
		if (mMediaPlayer != null) {
			// The player reports one volume, which is copied to both channels; the result is null
			// without a main player.
			return new float[]{mMediaPlayer.getVolume(), mMediaPlayer.getVolume()};
		}

		return null;
	}

	public boolean setPlaybackSpeed(float speed) {
		boolean ret = true;

		// Works only in state 2 or 3 and returns false otherwise. After the first switch,
		// onSpeedMediaCompletion resumes playback because pause left state 3.
		if (mMediaPlayer != null && (mPlayState == 2 || mPlayState == 3)) {
            LogUtil.d(TAG, "setPlaybackSpeed[In](" + speed + ")--mPlayState:" + mPlayState + "--mCurMusicId:" + mCurMusicId);
			if (!mMediaPlayer.isSpeedMedia()) {
				pause();
                // The first switch to speed playback pauses, calls proxy.proxy.closeSockets(), moves the player
                // to the service, and broadcasts 2020. The method returns true even if setting the
                // speed throws.
                if (proxy!=null && proxy.proxy!=null) {
                	proxy.proxy.closeSockets();
                }
                mMediaPlayer.setUseService(true);
				sendBroadCast(2020);
			}
			try {
				mMediaPlayer.setPlaybackSpeed(speed);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
        else {
            LogUtil.d(TAG, "setPlaybackSpeed[!In](" + speed + ")--mPlayState:"+mPlayState+"--mCurMusicId:"+mCurMusicId);
			ret = false;
		}
		return ret;
	}

	public void setPlaybackSpeed(float speed, boolean flag) {
		// The speed is saved as PlaybackSpeed only when it was applied and flag is set.
		if (setPlaybackSpeed(speed)) {
            if (flag) {
                SPUtil.put("PlaybackSpeed", speed);
            }
		}
	}
	
	public float getPlaybackSpeed() {
		// Gives 1.0 when no main player exists.
		float ret = 1.f;
		if (mMediaPlayer != null) {
			ret = mMediaPlayer.getPlaybackSpeed();
		}
		
		return ret;
	}

	/**
	 * 更新播放列表
	 * 
	 * @param musicList
	 */
	public void refreshMusicList(List<Channel> musicList) {
		// Refills the same list object, so callers of getMusicList keep a live view. An empty list
		// resets state and index unless something is playing; a non-empty list, however short,
		// keeps mCurPlayIndex as it was.
		mMusicList.clear();
		mMusicList.addAll(musicList);
		
		if (mMusicList.size() == 0 &&
                mPlayState != 2) {
			mPlayState = -1;
			mCurPlayIndex = -1;
		}
	}

	public io.vov.vitamio.MediaPlayer getMediaPlayer_Vitamio() {
		return mMediaPlayerB;
	}

	@Override
	public void onCompletion(MediaPlayer mp)
	{
        // Completion of the framework player only broadcasts 6; mPlayState and the list stay as
        // they are.
        Intent intent = new Intent("com.quaviza.media.voice.broadcast");
        intent.putExtra("PLAY_STATE_NAME", 6);
        context.sendBroadcast(intent);
	}

	@Override
	public void onCompletion(io.vov.vitamio.MediaPlayer mp) {
		// 播放完成
        Intent intent = new Intent("com.quaviza.media.voice.broadcast");
        // Like the framework player, Vitamio completion broadcasts 6 without moving on in the
        // list.
        intent.putExtra("PLAY_STATE_NAME", 6);
        context.sendBroadcast(intent);
	}

	/**
	 * 音频播放结束处理句柄<br>
	 * <p>
	 * <li>根据播放一段设置或播放模式继续播放</li>
	 * <li>停止、准备中或下载出错时仅暂停</li>
	 * </p>
	 */
	@Override
	public void onCompletion(final com.aocate.media.MediaPlayer mp)
	{
		// In states 0, 1 and -2 no item has finished a normal play, so no next step is chosen.
		if (mPlayState == 0 || 1 == mPlayState ||
				-2 == mPlayState) {
			pause();
		} else {
			// The rest runs on the pool: pause, go back to sentence 0 and broadcast 6, then either
			// the section rule or the play mode picks what follows.
			threadPool.execute(new Runnable() {
				@Override
				public void run() {
					pause();
                    //播放完成时初始化起始段落
                    para = 0;
					mPlayState = 6;
					sendBroadCast();

					// 根据当前播放模式继续播放
					if (playBySectionEndTime!=-1) {//播放一段
						// times 0 asks for a seek back to the section start; reaching times resets
						// the counter, clears the section and sends broadcast 11; any other count
						// seeks, resumes and counts one more play.
						if (times==0) {//循环播放一段
							seekToByMsec(playBySectionStartTime);
						}else if (timesCount>=times) {
							timesCount =1;
							playBySectionEndTime=-1;
							Intent intent = new Intent("com.quaviza.media.voice.broadcast");
							intent.putExtra("PLAY_STATE_NAME", 11);
							context.sendBroadcast(intent);
						} else {//播放一段多次
							seekToByMsec(playBySectionStartTime);
							replay(false);
							timesCount++;
						}
						
					} else {	//播放整篇文章
						if (mMusicList.size() > 0) {
							switch (getPlayMode()) {
								case 1:
								case 2:
									// Modes 1 and 2 have no endless repeat, so -8 counts as one
									// play here.
									if (articlePCMode < 1) {
										articlePCMode = 1;
										articlePCSign =1;
									}
									// Starting from articlePCSign 1 with articlePCMode 3, the
									// first two completions prepare the same article again (sign
									// 2, then 3), and the third moves on. A list with a single
									// item stops here in state 6.
									if (articlePCMode == articlePCSign) {
										if (mMusicList.size()>1) {
											if (getPlayMode()==1) {
												next();
											} else {
												// Mode 2 picks a random index and next() steps one
												// past it: with 5 items and index 4 drawn, item 0
												// plays.
												int index = getRandomIndex();
												if (-1 != index) {
													mCurPlayIndex = index;
												} else {
													mCurPlayIndex = 0;
												}
												next();
											}
										}
									} else if (articlePCMode>articlePCSign) {
										prepare(mCurPlayIndex);
										articlePCSign++;
									}
									break;
								case 3:
									// Mode 3 with -8 loops the article; with a count it replays
									// until the count is reached and then stays in state 6.
									if (articlePCMode==-8) {//单篇循环
										prepare(mCurPlayIndex);
									} else if (articlePCMode>articlePCSign) {
										prepare(mCurPlayIndex);
										articlePCSign++;
									}
									break;
								case 31:
									// Mode 31 prepares the same item again on every completion.
									prepare(mCurPlayIndex);
									break;
								default:
									break;
							}
						}
					}
				}
			});
		}
	}

	/**
	 * 判断距上次记录的媒体初始化时间是否已超过一定时长
	 */
	private boolean isANewMediaObject()
	{
		return TimeUtils.transitionMS(System.currentTimeMillis() - SPUtil.get("MediaInitWhen", 0L), 2) > 5;
	}
	
	/**
	 * 根据比较得当前音频编号
	 * 
	 * @param which
	 * @return 当前音频编号
	 */
	private int reviseIndex(int which)
	{
		// Wraps rather than clamps: with 4 items, -1 becomes 3 and 4 becomes 0. On an empty list a
		// negative index stays -1, and any other index gives 0.
		if (which < 0) {
            which = mMusicList.size() - 1;
        }

		if (which >= mMusicList.size()) {
            which = 0;
        }

		return which;
	}

	/**
	 * 根据比较，修复当前音频编号
	 * 
	 * @param which 所选音频编号
	 * @param maxSize 当前歌单容量
	 * @return 当前音频编号
	 */
	private int reviseIndex(int which, int maxSize) {
		// Clamps into 0..maxSize-1: with maxSize 5, 7 gives 4 and -3 gives 0.
		if (which <= 0) {
            which = 0;
        }
		else if (which >= maxSize)
            which = maxSize - 1;

		return which;
	}
	
	/**
	 * 获取随机编号
	 * 
	 * @return
	 */
	final int getRandomIndex()
	{
		int ret = -1;

		int totalNum = mMusicList.size();
		if (totalNum == 0) {
			ret = -1;
		} else {
			// nextInt() % totalNum lies between -(totalNum-1) and totalNum-1, so its absolute
			// value is a valid index.
			ret = Math.abs(mRandom.nextInt() % totalNum);
		}

		return ret;
	}

	/**
	 * 停止播放并释放资源
	 */
	public void exit() {
		// A full release that also empties the playlist.
		stopAndRelease();
	}

	/* 根据ID获取该Channel在列表中的位置 */

	public static int seekPosInListById(List<Channel> queue, String ARU_ID) {
		int ret = -1;

		if (null != queue && queue.size() > 0 && !TextUtils.isEmpty(ARU_ID)) {
			if (queue != null) {
				for (int i = 0; i < queue.size(); i++) {
					if (ARU_ID.equals(queue.get(i).news_id)) {
						ret = i;
						break;
					}
				}
			}
		}

		return ret;
	}

    /** 启动播放更新 */
    public void startTimer() {
        // The first tick comes after 100 ms and then every 100 ms; mTimerStart keeps one task at a
        // time, and an existing Timer is reused.
        if (!mTimerStart) {
            if (mTimer == null) {
                mTimer = new Timer();
            }
            mTimerTask = new MyTimerTask();
            mTimer.schedule(mTimerTask, 100, 100);
            mTimerStart = true;
        }
    }

    /** 停止播放更新 */
    public void stopTimer() {
        // Cancels the task and drops the Timer reference, so the next startTimer builds a new
        // Timer.
        if (mTimerStart) {
            mTimerStart = false;
            if (null != mTimerTask) {
                mTimerTask.cancel();
                mTimerTask = null;

                mTimer = null;
            }
        }
    }
    
    /** 播放进度更新 */
    class MyTimerTask extends TimerTask {     
        @Override     
        public void run() {
        	// Runs on the Timer thread every 100 ms while playing. It applies section repeat when
        	// a section is set and otherwise sentence repeat for lyric items, then always
        	// broadcasts id, position and duration on the progress action.
        	Intent intent = new Intent("com.quaviza.media.voice.progress.broadcast");
			//播放一段重复播放
			if (playBySectionEndTime!=-1) {
				// Acts 200 ms past the section end: an end of 8000 triggers once the position
				// reaches 8200.
				if (position()>=playBySectionEndTime+200) {
					if (times==0) {
						seekToByMsec(playBySectionStartTime);
					}else if (timesCount>=times) {
						pause();
						timesCount =1;
						playBySectionEndTime=-1;
						Intent intent_playBySectionEnd = new Intent("com.quaviza.media.voice.broadcast");
						intent_playBySectionEnd.putExtra("PLAY_STATE_NAME", 11);
						context.sendBroadcast(intent_playBySectionEnd);
					} else {//播放一段多次
						seekToByMsec(playBySectionStartTime);
						replay(false);
						timesCount++;
					}
				}
			} else if (mCurMusic!=null && (mCurMusic.type ==3||mCurMusic.type ==4) &&
					paragraphLrc!=null && paragraphLrc.size()>0 && paragraphStartPos!=null && paragraphStartPos.size()>0) { //复读机制
				mLock.lock();
				//起始位置与歌词数量相等时，补充末句的结束位置
				if (paragraphStartPos.size()==paragraphLrc.size()) {
					// Lyric times give only sentence starts, so while the two lists have equal
					// length the end of the last sentence is appended as duration minus 200: with
					// 10 lines and a 60000 ms item, entry 10 becomes 59800. This happens once,
					// because afterwards the sizes differ.
					paragraphStartPos.add(paragraphLrc.size(),duration()-200);
				}
				if (BaseApplication.getInstance().lyricsMgr!=null) {
					BaseApplication.getInstance().lyricsMgr.setStartPositions(paragraphStartPos);
				}
				// Sentence para has ended once the next start plus 50 ms has passed: with the next
				// start at 9000, this fires from position 9050. The bound para+1 <= size lets the
				// appended end entry close the last sentence.
				if (para+1<=paragraphLrc.size() && paragraphStartPos.get(reviseIndex(para+1, paragraphStartPos.size()))!=null &&
						paragraphStartPos.get(reviseIndex(para+1, paragraphStartPos.size()))+50<=position()) { //句间延时
					valveSC = true;
					// Repeat applies when it is enabled and either no sentences are checked or
					// para is one of them.
					if (isSC && valveSC&&(sentences_cycle_checked == null || sentences_cycle_checked.size() == 0||(sentences_cycle_checked!=null&& sentences_cycle_checked.contains(para)))) {
						// -8 pauses, and after the interval message -8 seeks back to this
						// sentence; para does not advance here, so the same sentence repeats.
						if (sentencesCycleMode == -8) {//间隔暂停句子复读
							pause(false);
							handler_sentencesInterval.sendEmptyMessageDelayed(-8, sentencesInterval * 1000);
							valveSC = false;
						} else if (sentencesCycleMode>0) {//间隔暂停句子复读固定次数
							// With sentencesCycleMode 2, the first two ends each post message 1,
							// which seeks back and counts (sign 1, then 2). The third end resets
							// the count and moves to the next sentence, so the sentence plays
							// three times.
							if (sentencesCycleSign>=sentencesCycleMode) {
								sentencesCycleSign = 0;
								intent.putExtra("isUpdateLRC", true);
								// Past the last checked sentence, playback pauses with a
								// notification update instead of going on.
								if(sentences_cycle_checked!=null&& sentences_cycle_checked.size()!=0&&para>=sentences_cycle_checked.get(sentences_cycle_checked.size()-1))
									pause();							
								if (para == (paragraphLrc.size()-1)) {//倒数第一句播放阀门
									valveSC = false;
								} else  {
									para++;
								}
							} else {
								pause(false);
								handler_sentencesInterval.sendEmptyMessageDelayed(1, sentencesInterval * 1000);
								valveSC = false;
							}
						}else {//间隔播放句子
							// Any other mode pauses for the interval, and message 0 resumes with
							// para already advanced; past the last checked sentence it pauses
							// outright instead.
							valveSC = false;
							if(sentences_cycle_checked!=null&& sentences_cycle_checked.size()!=0&&para>=sentences_cycle_checked.get(sentences_cycle_checked.size()-1))
								pause();
							else{
								pause(false);
								handler_sentencesInterval.sendEmptyMessageDelayed(0, sentencesInterval * 1000);
							}
							if (para != (paragraphLrc.size()-1)) {
								para++;
							}
							intent.putExtra("isUpdateLRC", true);
						}
					} else {
						// Without repeat the index just follows playback and stops at the last
						// sentence.
						if (para != (paragraphLrc.size()-1)) {
							para++;
						}
						intent.putExtra("isUpdateLRC", true);
					}
				}
				mLock.unlock();
			}

			intent.putExtra("id", ""+getCurMusicId());
            intent.putExtra("position", position());
            intent.putExtra("duration", duration());
            context.sendBroadcast(intent);
        }
    }

    /**
     * 当网络缓冲大于当前缓冲时回调
     *
     * @param percent 缓存百分比
     */
    @Override
    public void onBufferingUpdate(com.aocate.media.MediaPlayer mp, int percent) {
        // Buffering progress goes out on the progress action, marked with isBU, which the timer
        // ticks never set.
        Intent intent = new Intent("com.quaviza.media.voice.progress.broadcast");
        intent.putExtra("id", ""+getCurMusicId());
        intent.putExtra("isBU", true);
        intent.putExtra("bufferingUpdate_percent", percent);
        context.sendBroadcast(intent);
    }

    @Override
    public boolean onInfo(com.aocate.media.MediaPlayer mp, int what, int extra) {
        LogUtil.e("onInfo","-w-->"+what+":e:"+extra);
        // Buffering start and end are forwarded with the framework's info codes as
        // PLAY_STATE_NAME. Code 902 sends -2 and then falls through to the buffering-end case.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                LogUtil.e("MEDIA_INFO_BUFFERING_START::"+extra);
                sendBroadCast(MediaPlayer.MEDIA_INFO_BUFFERING_START);
                break;
            case 902:
                // 先通知出错，再按缓冲结束处理
                sendBroadCast(-2);
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                // 缓存结束！
                LogUtil.e("MEDIA_INFO_BUFFERING_END::"+extra+"mPlayState--->"+mPlayState);
                sendBroadCast(MediaPlayer.MEDIA_INFO_BUFFERING_END);
                break;
        }
        return false;
    }
}
