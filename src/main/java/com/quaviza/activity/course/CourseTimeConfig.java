/*
 * Stores a long time value per item id, current user id and listen type in a private preferences
 * file, with one lazily created instance. Reads give 0 when nothing was saved, and writes and
 * removals are applied asynchronously.
 */
package com.quaviza.activity.course;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaviza.BaseApplication;
import com.quaviza.http.JVolleyUtils;

import java.util.Locale;

public class CourseTimeConfig {
    private final SharedPreferences preferences;
    private static final String KEY_TIME = "time";

    private CourseTimeConfig() {
        preferences = BaseApplication.getInstance().
                getSharedPreferences("CourseTimeConfig", Context.MODE_PRIVATE);
    }

    public static CourseTimeConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The key joins prefix, id, user id and listen type with underscores, for example
     * time_42_<userId>_2, so each user gets separate entries.
     */
    private static String getKey(String pre, String id, int listenType) {
        return String.format(Locale.getDefault(), "%s_%s_%s_%d", pre, id, JVolleyUtils.getInstance().userId, listenType);
    }

    public long getTime(String id, int listenType) {
        String key = getKey(KEY_TIME, id, listenType);
        return preferences.getLong(key, 0L);
    }

    public void putTime(String id, int listenType, long time) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong(getKey(KEY_TIME, id, listenType), time);
        edit.apply();
    }

    public void clearTime(String id, int listenType) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove(getKey(KEY_TIME, id, listenType));
        edit.apply();
    }

    /**
     * The holder class is initialized only on the first getInstance call, and class initialization
     * makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final CourseTimeConfig INSTANCE = new CourseTimeConfig();
    }
}
