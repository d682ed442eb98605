/*
 * Keeps a lyric view in step with the shared player: it fetches the subtitle lines of the current
 * item, highlights the line for the play position on each progress callback, and lets a drag
 * gesture pick a line to seek to. The receiver and player listener set up in the constructor stay
 * live until exit() removes them, so exit() must be called when the screen goes away.
 */
package com.media.splash.lrc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.quaroria.kmedia.PlayerListener;
import com.quaviza.BaseApplication;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.Channel;
import com.quaviza.entity.Content;
import com.quaviza.manager.ArticleManager;
import com.quaviza.media.LocalPlayerBinding;

import java.util.ArrayList;

public class LyricManager {

	private LocalPlayerBinding mp = BaseApplication.getInstance().player;
	private final LyricView lyricView;
	private final Context context;
	private MusicPlayBroadcast musicplaybroadcast;
	/**
	 * The text and time lists are parallel and are handed to the view by reference, so clearing
	 * them here also changes what the view holds.
	 */
	public ArrayList<String> text = new ArrayList<String>();
	public ArrayList<Integer> time = new ArrayList<Integer>();
	private Channel curMusic;
	private float ldriftx, ldrifty;
	private final LocalPlayerListener localPlayerListener;

	public LyricManager(Context context, LyricView lyricView) {
		this.context = context;
		this.lyricView = lyricView;
		curMusic = mp.getCurMusic();
		if (curMusic != null)
			ArticleManager.initArticleDetails(context, curMusic.news_id,
					handler, ArticleDetailsT34.class);
		registerReceiver();

		localPlayerListener = new LocalPlayerListener() {

			@Override
			public boolean onPlayProgress(long progress, long current) {
				// The position is read from the player rather than taken from the callback
				// arguments.
				int pos = mp.position();
				lyricView.updateindex(pos);
				lyricView.invalidate();
				return super.onPlayProgress(progress, current);
			}
		};
		mp.addListener(localPlayerListener);
	}

	public void interruptThread() {
		lyricView.updateindex(0);
		lyricView.invalidate();
	}

	public void registerReceiver() {
		musicplaybroadcast = new MusicPlayBroadcast();
		IntentFilter intentfilter = new IntentFilter(
				"com.quaviza.media.voice.broadcast");
		context.registerReceiver(musicplaybroadcast, intentfilter);
	}

	public void exit() {
		context.unregisterReceiver(musicplaybroadcast);
		mp.removeListener(localPlayerListener);
	}

	private final Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case ArticleManager.SUCCESS:
				ArticleDetailsT34 article34details = (ArticleDetailsT34) msg.obj;
				text.clear();
				time.clear();
				// Each content gives one entry, its en and cn text on two lines, plus its start
				// time in milliseconds.
				for (Content data : article34details.contents) {
					text.add(data.en + "\n" + data.cn);
					time.add(data.millisecond);
				}
				lyricView.text = text;
				// shift the times so each entry ends where the next line starts
				time.remove(0);
				// Example: start times 0, 3000, 7000 with a 10000 ms duration become 3000, 7000,
				// 10000, so time[i] is where line i ends.
				time.add(time.size(), mp.duration());
				lyricView.time = time;
				lyricView.index = 0;
				break;
			case ArticleManager.ERROR:
				text.clear();
				time.clear();
				// On failure the view shows one placeholder line starting at time zero.
				time.add(0);
				text.add("暂无提供字幕");
				lyricView.text = text;
				lyricView.time = time;
				lyricView.updateindex(0);
				break;
			}
			return true;
		}
	});

	private class MusicPlayBroadcast extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (!intent.getAction().equals("com.quaviza.media.voice.broadcast"))
				return;
			Channel channel = new Channel();
			int play_state = intent.getIntExtra("PLAY_STATE_NAME", -1);
			intent.getIntExtra("PLAY_MUSIC_INDEX", -1);
			Bundle localBundle = intent.getBundleExtra("channel");
			if (null != localBundle)
				channel = (Channel) localBundle.getParcelable("channel");
			switch (play_state) {
			// Only play state 2 reloads the lyrics, for the channel sent along.
			case 2:
				curMusic = channel;
				if (curMusic != null)
					ArticleManager.initArticleDetails(context,
							curMusic.news_id, handler, ArticleDetailsT34.class);
				break;
			}
		}
	}

	// 控制seekbar:Strat
	public void slidestart() {
		lyricView.showprogress = true;
	}

	public boolean updatelab(float driftx, float drifty, boolean doing) {
		// While the gesture runs, drift totals add up and false is returned; on release true means
		// mostly vertical and the totals are kept, otherwise they are zeroed.
		if (doing == true) {
			ldriftx = ldriftx + driftx;
			ldrifty = ldrifty + drifty;
			return false;
		} else {
			if (Math.abs(ldriftx) < Math.abs(ldrifty)) {
				return true;
			} else {
				ldriftx = 0;
				ldrifty = 0;
				return false;
			}
		}
	}	

	public void updateprogress(float driftx, float drifty) {
		lyricView.driftx = lyricView.driftx + driftx;
		lyricView.drifty = lyricView.drifty + drifty;
		lyricView.invalidate();
	}

	public void updateplayer() {
		lyricView.showprogress = false;
		lyricView.index = lyricView.index + lyricView.temp;
		lyricView.driftx = 0;
		lyricView.drifty = 0;
		// Seeks to time[index-1], the end of the previous line and so the start of line index; if
		// repair() is false it goes back to the start.
		if (lyricView.repair())
			mp.seekTo(lyricView.time.get(lyricView.index - 1));
		else
			mp.seekToByPercent(0);
	}

	static class LocalPlayerListener extends PlayerListener{
	}	
}
