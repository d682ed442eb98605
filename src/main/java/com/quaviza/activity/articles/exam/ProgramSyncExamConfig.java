/*
 * Stores exam progress in a private SharedPreferences file: a position, a time and a recount for
 * each user, category and article. Every key combines a prefix, the current user id and both ids.
 * As a result, each user's values for each article sit under their own keys, and all access goes
 * through the single shared instance.
 */
package com.quaviza.activity.articles.exam;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaviza.BaseApplication;
import com.quaviza.http.JVolleyUtils;

import java.util.Locale;

public class ProgramSyncExamConfig {
    private final SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences("ProgramSyncExamConfig", Context.MODE_PRIVATE);

    private ProgramSyncExamConfig() {
    }

    private static class SingletonHolder {
        /**
         * Created on the first getInstance call, when the holder class loads.
         */
        private static final ProgramSyncExamConfig INSTANCE = new ProgramSyncExamConfig();
    }


    public static ProgramSyncExamConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static final String KEY_POSITION = "position";
    private static final String KEY_TIME = "time";
    private static final String KEY_RECOUNT = "recount";

    private static String getKey(String pre, String catId, String newsId) {
        // For prefix time, user 7, category 3 and article 12, the key is time_7_3_12.
        return String.format(Locale.getDefault(), "%s_%s_%s_%s", pre, JVolleyUtils.getInstance().userId, catId, newsId);
    }

    /**
     * Position and time are written in one apply; the recount is left untouched here.
     */
    void putRecord(String catId, String newsId, int position, int time) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(getKey(KEY_POSITION, catId, newsId), position);
        edit.putInt(getKey(KEY_TIME, catId, newsId), time);
        edit.apply();
    }

    /**
     * Removes all three values for the pair, including the recount.
     */
    public void clearRecord(String catId, String newsId) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove(getKey(KEY_POSITION, catId, newsId));
        edit.remove(getKey(KEY_TIME, catId, newsId));
        edit.remove(getKey(KEY_RECOUNT, catId, newsId));
        edit.apply();
    }

    /**
     * Returns 0 when nothing is stored, as getTime and getRecount also do.
     */
    int getPosition(String catId, String newsId) {
        return preferences.getInt(getKey(KEY_POSITION, catId, newsId), 0);
    }

    public int getTime(String catId, String newsId) {
        return preferences.getInt(getKey(KEY_TIME, catId, newsId), 0);
    }

    int getRecount(String catId, String newsId) {
        return preferences.getInt(getKey(KEY_RECOUNT, catId, newsId), 0);
    }

    /**
     * Read, add one, write: a stored 2 becomes 3, and a missing value becomes 1.
     */
    void recountAdd(String catId, String newsId) {
        int recount = getRecount(catId, newsId);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(getKey(KEY_RECOUNT, catId, newsId), recount + 1);
        edit.apply();
    }
}
