/*
 * Drives a JVideoView and sends its progress to a group of interaction layers. setMediaPlayer must
 * run before any playback call, because it stores the view and registers this object for start and
 * seek-complete callbacks. playVideo loads and starts a source, and playBySection and
 * playBySectionByUri set a start, end and repeat count. Each mHandler tick pushes progress and
 * time to the layers and checks whether the section end has been reached.
 */
package com.media.video.jplayer;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.quaroria.kmedia.IMediaPlayer;
import com.media.video.jplayer.plugin.InteraGroup;
import com.media.video.jplayer.plugin.InteraLayer;
import com.media.video.jplayer.util.StringUtils;
import com.media.video.jplayer.view.JVideoView;

public class JVPEController implements IJMediaController, JVideoView.OnStartListener,
		IMediaPlayer.OnSeekCompleteListener {

	/**
	 * Full scale of the progress sent to layers; updatePlayPT maps position over duration onto
	 * 0..1000.
	 */
	public static final int PROGRESS_MAX = 1000;

	public static final int AUTO_HIDE_DEFAULT_TIMEOUT = 3000;

	private JVideoView jvv;

	private final boolean mShowing = true;

	private String mCurPlayUri;

	private long mDuration;

	private final InteraGroup mPGManage;

	public final int MSG_UPDATE_PLAY_P_T = 1;

	/**
	 * Each tick reschedules itself to land on the next whole second of playback: at position 2350
	 * the delay is 1000 - 350 = 650. The loop runs only after a first MSG_UPDATE_PLAY_P_T is sent,
	 * and onDestroy removes pending ticks.
	 */
	public Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == MSG_UPDATE_PLAY_P_T) {
				long pos = updatePlayPT();
				mHandler.sendEmptyMessageDelayed(MSG_UPDATE_PLAY_P_T, (1000 - (pos % 1000)));
			}
			return false;
		}
	});

	/**
	 * -1 means not set. An end of -3 skips the position check, and times 0 loops. timesCount
	 * counts the pass now playing, starting at 1.
	 */
	private int playBySectionStartTime = -1;
	private int playBySectionEndTime = -1;
	private int playBySectionTimes = -1;
	private int timesCount = 1;
	private boolean autoPlayByOnResume = false;
	/**
	 * Non-empty while a section from playBySectionByUri waits for the new source to be playable;
	 * onStart consumes it.
	 */
	private String playBySectionId;

	public JVPEController(InteraLayer iPluginGroup) {
		mPGManage = new InteraGroup();
		mPGManage.addInteraLayer(iPluginGroup);
	}

	@Override
	public void setMediaPlayer(JVideoView jVideoView) {
		jvv = jVideoView;
		jvv.setOnStartListener(this);
		jvv.setOnSeekCompleteListener(this);
	}

	public JVideoView gMedia() {
		return jvv;
	}

	@Override
	public InteraGroup gPGManage() {
		return mPGManage;
	}

	@Override
	public void show(int timeout) {
	}

	@Override
	public void hide() {
	}

	@Override
	public boolean isShowing() {
		return true;
	}

	private long updatePlayPT() {
		long position = jvv.getCurrentPosition();
		long duration = jvv.getDuration();
		long pos;
		if (duration > 0) {
			// Multiplying before dividing keeps integer precision: 30000 of 120000 gives 250. A
			// zero or unknown duration yields -1 instead of dividing by zero.
			pos = PROGRESS_MAX * position / duration;
		} else {
			pos = -1;
		}
		int percent = jvv.getBufferPercentage();

		// Buffer percent 0..100 times 10 shares the same 0..1000 scale.
		mPGManage.updatePlayProgress((int) pos, percent * 10);
		mDuration = duration;
		mPGManage.updatePlayTime(StringUtils.generateTime(position), StringUtils.generateTime(mDuration));
		// Section ends are checked only on ticks, so playback can run up to one tick past endTime.
		playBySectionEndDispose(0);

		return position;
	}

	@Override
	public void show() {
	}

	public void playVideo(final String uri) {
		// For the same source, a prepared but stopped view just resumes. If it is playing or not
		// yet prepared, the source is reloaded.
		if (uri.equals(mCurPlayUri)) {
			if (jvv.isInPlaybackState() && !jvv.isPlaying()) {
				jvv.start();
				return;
			}
		} else {
			mCurPlayUri = uri;
		}
		if (jvv != null) {
			jvv.pause();
		}
		hide();
		// Any string not starting with http: or / leaves the view paused with nothing new loaded.
		if (uri.startsWith("http:")) {
			jvv.setVideoURI(Uri.parse(uri));
			jvv.start();
		} else if (uri.startsWith("/")) {
			jvv.setVideoPath(uri);
			jvv.start();
		}
	}

	/**
	 * 播放当前视频文件对应视频的设定片段
	 * 
	 * @param startTime
	 *            video默认播放起始位置(-1为不指定,-2为保持当前设定)
	 * @param endTime
	 *            -1为不指定,-2为保持当前设定,-3为一直等待
	 * @param times
	 *            -1为不指定,0为循环播放,n为指定次数
	 * @return true为设定成功
	 */
	public boolean playBySection(int startTime, int endTime, int times) {

		// After applying -2, a stored -1 or -2 on either bound, or times -1, means no section is
		// set. In that case nothing seeks, but times has already been stored.
		if (startTime != -2) {
			playBySectionStartTime = startTime;
		}
		if (endTime != -2) {
			playBySectionEndTime = endTime;
		}
		playBySectionTimes = times;
		if (playBySectionStartTime == -1 || playBySectionEndTime == -1 || playBySectionStartTime == -2
				|| playBySectionEndTime == -2 || times == -1) {
			return false;
		}
		// Playback resumes in onSeekComplete, not here.
		jvv.seekTo(playBySectionStartTime);

		return true;
	}

	/**
	 * 设定播放指定的视频,并在指设定的时间段播放
	 * 
	 * @param vId
	 *            指要播放的视频地址
	 * @param startTime
	 *            video默认播放起始位置(-1为不指定,-2为保持当前设定)
	 * @param endTime
	 *            -1为不指定,-2为保持当前设定,-3为一直等待
	 * @param times
	 *            -1为不指定,0为循环播放,n为指定次数
	 * @return true为设定成功
	 */
	public boolean playBySectionByUri(String vId, int startTime, int endTime, int times) {
		if (startTime != -2) {
			playBySectionStartTime = startTime;
		}
		if (endTime != -2) {
			playBySectionEndTime = endTime;
		}
		playBySectionTimes = times;
		if (playBySectionStartTime == -1 || playBySectionEndTime == -1 || playBySectionStartTime == -2
				|| playBySectionEndTime == -2 || times == -1) {
			return false;
		}

		// The seek is deferred: onStart re-runs playBySection with these stored values once the
		// source is playable.
		playBySectionId = vId;
		playVideo(vId);

		return true;
	}

	/**
	 * Type 0 compares against the current position; type 1 treats the end as reached. With times
	 * 3, the first two ends seek back, play and raise the counter to 3. The third end pauses,
	 * resets the counter and sets the end to -1, so later ticks return false.
	 */
	private boolean playBySectionEndDispose(int type) {
		// play by section end judge
		if (playBySectionEndTime == -1) {
			return false;
		}
		if (playBySectionEndTime != -3) {
			if (type == 1 || jvv.getCurrentPosition() >= playBySectionEndTime) {
				if (playBySectionTimes == 0) {
					jvv.seekTo(playBySectionStartTime);
				} else {
					if (timesCount >= playBySectionTimes) {
						doPlayOrPause(2);
						timesCount = 1;
						playBySectionEndTime = -1;
					} else {
						jvv.seekTo(playBySectionStartTime);
						doPlayOrPause(1);
						timesCount++;
					}
				}
			}
		}
		// With -3 the position is never compared; only a type 1 call pauses.
		if (playBySectionEndTime == -3 && type == 1) {
			doPlayOrPause(2);
		}
		return true;
	}

	public void rePlay() {
		if (jvv.isInPlaybackState()) {
			jvv.seekTo(0);
			jvv.start();
		}
	}

	/**
	 * 暂停与恢复播放的同一监听处理
	 * 
	 * @param order
	 *            0为切换状况 1为恢复播放 2为暂停播放
	 * */
	public void doPlayOrPause(int order) {
		if (order == 0) {
			if (jvv.isPlaying()) {
				jvv.pause();
			} else {
				jvv.start();
			}
		} else if (order == 1) {
			jvv.start();
		} else if (order == 2) {
			jvv.pause();
		}
	}

	public void onResume() {
		// play state 4: paused
		if (autoPlayByOnResume && jvv.getPlayState() == 4) {
			doPlayOrPause(1);
		}
	}

	public void onPause() {
		// Remembers whether playback was running, so onResume restarts only what this pause
		// stopped.
		autoPlayByOnResume = jvv != null && jvv.isPlaying();
		if (autoPlayByOnResume) {
			doPlayOrPause(2);
		}
	}

	public void onDestroy() {
		jvv.stopPlayback();
		jvv.release(true);
		jvv.stopBackgroundPlay();
		// Queued ticks are dropped so none queries the released view.
		mHandler.removeMessages(MSG_UPDATE_PLAY_P_T);
	}

	@Override
	public void onSeekComplete(IMediaPlayer mp) {
		// Every finished seek restarts playback, which is what resumes section loops and
		// playBySection after their seekTo.
		jvv.start();
	}

	@Override
	public boolean onStart() {
		if (!TextUtils.isEmpty(playBySectionId)) {
			if (jvv.isInPlaybackState()) {
				// Cleared before playBySection so that the start after its seek does not apply the
				// section again.
				playBySectionId = "";
				playBySection(playBySectionStartTime, playBySectionEndTime, playBySectionTimes);
				return true;
			}
		}
		return false;
	}

	@Override
	public void hideSplash() {
	}

}
