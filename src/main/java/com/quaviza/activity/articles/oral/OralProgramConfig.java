/*
 * Lazily created singleton over the private OralProgramConfig preferences file. It holds one
 * global first-run flag and, per user, category and news item, a saved position and used time,
 * both defaulting to 0. Writes go through apply, so they reach disk asynchronously.
 */
package com.quaviza.activity.articles.oral;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaviza.BaseApplication;
import com.quaviza.http.JVolleyUtils;

import java.util.Locale;

public class OralProgramConfig {

    private static final String KEY_IS_FIRST = "is_first";
    private final static String KEY_POSITION = "key_position";
    private final static String KEY_USER_TIME = "key_user_time";
    private final SharedPreferences preferences;

    private OralProgramConfig() {
        this.preferences = BaseApplication.getInstance().getSharedPreferences("OralProgramConfig", Context.MODE_PRIVATE);
    }

    /**
     * The holder class delays creating the instance until the first getInstance call, and class
     * initialization makes that creation happen once.
     */
    private static class SingletonHolder {
        private static final OralProgramConfig INSTANCE = new OralProgramConfig();
    }

    public static OralProgramConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Builds keys such as key_position_42_7_99 for user id 42, category 7 and news 99, so records
     * of different users stay apart.
     */
    private String getKey(String key, String category_id, String news_id) {
        return String.format(Locale.getDefault(), "%s_%s_%s_%s", key, JVolleyUtils.getInstance().userId, category_id, news_id);
    }

    /**
     * Clears the flag for every user, since KEY_IS_FIRST is not run through getKey.
     */
    void setKeyIsFirst() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEY_IS_FIRST, false);
        editor.apply();
    }

    public boolean getKeyIsFirst() {
        return preferences.getBoolean(KEY_IS_FIRST, true);
    }

    public int getPosition(String category_id, String news_id) {
        return preferences.getInt(getKey(KEY_POSITION, category_id, news_id), 0);
    }


    public int getUserTime(String category_id, String news_id) {
        return preferences.getInt(getKey(KEY_USER_TIME, category_id, news_id), 0);
    }

    /**
     * Both values go in one editor so they are applied together.
     */
    public void setPositionAndTime(String category_id, String news_id, int position, int user_time) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(getKey(KEY_POSITION, category_id, news_id), position);
        editor.putInt(getKey(KEY_USER_TIME, category_id, news_id), user_time);
        editor.apply();
    }

    public void clearRecord(String category_id, String news_id) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(getKey(KEY_POSITION, category_id, news_id));
        editor.remove(getKey(KEY_USER_TIME, category_id, news_id));
        editor.apply();
    }
}
