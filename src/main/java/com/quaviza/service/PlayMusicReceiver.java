/*
 * Counts distinct media plays and drives the listening timer from player broadcasts. Only ids that
 * end in mp4 or m3u8, or that consist only of digits, are handled, and any other id returns before
 * the timer is touched. An id different from lastPlayId increments the listen count once. Play
 * state 2 then starts the timer, and states 3 and 6 stop it. lastPlayId lives on the receiver
 * instance, so repeats are suppressed only while the same instance is kept.
 */
package com.quaviza.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quaviza.time.UseTimeUtils;

import org.apache.commons.lang.StringUtils;

public class PlayMusicReceiver extends BroadcastReceiver {
    public String lastPlayId;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("com.quaviza.media.voice.broadcast")) {
            String extra_id = intent.getStringExtra("id");
            if (!TextUtils.isEmpty(extra_id)) {
                UseTimeUtils mUseTimeUtils = UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER);
                // 同一媒体只计一次数量
                if (extra_id.endsWith("mp4") || extra_id.endsWith("m3u8")) {
                    if (!extra_id.equals(lastPlayId)) {
                        mUseTimeUtils.addCurrentNum();
                        lastPlayId = extra_id;
                    }
                } else if (StringUtils.isNumeric(extra_id)) {
                    if (!extra_id.equals(lastPlayId)) {
                        mUseTimeUtils.addCurrentNum();
                        lastPlayId = extra_id;
                    }
                }else{
                    return;
                }
                // A missing extra defaults to -1, which matches no case and leaves the timer as it
                // was.
                int music_state = intent.getIntExtra("PLAY_STATE_NAME", -1);
                switch (music_state) {
                    case 2:// 开始播放
                        mUseTimeUtils.startTimer();
                        break;
                    case 3:
                    case 6:
                        mUseTimeUtils.stopTimer();
                        break;
                }
            }
        }
    }
}
