/*
 * Process-wide singleton broadcast receiver that turns the system volume-changed broadcast into up
 * or down calls on one listener. register and unregister keep a flag, so repeated calls are
 * ignored. The registering context is held in a weak reference for unregistering. onReceive
 * compares the new and previous stream values and acts only while the application's
 * isVolumeCtrlSentences flag is set.
 */
package com.quaviza.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.quaroria.kmedia.utils.L;
import com.quaviza.BaseApplication;

import java.lang.ref.WeakReference;

/**
 * 监听音量调节广播并回调
 */
public class VolumeChangeReceiver extends BroadcastReceiver {
    public static final String EXTRA_PREV_VOLUME_STREAM_VALUE = "android.media.EXTRA_PREV_VOLUME_STREAM_VALUE";
    public static final String EXTRA_VOLUME_STREAM_VALUE = "android.media.EXTRA_VOLUME_STREAM_VALUE";
    public static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    private boolean registered = false;
    private OnListener onListener;
    /**
     * -1 means no recorded volume; it is reset on every register and unregister and is otherwise
     * changed only through setVolumeHistory.
     */
    private int volumeHistory = -1;
    private WeakReference<Context> weakReference;

    private VolumeChangeReceiver() {
    }

    public int volumePrevHistory() {
        return this.volumeHistory;
    }

    public void setVolumeHistory(int volumeOrigin) {
        this.volumeHistory = volumeOrigin;
    }

    public void initVolumeHistory() {
        this.volumeHistory = -1;
    }

    public void register(Context context) {
        if (registered) return;
        // A weak reference keeps the context collectable; unregister reads it back from here.
        weakReference = new WeakReference<>(context);
        context.registerReceiver(this,
                new IntentFilter(VolumeChangeReceiver.VOLUME_CHANGED_ACTION));
        initVolumeHistory();
        registered = true;
    }

    public void unregister() {
        if (!registered) return;
        initVolumeHistory();
        weakReference.get().unregisterReceiver(this);
        registered = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (!BaseApplication.getInstance().isVolumeCtrlSentences
                    || intent == null)
                return;
            // Missing extras read as 0. A rise counts as up, and anything else, an equal value
            // included, counts as down: 5 after 4 calls onVolumeUp, while 4 after 4 calls
            // onVolumeDown.
            if (intent.getIntExtra(VolumeChangeReceiver.EXTRA_VOLUME_STREAM_VALUE, 0)
                    > intent.getIntExtra(VolumeChangeReceiver.EXTRA_PREV_VOLUME_STREAM_VALUE, 0)) {
                L.d("up");
                if (onListener == null) return;
                onListener.onVolumeUp();
            } else {
                L.d("down");
                if (onListener == null) return;
                onListener.onVolumeDown();
            }
        } catch (Exception e) {
            // Exceptions are printed and not rethrown, so the broadcast is simply dropped.
            e.printStackTrace();
        }
    }

    /**
     * Only one listener is kept; a later call replaces the previous one.
     */
    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    public interface OnListener {
        void onVolumeUp();

        void onVolumeDown();
    }

    /**
     * The holder class creates the instance lazily and once, when i() first touches it.
     */
    private static class SingletonHolder {
        private static final VolumeChangeReceiver INSTANCE = new VolumeChangeReceiver();
    }

    public static VolumeChangeReceiver i() {
        return VolumeChangeReceiver.SingletonHolder.INSTANCE;
    }

}
