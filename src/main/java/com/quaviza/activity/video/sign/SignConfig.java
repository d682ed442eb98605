/*
 * Stores, per user, the last sign-in time, the last tip time and the total sign-in days in a
 * private SharedPreferences file. A single lazily created instance is held by the nested holder
 * class. Each key gets the current userId from JVolleyUtils appended at call time, so after a user
 * switch the same calls read and write other entries. The "today" checks compare a stored time
 * with DateTools.getTodayZero().
 */
package com.quaviza.activity.video.sign;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaviza.BaseApplication;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.utils.DateTools;

public class SignConfig {
    private SignConfig() {
    }

    public static SignConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Opened from the application instance when the singleton is built, so it does not depend on
     * any activity.
     */
    private final SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences("VideoSignConfig", Context.MODE_PRIVATE);
    private static final String LAST_SIGN_TIME = "last_sign_time";
    private static final String LAST_TIP_SYNC_TIME = "last_tip_sync_time";
    private static final String TOTAL_SIGN_DAY = "total_sign_day";

    private String getSignKey() {
        return LAST_SIGN_TIME + JVolleyUtils.getInstance().userId;
    }

    private String getSignTipKey() {
        return LAST_TIP_SYNC_TIME + JVolleyUtils.getInstance().userId;
    }

    private String getTotalSignKey() {
        return TOTAL_SIGN_DAY + JVolleyUtils.getInstance().userId;
    }

    public void putLastSignTime(long time) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(getSignKey(), time);
        // apply() writes to disk asynchronously, while the in-memory value is visible at once.
        editor.apply();
    }

    public void putLastTipSignTime() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(getSignTipKey(), JVolleyUtils.getInstance().currentTimeMillis());
        editor.apply();
    }


    public boolean todayIsTipSign() {
        long lastTipTime = preferences.getLong(getSignTipKey(), 0);
        // Defaults to 0 when nothing was stored, which gives false; a time equal to today's zero
        // also gives false.
        return DateTools.getTodayZero() < lastTipTime;
    }

    public boolean todayIsSign() {
        long lastSignTime = preferences.getLong(getSignKey(), 0);
        return DateTools.getTodayZero() < lastSignTime;
    }

    public void putTotalSign(int total) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(getTotalSignKey(), total);
        editor.apply();
    }

    public int getTotalSign() {
        return preferences.getInt(getTotalSignKey(), 0);
    }

    private static class SingletonHolder {
        private static final SignConfig INSTANCE = new SignConfig();
    }
}
