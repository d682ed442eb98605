/*
 * Base receiver for voice playback progress. It accepts only the action that getDefaultFilter
 * matches, then routes each broadcast by its isBU flag. Buffering updates go to
 * onBufferProgressChanged, and position updates go to onProgressChanged. Both callbacks do nothing
 * by default, so subclasses override the ones they need.
 */
package com.quaviza.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

public class SimplePlayProgressReceiver extends BroadcastReceiver {
    public static IntentFilter getDefaultFilter() {
        return new IntentFilter("com.quaviza.media.voice.progress.broadcast");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.equals("com.quaviza.media.voice.progress.broadcast", action)) {
            String mId = intent.getStringExtra("id");
            boolean isBU = intent.getBooleanExtra("isBU", false);
            // A missing isBU counts as false and takes the position path. Missing int extras
            // arrive as 0, so a broadcast with only an id reports position 0 and duration 0.
            if (isBU) {
                onBufferProgressChanged(mId, intent.getIntExtra("bufferingUpdate_percent", 0));
            } else {
                onProgressChanged(mId, intent.getIntExtra("position", 0), intent.getIntExtra("duration", 0));
            }
        }
    }

    public void onProgressChanged(String mId, int curPos, int mDuration) {

    }

    public void onBufferProgressChanged(String mId, int bufferPos) {

    }
}
