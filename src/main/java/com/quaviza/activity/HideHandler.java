/*
 * Hides the player activity's volume and brightness overlay for any message it receives, whatever
 * the message holds.
 */
package com.quaviza.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class HideHandler extends Handler {
    final VideoPlayerActivity activity;

    HideHandler(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.volumeBrightnessLayout.setVisibility(View.GONE);
    }
}
