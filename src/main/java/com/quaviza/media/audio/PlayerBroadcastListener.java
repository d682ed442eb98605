/*
 * Turns player callbacks into app broadcasts. Buffering progress goes out on a fixed action tagged
 * with the current track id. Info codes 701, 702 and 902 become intents from
 * LocalPlayer.getBroadCast, sent only when the base onIntent accepts them.
 */
package com.quaviza.media.audio;

import android.content.Context;
import android.content.Intent;

import com.quaroria.kmedia.PlayerListener;
import com.quaviza.media.LocalPlayer;
import com.quaviza.utils.LogUtil;

public class PlayerBroadcastListener extends PlayerListener {
	private Context context;
    private LocalPlayer localPlayer;

    public PlayerBroadcastListener(Context c, LocalPlayer m) {
		this.context = c;
		this.localPlayer = m;
	}

	@Override
	public void onBufferingUpdate(int percent) {
		// The track id is sent as a string.
		Intent intent =new Intent("com.quaviza.media.voice.progress.broadcast");
		intent.putExtra("id", ""+ localPlayer.getCurMusicId());
		intent.putExtra("isBU", true);
		intent.putExtra("bufferingUpdate_percent", percent);
		context.sendBroadcast(intent);
	}

	@Override
	public boolean onInfo(int what, int extra) {
		LogUtil.e("onInfo", "-w-->" + what + ":e:" + extra);
		// Code 902 sends the -2 broadcast and then also the 702 one.
		switch (what) {
		case 701:
			LogUtil.e("MEDIA_INFO_BUFFERING_START::" + extra);
			onIntent(localPlayer.getBroadCast(701));
			break;
		case 902:
			onIntent(localPlayer.getBroadCast(-2));
			// 继续按缓冲结束处理
		case 702:
			LogUtil.e("MEDIA_INFO_BUFFERING_END::" + extra + "mPlayState--->" + localPlayer.getPlayState());
			onIntent(localPlayer.getBroadCast(702));
			break;
		}
		return false;
	}

	@Override
	public boolean onIntent(Intent i) {
		// Returns true only when the base accepts the intent and a context exists to send it.
		if(super.onIntent(i)){
			if(context!=null) {
				context.sendBroadcast(i);
				return true;
			}
		}
		return false;
	}
	@Override
	public void onRemoved() {
		super.onRemoved();
		// Re-adds itself once removed, so it keeps receiving callbacks.
		localPlayer.addListener(this);
	}
}
