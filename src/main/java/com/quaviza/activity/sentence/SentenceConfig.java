/*
 * Keeps one private SharedPreferences file holding the time of the last sync for each sync type
 * and user, and answers whether that time is later than the value DateTools.getTodayZero returns.
 * The single instance is built lazily through a holder class on the first getInstance call. Every
 * key includes the current JVolleyUtils userId, so values written under one user are not read
 * under another.
 */
package com.quaviza.activity.sentence;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaviza.BaseApplication;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.utils.DateTools;

public class SentenceConfig {
    private final SharedPreferences preferences;

    private SentenceConfig() {
        preferences = BaseApplication.getInstance().getSharedPreferences("SentenceSyncConfig", Context.MODE_PRIVATE);
    }

    private static class SingletonHolder {
        private static final SentenceConfig INSTANCE = new SentenceConfig();
    }

    public static SentenceConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }


    private static final String LAST_SYNC_TIME = "last_sync_time";

    /**
     * For type 3 and userId 42 the key is "last_sync_time3_42"; userId is read on each call, so a
     * change of user switches to different keys.
     */
    private String getLastSyncTimeKey(int type) {
        return LAST_SYNC_TIME + type + "_" + JVolleyUtils.getInstance().userId;
    }

    public void putLastSyncTime(int type) {
        SharedPreferences.Editor editor = preferences.edit();
        // Stores the current wall-clock time in milliseconds; apply writes to disk asynchronously.
        editor.putLong(getLastSyncTimeKey(type), System.currentTimeMillis());
        editor.apply();
    }

    public boolean todayIsSync(int type) {
        // A missing key reads as 0, so a type never synced reports false; the comparison is
        // strict, so a stored time equal to the reference value is also false.
        long lastSyncTime = preferences.getLong(getLastSyncTimeKey(type), 0);
        long todayZero = DateTools.getTodayZero();
        return todayZero < lastSyncTime;
    }

    public long getLastSyncTime(int type) {
        return preferences.getLong(getLastSyncTimeKey(type), 0);
    }
}
