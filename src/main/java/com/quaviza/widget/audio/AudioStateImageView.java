/*
 * Animates a play icon while the app's shared player is playing and holds it still otherwise. It
 * follows playback through state broadcasts, using a receiver registered in onResume and removed
 * in onPause. setVisibility calls those two when the view becomes VISIBLE or GONE. A click reopens
 * what was last played, and a long click returns to the main screen's radio menu.
 */
package com.quaviza.widget.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.quaviza.BaseApplication;
import com.quaviza.MainActivity;
import com.quaviza.activity.course.periodical.PeriodicalHomeActivity;
import com.quaviza.constant.BigJsonConfig;
import com.quaviza.entity.Channel;
import com.quaviza.manager.ArticleManager;
import com.quaviza.media.LocalPlayerBinding;
import com.quaviza.utils.ToastUtils;
import com.quaviza.waikan.WaikanDetailAct;
import com.velviria.R;
import com.news.utils.JsonFactory;

public class AudioStateImageView extends AppCompatImageView implements
		View.OnClickListener, View.OnLongClickListener {

	/**
	 * When false, onResume syncs the icon but registers no receiver.
	 */
	public boolean isRegistBroadcast;
	public boolean enableClick = true;
	private Animatable drawable;
	private MusicPlayBroadcast musicplaybroadcast;
	private LocalPlayerBinding mediaPlayer;
	private IntentFilter filter;

	public AudioStateImageView(Context context) {
		super(context);
		init();
	}

	public AudioStateImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AudioStateImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Runs from every constructor. The drawable is stopped so the icon starts idle, and
	 * mediaPlayer stays null if the application instance is absent.
	 */
	private void init() {
		isRegistBroadcast = true;
		setImageDrawable(AnimatedVectorDrawableCompat.create(getContext(), R.drawable.animation_svg_play));
		drawable = (Animatable) getDrawable();
		drawable.stop();

		setOnClickListener(this);
		setOnLongClickListener(this);

		if (BaseApplication.getInstance() == null)
			return;
		mediaPlayer = BaseApplication.getInstance().player;
	}

	public void stop() {
		drawable.stop();
	}

	public void start() {
		drawable.start();
	}

	/**
	 * Any exception, such as a null mediaPlayer, is caught and printed, and that also skips
	 * registration. The saved receiver and filter are reused only when both exist.
	 */
	public void onResume() {
		try {
			if (drawable != null) {
				if (mediaPlayer.isPlaying()) {
					drawable.start();
				} else {
					drawable.stop();
				}
			}
			if (isRegistBroadcast) {
				if (musicplaybroadcast != null && filter != null) {
					getContext().registerReceiver(musicplaybroadcast, filter);
				} else {
					musicplaybroadcast = new MusicPlayBroadcast();
					filter = new IntentFilter("com.quaviza.media.voice.broadcast");
					getContext().registerReceiver(musicplaybroadcast, filter);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Nulling the receiver after unregistering makes a repeat onPause do nothing and makes the
	 * next onResume build a new receiver and filter.
	 */
	public void onPause() {
		try {
			if (drawable != null) {
				drawable.stop();
			}
			if (musicplaybroadcast != null) {
				getContext().unregisterReceiver(musicplaybroadcast);
				musicplaybroadcast = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * INVISIBLE is ignored, leaving the receiver and animation as they were.
	 */
	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		if (visibility == View.GONE) {
			onPause();
		} else if (visibility == View.VISIBLE) {
			onResume();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	public void onClick(View v) {
		if (!enableClick)
			return;
		String last = BigJsonConfig.getInstance().getString("LAST_PLAY_CHANNEL");
		Channel channels = JsonFactory.fromJson(last, Channel.class);
		// The saved channel wins; the player's current item is used only when nothing saved
		// parses.
		channels  = channels == null ? mediaPlayer.getCurMusic():channels;

		if (channels == null) {
			ToastUtils.showTips(R.drawable.player_dictation, "当前没有文章播放呦\n若想快速回到文章推荐\n那就长按我吧...");
			drawable.stop();
			return;
		}

		// skip_type 2 or 3 opens the periodical home and 1 opens the Waikan detail, with mode 1
		// when periodicalType is 4. Any other value refreshes the playing list ordered by
		// inputtime ascending.
		if (channels.skip_type == 3 || channels.skip_type == 2) {
			PeriodicalHomeActivity.launch(ToastUtils.context, channels, channels.dir_type, channels.skip_type, 0, -1);
		} else if (channels.skip_type == 1) {// 微刊
			WaikanDetailAct.launch(ToastUtils.context, channels, channels.periodicalType == 4 ? 1 : 0);
		} else {
			ArticleManager.getAndUpdatePlayingList(channels, "inputtime asc");
		}
	}

	@Override
	public boolean onLongClick(View v) {
		MainActivity.goBack(getContext(), R.id.radio_menu);
		return true;
	}

	private class MusicPlayBroadcast extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// State 2 starts the animation and 3 stops it; other values, including the -1 default
			// for a missing extra, change nothing.
			if (intent.getAction().equals("com.quaviza.media.voice.broadcast")) {
				int state = intent.getIntExtra("PLAY_STATE_NAME", -1);
				if (state == 2) {
					drawable.start();
				} else if (state == 3) {
					drawable.stop();
				}
			}
		}

	}

}
