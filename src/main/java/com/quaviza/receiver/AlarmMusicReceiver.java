/*
 * Forwards an alarm broadcast to AlarmService. onReceive needs the raw alarm bytes in the
 * "intent.extra.alarm_raw" extra. It takes a CPU wake lock through AlarmAlertWakeLock, then starts
 * AlarmService with those same bytes. Any exception is printed and swallowed, so a failed start
 * never crashes the receiver. The static wakeUpAndUnlock helper is separate and stands alone: it
 * turns off the keyguard and briefly wakes the screen.
 */
package com.quaviza.receiver;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.quaviza.alarmManager.AlarmAlertWakeLock;
import com.quaviza.service.AlarmService;

/**
 * 接收闹钟广播并启动闹钟服务
 */
public class AlarmMusicReceiver extends BroadcastReceiver {
    private static String DEVICE_ = "358239054828365";
    private String devicesId;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            byte[] alarmRaw = intent.getByteArrayExtra("intent.extra.alarm_raw");
            // A broadcast without the raw bytes is dropped before any wake lock is taken or
            // service started.
            if (alarmRaw == null) {
                return;
            }
            // Acquire the lock
            AlarmAlertWakeLock.acquireCpuWakeLock(context);
            // The wake lock is taken before startService so the CPU stays awake until the service
            // runs; this receiver never releases it.
            Intent playingAlarm = new Intent(context, AlarmService.class);
            playingAlarm.putExtra("intent.extra.alarm_raw", alarmRaw);
            context.startService(playingAlarm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void wakeUpAndUnlock(Context context) {
        // on keyguard screen
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
        kl.disableKeyguard();
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP makes acquire() turn the screen on. The lock is released right
        // away, so after that the screen follows its normal timeout.
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
        // 点亮屏幕
        wl.acquire();
        //释放
        wl.release();
    }
}
