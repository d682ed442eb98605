package com.quaviza.alarmManager;

import android.content.Context;
import android.os.PowerManager;

/**
 * Keeps the CPU awake from the alarm broadcast until the alarm service has started.
 */
public class AlarmAlertWakeLock {
    private static final long TIMEOUT_MS = 60 * 1000;
    private static PowerManager.WakeLock sCpuWakeLock;

    public static synchronized void acquireCpuWakeLock(Context context) {
        if (sCpuWakeLock != null) return;
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm == null) return;
        sCpuWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
                | PowerManager.ON_AFTER_RELEASE, "quaviza:AlarmAlertWakeLock");
        // Released by releaseCpuLock, or after a minute at the latest.
        sCpuWakeLock.acquire(TIMEOUT_MS);
    }

    public static synchronized void releaseCpuLock() {
        if (sCpuWakeLock != null) {
            if (sCpuWakeLock.isHeld()) sCpuWakeLock.release();
            sCpuWakeLock = null;
        }
    }
}
