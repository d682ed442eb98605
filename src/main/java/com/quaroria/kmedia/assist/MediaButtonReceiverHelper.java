package com.quaroria.kmedia.assist;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

/**
 * Media buttons (headset, Bluetooth) through the system's media-button receiver: registers
 * MediaButtonReceiverHelper.Receiver as the sole receiver and hands each key event to the
 * listener. The receiver needs a manifest entry with the MEDIA_BUTTON action.
 */
public class MediaButtonReceiverHelper {

    public interface OnMediaButtonEventListener {
        /**
         * @return true when the event was handled.
         */
        boolean onMediaButtonEvent(KeyEvent event);
    }

    private static volatile MediaButtonReceiverHelper instance;
    private OnMediaButtonEventListener listener;

    public static MediaButtonReceiverHelper i() {
        if (instance == null) {
            synchronized (MediaButtonReceiverHelper.class) {
                if (instance == null) instance = new MediaButtonReceiverHelper();
            }
        }
        return instance;
    }

    public void setOnMediaButtonEventListener(OnMediaButtonEventListener listener) {
        this.listener = listener;
    }

    /**
     * Makes Receiver the media-button receiver of the device (sole = true) or gives that up.
     */
    @SuppressWarnings("deprecation")
    public void setDefaultMediaButtonReceiverToSole(Context context, boolean sole) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am == null) return;
        ComponentName component = new ComponentName(context.getPackageName(), Receiver.class.getName());
        if (sole) {
            am.registerMediaButtonEventReceiver(component);
        } else {
            am.unregisterMediaButtonEventReceiver(component);
        }
    }

    /**
     * @return whether the listener handled the event.
     */
    public boolean onMediaButtonEvent(KeyEvent event) {
        return listener != null && event != null && listener.onMediaButtonEvent(event);
    }

    /**
     * Receives ACTION_MEDIA_BUTTON and passes the key event on.
     */
    public static class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) return;
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (i().onMediaButtonEvent(event) && isOrderedBroadcast()) abortBroadcast();
        }
    }
}
