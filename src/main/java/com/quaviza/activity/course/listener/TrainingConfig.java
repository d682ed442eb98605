/*
 * Keeps per-user resume state for a lesson, the question position and the elapsed seconds, in a
 * private SharedPreferences file reached through a lazily created singleton. Every key combines a
 * prefix, the current user id, the term, the unit and the lesson.
 */
package com.quaviza.activity.course.listener;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaviza.BaseApplication;
import com.quaviza.http.restapi.RetrofitService;

import java.util.Locale;

public class TrainingConfig {
    private final SharedPreferences preferences;

    private static class SingletonHolder {
        private static final TrainingConfig INSTANCE = new TrainingConfig();
    }

    private TrainingConfig() {
        preferences = BaseApplication.getInstance().getSharedPreferences("ListenerTrainingConfig", Context.MODE_PRIVATE);
    }

    public static TrainingConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Example: prefix time, user id 42, term 1, unit 3 and lesson 7 give time_42_1_3_7. The user
     * id is read on every call, so another user's records live under other keys.
     */
    private static String getKey(String pre, int term, int unitId, int lessonId) {
        return String.format(Locale.getDefault(), "%s_%s_%d_%d_%d", pre, RetrofitService.getInstance().userId, term, unitId, lessonId);
    }

    //位置,时间
    private static final String KEY_POSITION = "position", KEY_TIME = "time", KEY_RECOUNT = "recount";

    /**
     * Both values go through one editor, and apply() writes them asynchronously.
     */
    public void putRecord(int term, int unitId, int lessonId, int position, int timeSecond) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(getKey(KEY_POSITION, term, unitId, lessonId), position);
        editor.putInt(getKey(KEY_TIME, term, unitId, lessonId), timeSecond);
        editor.apply();
    }

    /**
     * Also removes the recount key, along with the two keys that putRecord writes.
     */
    public void clearRecord(int term, int unitId, int lessonId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(getKey(KEY_POSITION, term, unitId, lessonId));
        editor.remove(getKey(KEY_TIME, term, unitId, lessonId));
        editor.remove(getKey(KEY_RECOUNT, term, unitId, lessonId));
        editor.apply();
    }

    /**
     * Returns 0 when no record exists, as getTime does too.
     */
    public int getPosition(int term, int unitId, int lessonId) {
        return preferences.getInt(getKey(KEY_POSITION, term, unitId, lessonId), 0);
    }

    public int getTime(int term, int unitId, int lessonId) {
        return preferences.getInt(getKey(KEY_TIME, term, unitId, lessonId), 0);
    }


}
