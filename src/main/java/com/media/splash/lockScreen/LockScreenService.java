/*
 * Listens, for as long as the service lives, for the screen turning off. It then launches the
 * lock-screen activity if the setting is on and the app's player is playing an item. The receiver
 * is registered in onCreate and unregistered in onDestroy.
 */
package com.media.splash.lockScreen;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.quaviza.BaseApplication;
import com.quaviza.media.LocalPlayerBinding;
import com.quaviza.utils.SPUtil;

/**
 * Watches the screen going off and then opens the lock-screen player (LockScreenActivity), when
 * the lock-screen setting ("is_lock_screen") is on and an item is playing.
 */
public class LockScreenService extends Service {
    private BroadcastReceiver screenOffReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        screenOffReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) onScreenOff();
            }
        };
        // Screen-off broadcasts reach only receivers registered at run time, so the receiver is
        // registered here rather than in the manifest.
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    private void onScreenOff() {
        if (!SPUtil.get("is_lock_screen", false)) return;
        LocalPlayerBinding player = BaseApplication.getInstance().player;
        // LockScreenActivity needs a current item and is only useful while it plays.
        if (player == null || player.getCurMusic() == null || !player.isPlaying()) return;
        Intent intent = new Intent(this, LockScreenActivity.class);
        // NEW_TASK is required to start an activity from a service context. EXCLUDE_FROM_RECENTS
        // keeps the lock screen out of the recent-apps list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        try {
            // A failed launch is only logged, so the service keeps running.
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Sticky, so the system recreates the service after killing it and the screen watching
        // resumes.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (screenOffReceiver != null) unregisterReceiver(screenOffReceiver);
        super.onDestroy();
    }
}
