/*
 * A bound Android service that owns the audio player object mMc and hands its operations to
 * clients through Binder_VoiceControl. Most playback commands from the binder are queued on one
 * shared single-thread executor, so they run one at a time, in order, off the caller's thread.
 * Getters and a few setters call mMc directly. Broadcast receivers registered in onCreate feed
 * notification button taps and player state broadcasts into mMc and the foreground notification. A
 * phone-state listener pauses playback when a call rings and sets isCallRing, which blocks
 * shake-triggered rewind; onDestroy undoes each registration made in onCreate.
 */
package com.media.voice;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.RemoteViews;

import com.quaviza.constant.Constant;
import com.quaviza.entity.Channel;
import com.quaviza.manager.ArticleManager;
import com.quaviza.utils.ImageUtil;
import com.quaviza.utils.RU;
import com.quaviza.utils.SPUtil;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;

import io.vov.vitamio.MediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MediaService extends Service implements Constant, ShakeDetector.OnShakeListener {

	/**
	 * Returned by onBind to every client, so all bound clients share this one binder and the
	 * player behind it.
	 */
	public final IBinder mBinder_VoiceControl = new Binder_VoiceControl();
	/**
	 * Static, so one worker thread serves every instance of the service. Tasks run strictly in
	 * submission order, so a slow queued call delays every command queued after it.
	 */
	private static ExecutorService cacheThreadPool = Executors.newSingleThreadExecutor();
	private RemoteViews remoteViews;
	private NotificationManager mNotificationManager;
	private ControlBroadcast mConrolBroadcast;
	MusicControl mMc;
	/**
	 * Written only by Mylistener: true while the phone is ringing. onShake reads it.
	 */
	private boolean isCallRing;
	private TelephonyManager telephonyManager;
	private Mylistener mylistener;
	private ShakeDetector mShakeDetector;
	
	/**
	 * Values carried in the "FLAG" extra of the notification button intents; ControlBroadcast
	 * switches on them.
	 */
	private static final int PAUSE_FLAG = 1;
	private static final int NEXT_FLAG = 2;
	private static final int PRE_FLAG = 3;
	private static final String PAUSE_BROADCAST_NAME="com.quaviza.media.voice.pause.broadcast";
	private static final String NEXT_BROADCAST_NAME="com.quaviza.media.voice.next.broadcast";
	private static final String PRE_BROADCAST_NAME="com.quaviza.media.voice.pre.broadcast";
	/**
	 * The same id is used by startForeground and by cancel, so cancelNotification removes the
	 * notification that updateNotification posted.
	 */
	private int NOTIFICATION_ID = 1;
	/**
	 * Written only by MusicPlayBroadcast: true on state 2, false on any state other than 2 and 3.
	 * State 3 leaves it unchanged.
	 */
	private boolean mIsPlaying;
	private MusicPlayBroadcast mPlayBroadcast;
	
	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		LogUtils.d("------->MediaService onTrimMemory:level:"+level);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mMc = new MusicControl(this);
		// Shake control starts only if the saved setting is true; the default is false.
		setShakeControl(SPUtil.get("setting_shake_phone", false));
		mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		
		//播放控制广播接受者注册
		mConrolBroadcast=new ControlBroadcast();
		IntentFilter filter=new IntentFilter();
		filter.addAction(PAUSE_BROADCAST_NAME);
		filter.addAction(NEXT_BROADCAST_NAME);
		filter.addAction(PRE_BROADCAST_NAME);
		// From API 33 a runtime receiver must state whether it is exported. NOT_EXPORTED limits it
		// to broadcasts sent by this app, which includes the notification button PendingIntents
		// created in updateNotification.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(mConrolBroadcast, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mConrolBroadcast, filter);
		}
		//播放广播监听
		mPlayBroadcast=new MusicPlayBroadcast();
		// This action must match the one checked in MusicPlayBroadcast.onReceive, or every
		// broadcast is ignored there.
		IntentFilter playFilter=new IntentFilter("com.quaviza.media.voice.broadcast");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(mPlayBroadcast, playFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mPlayBroadcast, playFilter);
		}
		
		// 监听本程序的按钮广播
		AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Media button events go to MBReceiver. onDestroy unregisters the same ComponentName.
		mAudioManager.registerMediaButtonEventReceiver(new ComponentName(getPackageName(),
				MBReceiver.class.getName()));
		// 来电监听
		telephonyManager = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
		mylistener = new Mylistener();
		// LISTEN_CALL_STATE limits the callbacks to onCallStateChanged.
		telephonyManager.listen(mylistener, PhoneStateListener.LISTEN_CALL_STATE);
				
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return mBinder_VoiceControl;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 2 is the same state that MusicPlayBroadcast treats as playing, so a playing stream is
		// paused before the service goes away.
		if(mMc.getPlayState()==2){
			mMc.pause();
		}
		// Receivers registered in onCreate must be unregistered here, or Android reports a leaked
		// receiver for the destroyed service.
		if(mConrolBroadcast!=null){
			unregisterReceiver(mConrolBroadcast);
		}
		if(mPlayBroadcast!=null){
			unregisterReceiver(mPlayBroadcast);
		}
		if (mShakeDetector!=null) {
			mShakeDetector.stop();
		}
		AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		mAudioManager.unregisterMediaButtonEventReceiver(new ComponentName(getPackageName(),
				MBReceiver.class.getName()));
		// LISTEN_NONE stops the call-state callbacks before the listener reference is dropped.
		telephonyManager.listen(mylistener, PhoneStateListener.LISTEN_NONE);
		mylistener=null;
	}

	@Override
	public void onShake() {
		try {
			// A shake rewinds to the previous sentence unless a call is ringing. The catch keeps a
			// player failure from escaping the shake callback.
			if(!isCallRing){
				mMc.prev_sentences();
			}
		} catch (Exception e) {
		}
	}
	
	// 设置通知栏样式
	private void updateNotification(Bitmap thum,String title,String content,Channel channel) {
		// Tapping the notification body opens the intent ArticleManager builds for this channel. A
		// random request code means each call usually makes a new PendingIntent instead of
		// updating an earlier one.
		Intent intent=ArticleManager.getIntentEnterAD(this, channel);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent pd = PendingIntent.getActivity(MediaService.this, new Random().nextInt(),intent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews = new RemoteViews(getPackageName(),R.layout.notification_media_voice);
		// Built through the legacy Notification fields with a custom RemoteViews layout.
		// FLAG_ONGOING_EVENT stops the user from swiping it away.
		Notification notification = new Notification();
        notification.icon = R.drawable.voice_pressed;//设置图标
        notification.tickerText = title;
        notification.contentIntent = pd;//绑定pendingIntent
        notification.contentView = remoteViews;
        notification.flags|= Notification.FLAG_ONGOING_EVENT; //将此通知放到通知栏的"Ongoing"即"正在运行"组中
        // With no thumbnail, the image view falls back to the default drawable.
        if(thum!=null){
        	remoteViews.setImageViewBitmap(R.id.image ,thum);
        }else{
        	remoteViews.setImageViewResource(R.id.image ,R.drawable.notification_default_icon_background);
        }
        remoteViews.setTextViewText(R.id.title,title);
        remoteViews.setTextViewText(R.id.text,content);
        
        // All three button PendingIntents use request code 0. They stay distinct because their
        // actions differ: PendingIntent matching compares the action but ignores extras.
        Intent pause=new Intent(PAUSE_BROADCAST_NAME);
        pause.putExtra("FLAG", PAUSE_FLAG);
        PendingIntent pauseIntent =PendingIntent.getBroadcast(this,0,pause,0);
        remoteViews.setOnClickPendingIntent(R.id.iv_pause, pauseIntent);
        
        Intent next=new Intent(NEXT_BROADCAST_NAME);
        next.putExtra("FLAG", NEXT_FLAG);
        PendingIntent nextIntent =PendingIntent.getBroadcast(this, 0, next, 0);
        remoteViews.setOnClickPendingIntent(R.id.iv_next, nextIntent);
        
        Intent pre=new Intent(PRE_BROADCAST_NAME);
        pre.putExtra("FLAG", PRE_FLAG);
        PendingIntent preIntent =PendingIntent.getBroadcast(this, 0, pre, 0);
        remoteViews.setOnClickPendingIntent(R.id.iv_previous, preIntent);
        
        // Promotes the service to foreground. A later call with the same NOTIFICATION_ID replaces
        // the shown notification rather than adding a second one.
        startForeground(NOTIFICATION_ID,notification);
	}
	
	/**
	 * 摇一摇控制
	 * */
	public void setShakeControl(boolean isShakeControl) {
		// The detector is created once and kept. Disabling only stops it, so enabling again
		// restarts the same instance.
		if (isShakeControl) {
			if (mShakeDetector==null) {
				mShakeDetector=new ShakeDetector(this);
				mShakeDetector.setOnShakeListener(this);
			}
			mShakeDetector.start();
		} else {
			if (mShakeDetector!=null) {
				mShakeDetector.stop();
			}
		}
	}
	
	/**
	 * 取消通知栏通知
	 */
	private void cancelNotification(){
		// stopForeground(true) leaves foreground state and removes its notification. The explicit
		// cancel with the same id also clears it.
		stopForeground(true);
		mNotificationManager.cancel(NOTIFICATION_ID);
	}
	
	/**
	 * 通过广播来进行音乐播放状态控制
	 */
	private class ControlBroadcast extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent inten) {
			// Taps are acted on only when RU.isClickAllowed returns true for RU.BEAR; otherwise
			// the broadcast is dropped.
			if(RU.isClickAllowed(RU.BEAR)){
				// A missing FLAG gives -1, which matches no case, so nothing happens. Pause
				// removes the notification before pausing the player.
				switch(inten.getIntExtra("FLAG", -1)){
					case PAUSE_FLAG:
						cancelNotification();
						mMc.pause();
						break;
					case NEXT_FLAG:
						mMc.next();
						break;
					case PRE_FLAG:
						mMc.prev();
						break;
				}
			}
		}
	}
	/**
	 * 接收电话状态的监听
	 */
	private class Mylistener extends PhoneStateListener{
		
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);
			// Both IDLE and OFFHOOK clear the ringing flag. Only RINGING sets it and pauses, so
			// shakes are ignored just while the phone rings.
			switch (state) {
				case TelephonyManager.CALL_STATE_IDLE://空闲状态
				case TelephonyManager.CALL_STATE_OFFHOOK://接听状态
					isCallRing = false;
					break;
				case TelephonyManager.CALL_STATE_RINGING://响铃状态
					isCallRing = true;
					mMc.pause();
					break;
			}
		}
	}
	
	/**
	 * 跟客户端进行交互的Binder
	 */
	public  class Binder_VoiceControl extends Binder{
		public void refreshMusicList(List<Channel> musicList){
			mMc.refreshMusicList(musicList);
		}
		/**
		 * Fills the caller's list in place: it is cleared, then the player's list is copied in, so
		 * afterwards it holds exactly the player's entries.
		 */
		public void getMusicList(List<Channel> musicList){
			musicList.clear();
			musicList.addAll(mMc.getMusicList());
		}
		public int getPlayState(){
			return mMc.getPlayState();
		}
		
		public int getPlayMode(){
			return mMc.getPlayMode();
		}
		
		public void setPlayMode(int mode){
			mMc.setPlayMode(mode);
		}
		
		/**
		 * 设置播放的模式，包括句子还是文章
		 */
		public void setPlayMode(int playMode_sentences,int playMode){
			mMc.setPlayMode(playMode_sentences, playMode);
		}
		
		public boolean isInPlaybackState(){
			return mMc.isInPlaybackState();
		}
		
		/**
		 * 是否支持显示歌词区域
		 */
		public boolean isSupportLrcShow(){
			return mMc.isSupportLrcShow();
		}
		
		public String getCurMusicId(){
			return mMc.getCurMusicId();
		}
		
		/**
		 * 当前需要播放的媒体文件url
		 */
		public String getCurPlayUri(){
			return mMc.getCurPlayUri();
		}
		/**
		 * 获取当前播放或者需要播放的媒体的缓存文件的全路径
		 */
		public String getCurPlayCacheFilePath(){
			return mMc.getCurPlayCacheFilePath();
		}
		
		public void sendPlayStateBrocast(){
			mMc.sendBroadCast();
		}
		
		/**
		 * 获取机器播放的介质
		 */
		public Channel getCurMusic(){
			return mMc.getCurMusic();
		}
		
		public void setVolume(float left,float right){
			mMc.setVolume(left, right);
		}
		
		public float[] getVolume(){
			return mMc.getVolume();
		}
		
		public MediaPlayer getMediaPlayer_Vitamio(){
			return mMc.getMediaPlayer_Vitamio();
		}
		
		/**
		 * Runs on the executor after any commands already queued: the player exits first, then the
		 * notification is removed.
		 */
		public void exit(){
			cacheThreadPool.execute(new Runnable() {
				@Override
				public void run() {
					mMc.exit();
					cancelNotification();
				}
			});
		}
		
		public boolean stopAndRelease(){
			cacheThreadPool.execute(new Runnable() {
				@Override
				public void run() {
					mMc.stopAndRelease();
				}
			});
			return true;
		}
		
		/**
		 * Runs on the caller's thread and returns mMc's own result. Because it is not queued, it
		 * can run before commands still waiting on the executor.
		 */
		public boolean stopAndReleaseSync(){
			return mMc.stopAndRelease();
		}
		
		public boolean stopAndRelease(final boolean isResetData){
			cacheThreadPool.execute(new Runnable() {
				@Override
				public void run() {
					mMc.stopAndRelease(isResetData);
				}
			});
			return true;
		}
		
		public void configSentencesCycle(boolean isOpenCycle,int cycleCount,int defaultGatherIndex){
			mMc.configSentencesCycle(isOpenCycle, cycleCount,defaultGatherIndex);
		}
		
		public void setSCchecked(ArrayList<Integer> positionList){
			mMc.setSCchecked(positionList);
		}
		
		/**
		 * 设置段落开始位置
		 * @param paragraphSCstartPos
		 */
		public void setParagraphStartPos(ArrayList<Integer> paragraphSCstartPos){
			mMc.setParagraphStartPos(paragraphSCstartPos);
		}
		
		/**
		 * 设置段落list
		 */
		public void setParagraphLrc(ArrayList<String> paragraphLrcs){
			mMc.setParagraphLrc(paragraphLrcs);
		}
		
		public void sPara(int sentenceIndex){
			mMc.sPara(sentenceIndex);
		}
		
		public int gPara(){
			return mMc.gPara();
		}
		public float getPlaybackSpeed(){
			return mMc.getPlaybackSpeed();
		}
		
		public int duration(){
			return mMc.duration();
		}
		public int position(){
			return mMc.position();
		}
		
		/**
		 * pause, like the other queued commands, waits behind earlier tasks, so a pending prepare
		 * or play finishes before this pause runs.
		 */
		public boolean pause(){
			cacheThreadPool.execute(new Runnable() {
				@Override
				public void run() {
					mMc.pause();
				}
			});
			return true;
		}
		public boolean rePlay(){
			cacheThreadPool.execute(new Runnable() {
				@Override
				public void run() {
					mMc.replay();
				}
			});
			return true;
		}
		public boolean playById(final String id){
			cacheThreadPool.execute(new Runnable() {
				@Override
				public void run() {
					mMc.playById(id);
				}
			});
			return false;
		}
		public boolean preload(final String id,final String path){
			cacheThreadPool.execute(new Runnable() {
				@Override
				public void run() {
					mMc.preload(id, path);
				}
			});
			return false;
		}
		public boolean playBySection(final int start, final int end,final int times){
			cacheThreadPool.execute(new Runnable() {
				@Override
				public void run() {
					mMc.playBySection(start, end, times);
				}
			});
			return true;
		}
		public boolean playBySectionById(final String id,final int start, final int end,final int times){
			cacheThreadPool.execute(new Runnable() {
				@Override
				public void run() {
					mMc.playBySectionById(id, start, end, times);
				}
			});
			return true;
		}
		public boolean seekTo(final int progress){
			cacheThreadPool.execute(new Runnable() {
				@Override
				public void run() {
					mMc.seekTo(progress);
				}
			});
			return true;
		}
		public boolean prev(){
			cacheThreadPool.execute(new Runnable() {
				@Override
				public void run() {
					mMc.prev();
				}
			});
			return true;
		}
		public boolean prev_sentences(){
			cacheThreadPool.execute(new Runnable() {
				@Override
				public void run() {
					mMc.prev_sentences();
				}
			});
			return true;
		}
		
		public boolean next(){
			cacheThreadPool.execute(new Runnable() {
				@Override
				public void run() {
					mMc.next();
				}
			});
			return true;
		}
		public boolean next_sentences(){
			cacheThreadPool.execute(new Runnable() {
				@Override
				public void run() {
					mMc.next_sentences();
				}
			});
			return true;
		}
		public boolean play(final int pos){
			cacheThreadPool.execute(new Runnable() {
				@Override
				public void run() {
					mMc.play(pos);
				}
			});
			return true;
		}
		public void setPlaybackSpeed(final float speed){
			cacheThreadPool.execute(new Runnable() {
				@Override
				public void run() {
					mMc.setPlaybackSpeed(speed);
				}
			});
		}
		public void setPlaybackSpeed(final float speed,final boolean isMemory){
			cacheThreadPool.execute(new Runnable() {
				@Override
				public void run() {
					mMc.setPlaybackSpeed(speed, isMemory);
				}
			});
		}
		public boolean setCurPlayIndexById(final String id){
			cacheThreadPool.execute(new Runnable() {
				@Override
				public void run() {
					mMc.setCurPlayIndexById(id);
				}
			});
			return true;
		}
		public boolean prepare(final int pos){
			cacheThreadPool.execute(new Runnable() {
				@Override
				public void run() {
					mMc.prepare(pos);
				}
			});
			return false;
		}
		public boolean prepareById(final String id){
			cacheThreadPool.execute(new Runnable() {
				@Override
				public void run() {
					mMc.prepareById(id);
				}
			});
			return true;
		}
		public boolean seekToByMsec(final int msec){
			cacheThreadPool.execute(new Runnable() {
				@Override
				public void run() {
					mMc.seekToByMsec(msec);
				}
			});
			return true;
		}
		
		public boolean playByUriIndieAndroid(final String uri){
			cacheThreadPool.execute(new Runnable() {
				@Override
				public void run() {
					mMc.playByUriIndieAndroid(uri);
				}
			});
			return true;
		}
		public boolean playByUri_Vitamio(final String uri){
			cacheThreadPool.execute(new Runnable() {
				@Override
				public void run() {
					mMc.playByUri_Vitamio(uri);
				}
			});
			return true;
		}
		
		/**
		 * These three wrappers run on the caller's thread, not the executor, so they are not
		 * ordered against queued playback commands.
		 */
		public void updateNotification(Bitmap bitmap,String title,String content,Channel channel){
			MediaService.this.updateNotification(bitmap, title, content, channel);
		}
		public void cancelNotification(){
			MediaService.this.cancelNotification();
		}
		
		public void setShakeControl(boolean isShakeControl){
			MediaService.this.setShakeControl(isShakeControl);
		}
		
	}
	
	/**
	 * 播放进度广播监听
	 */
	private class MusicPlayBroadcast extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				// A null action throws here; the catch below logs it and the broadcast is ignored.
				if(intent.getAction().equals("com.quaviza.media.voice.broadcast")){
					Channel channel = null;
					// The channel travels as a Parcelable under "channel" inside a Bundle extra
					// also named "channel". Without the bundle, channel stays null.
					Bundle b = intent.getBundleExtra("channel");
					if(b != null)
						channel = b.getParcelable("channel");
					int state=intent.getIntExtra("PLAY_STATE_NAME",-1);
					
					// A missing is_update_notification extra counts as true, so the notification
					// is updated by default.
					boolean  isBackgroundPlay = intent.getBooleanExtra("is_update_notification",true);
					
					// Example: state 2 with a channel, the flag true and denyNotification false
					// posts a notification titled with the channel title and showing its
					// updatetime. State 2 with a null channel, or with the flag true, cancels the
					// notification instead. State -1 (extra missing) only clears mIsPlaying.
					switch(state){
					case 2:
						mIsPlaying = true;
						if(channel!=null&&isBackgroundPlay&&!channel.denyNotification){
							// The thumbnail bitmap is loaded right here, inside onReceive.
							updateNotification(ImageUtil.loadBitmap(channel.thumb), channel.title, channel.updatetime, channel);
						}else{
							if(isBackgroundPlay){//清除通知
								cancelNotification();
							}
						}
						break;
					case 3:
						if(isBackgroundPlay){//清除通知
							cancelNotification();
						}
						break;
					default:
						mIsPlaying = false;
						break;
					}
				}
			} catch (Exception e) {
				LogUtils.e("MediaService play state broadcast handling failed: " + e);
			}
		}
	}

}
