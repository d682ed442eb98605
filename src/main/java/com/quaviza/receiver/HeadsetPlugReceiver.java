/*
 * Base receiver for headset plug events. A subclass implements onStateChanged and is registered
 * with the filter from getHeadsetIntentFilter. onReceive reads the "state" extra: 1 becomes true
 * and any other value becomes false. Broadcasts without that extra are ignored.
 */
package com.quaviza.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 广播接收器，用于监听耳机插拔状态
 */
public abstract class HeadsetPlugReceiver extends BroadcastReceiver {

    /**
     * This field is static and not final, so reassigning it changes the action that later
     * getHeadsetIntentFilter calls add.
     */
    public static String HEADSET_ACTION = Intent.ACTION_HEADSET_PLUG;

    public IntentFilter getHeadsetIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(HEADSET_ACTION);
        return intentFilter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("state")) {
            onStateChanged(intent.getIntExtra("state", 0) == 1);
        }
    }

    /**
     * 耳机插拔状态改变
     *
     * @param plugged 耳机插入返回true.拔出则返回false;
     */
    public abstract void onStateChanged(boolean plugged);

}
