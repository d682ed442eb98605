/*
 * Base receiver for voice playback state changes on the action that getDefaultFilter matches. For
 * each matching broadcast it asks the application's player for the current URI, reads the state
 * code, logs it, and calls two overridable hooks in order: first with the URI, then with the
 * broadcast's "id" extra. Both hooks are empty by default.
 */
package com.quaviza.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.quaviza.BaseApplication;
import com.lidroid.xutils.util.LogUtils;

public class SimplePlayStateReceiver extends BroadcastReceiver {
    public static IntentFilter getDefaultFilter() {
        return new IntentFilter("com.quaviza.media.voice.broadcast");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.equals(action, "com.quaviza.media.voice.broadcast")) {
            String mUrl = null;
            // Any exception while reading the player leaves mUrl null, and both hooks still run.
            try {
                mUrl = BaseApplication.getInstance().player.getCurPlayUri();
            } catch (Exception e) {
            }
            // -1 means the broadcast carried no state extra.
            int state = intent.getIntExtra("PLAY_STATE_NAME", -1);
            LogUtils.d("------->play state:" + state);
            onPlayStateChange(state, mUrl, context, intent);
            onPlayIdStateChange(state, intent.getStringExtra("id"), context, intent);
        }
    }

    public void onPlayStateChange(int state, String mUrl, Context context, Intent intent) {

    }

    public void onPlayIdStateChange(int state, String mID, Context context, Intent intent) {

    }
}
