package com.media.voice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.quaroria.kmedia.assist.MediaButtonReceiverHelper;

/**
 * Media-button receiver registered by MediaService: hands headset and Bluetooth key events to the
 * player's media-button handling.
 */
public class MBReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) return;
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (MediaButtonReceiverHelper.i().onMediaButtonEvent(event) && isOrderedBroadcast()) {
            abortBroadcast();
        }
    }
}
