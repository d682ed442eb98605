/*
 * Stores per-user reading progress and per-mode playback settings in a private SharedPreferences
 * file named after this class's fully qualified name. One lazily created instance owns that
 * preferences handle, and every caller shares it. Progress entries use keys built by getKey from a
 * prefix, the current user id, the category id and the article id, so a change of user id makes
 * reads and writes go to different entries. Setters group related values in one editor and apply
 * them without waiting for disk. The settings setters clamp or reset out-of-range input before
 * storing it, so a getter falls back to its default only when nothing has been stored.
 */
package com.quaviza.activity.sudoku.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaviza.BaseApplication;
import com.quaviza.http.JVolleyUtils;

import java.util.Locale;

public class SudokuConfigManager {
    /**
     * Opened once, in the constructor, from the application context. Because the file name is the
     * class name, moving or renaming the class starts with an empty file.
     */
    private final SharedPreferences preferences;

    /**
     * Needs BaseApplication.getInstance() to return the application by the time getInstance() is
     * first called.
     */
    private SudokuConfigManager() {
        preferences = BaseApplication.getInstance().getSharedPreferences(getClass().getName(), Context.MODE_PRIVATE);
    }

    /**
     * The holder class is only initialised on the first call, and JVM class initialisation makes
     * that creation happen once even across threads.
     */
    public static SudokuConfigManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static final String KEY_position = "position";
    private static final String KEY_time = "time";

    /**
     * userId is read on every call, so keys follow whoever is logged in now. For example, type
     * "position", user "42", category "7" and article "A1" give "position_42_7_A1".
     */
    private String getKey(String type, String catId, String article_id) {
        return String.format(Locale.getDefault(), "%s_%s_%s_%s", type, JVolleyUtils.getInstance().userId, catId, article_id);
    }

    /**
     * Returns 0 when nothing is stored for this user, category and article, including after
     * clearPosition.
     */
    public int getSudokuPosition(String catId, String article_id) {
        return preferences.getInt(getKey(KEY_position, catId, article_id), 0);
    }

    public long getSudokuTime(String catId, String article_id) {
        return preferences.getLong(getKey(KEY_time, catId, article_id), 0);
    }

    /**
     * Position and time go into one editor, so they land together. apply() updates memory at once
     * and writes to disk in the background, and reports no failure.
     */
    public void setPosition(String catId, String article_id, int position, long time) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(getKey(KEY_position, catId, article_id), position);
        editor.putLong(getKey(KEY_time, catId, article_id), time);
        editor.apply();
    }

    /**
     * Removes both entries in one apply, so afterwards both getters return 0.
     */
    public void clearPosition(String catId, String article_id) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove(getKey(KEY_position, catId, article_id));
        edit.remove(getKey(KEY_time, catId, article_id));
        edit.apply();
    }

    /**
     * These prefixes differ from the progress ones above, so filling progress and reading progress
     * for the same article are kept apart.
     */
    private static final String KEY_filling_position = "filling_position";
    private static final String KEY_filling_time = "filling_time";

    public int getFillingPosition(String catId, String article_id) {
        return preferences.getInt(getKey(KEY_filling_position, catId, article_id), 0);
    }

    public long getFillingTime(String catId, String article_id) {
        return preferences.getLong(getKey(KEY_filling_time, catId, article_id), 0);
    }

    public void setFillingPosition(String catId, String article_id, int position, long time) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(getKey(KEY_filling_position, catId, article_id), position);
        editor.putLong(getKey(KEY_filling_time, catId, article_id), time);
        editor.apply();
    }

    public void clearFillingPosition(String catId, String article_id) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove(getKey(KEY_filling_position, catId, article_id));
        edit.remove(getKey(KEY_filling_time, catId, article_id));
        edit.apply();
    }

    /**
     * --------------------------------preview 数独预习-------------------------------------
     */
    //数独预习  中英双语
    private static final String KEY_PREVIEW_LANGUAGE = "preview_language";
    //数独预习  0原文页   1数独页
    private static final String KEY_PREVIEW_SWITCH_MODE = "preview_switch_mode";
    //数独预习  0简单    1中等   2困难
    private static final String KEY_PREVIEW_DIFF = "preview_diff";
    //数独预习 0.5 0.8 1.0 1.2 1.5 2.0  默认1.0
    private static final String KEY_PREVIEW_SPEED = "preview_speed";
    //数独预习 默认1次  1-5   -1 无限次
    private static final String KEY_PREVIEW_LOOP = "preview_loop";

    /**
     * Defaults to 1 when unset; setPreviewLanguage stores any int without checking it.
     */
    public int getPreviewLanguage() {
        return preferences.getInt(KEY_PREVIEW_LANGUAGE, 1);
    }

    public int getPreviewSwitchMode() {
        return preferences.getInt(KEY_PREVIEW_SWITCH_MODE, 0);
    }

    public int getPreviewDiff() {
        return preferences.getInt(KEY_PREVIEW_DIFF, 0);
    }

    public float getPreviewSpeed() {
        return preferences.getFloat(KEY_PREVIEW_SPEED, 1.0f);
    }

    public int getPreviewLoop() {
        return preferences.getInt(KEY_PREVIEW_LOOP, 1);
    }


    public void setPreviewLanguage(int language) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(KEY_PREVIEW_LANGUAGE, language);
        edit.apply();
    }

    public void setPreviewSwitchMode(int switch_mode) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(KEY_PREVIEW_SWITCH_MODE, switch_mode);
        edit.apply();
    }

    /**
     * Clamps to 0..2, so -3 is stored as 0 and 5 as 2.
     */
    public void setPreviewDiff(int diff) {
        if (diff < 0) {
            diff = 0;
        }
        if (diff > 2) {
            diff = 2;
        }
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(KEY_PREVIEW_DIFF, diff);
        edit.apply();
    }

    public void setPreviewSpeed(float speed) {
        // Only the six listed values pass, compared with exact float equality; any other value,
        // such as 1.1f, is stored as 1.0f.
        if (speed != 0.5f && speed != 0.8f && speed != 1.0f && speed != 1.2f && speed != 1.5f && speed != 2.0f) {
            speed = 1.0f;
        }

        SharedPreferences.Editor edit = preferences.edit();
        edit.putFloat(KEY_PREVIEW_SPEED, speed);
        edit.apply();
    }

    public void setPreviewLoop(int loop) {
        // Allowed values are 1 through 5 and -1. For example, 3 and -1 are kept, while 0, 6 and -2
        // become 1.
        if ((loop < 1 || loop > 5) && loop != -1) {
            loop = 1;
        }
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(KEY_PREVIEW_LOOP, loop);
        edit.apply();
    }

    //---------------------------------------------广播数独-----------------------------------------------------------------
    //数独广播 0简单    1中等
    private static final String KEY_SUDOKU_DIFF = "sudoku_diff";
    //数独广播 0.5 0.8 1.0 1.2 1.5 2.0  默认1.0
    private static final String KEY_SUDOKU_SPEED = "sudoku_speed";
    //数独广播 默认1次  1-5   -1 无限次
    private static final String KEY_SUDOKU_LOOP = "sudoku_loop";

    public int getSudokuDiff() {
        return preferences.getInt(KEY_SUDOKU_DIFF, 0);
    }

    public float getSudokuSpeed() {
        return preferences.getFloat(KEY_SUDOKU_SPEED, 1.0f);
    }

    public int getSudokuLoop() {
        return preferences.getInt(KEY_SUDOKU_LOOP, 1);
    }


    /**
     * The range here is 0..1, narrower than the 0..2 used by setPreviewDiff, so an input of 2 is
     * stored as 1.
     */
    public void setSudokuDiff(int diff) {
        if (diff < 0) {
            diff = 0;
        }
        if (diff > 1) {
            diff = 1;
        }
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(KEY_SUDOKU_DIFF, diff);
        edit.apply();
    }

    /**
     * Same exact-match rule as setPreviewSpeed: anything outside the six values becomes 1.0f.
     */
    public void setSudokuSpeed(float speed) {
        if (speed != 0.5f && speed != 0.8f && speed != 1.0f && speed != 1.2f && speed != 1.5f && speed != 2.0f) {
            speed = 1.0f;
        }

        SharedPreferences.Editor edit = preferences.edit();
        edit.putFloat(KEY_SUDOKU_SPEED, speed);
        edit.apply();
    }

    /**
     * Same rule as setPreviewLoop: 1..5 or -1 is kept, and everything else becomes 1.
     */
    public void setSudokuLoop(int loop) {
        if ((loop < 1 || loop > 5) && loop != -1) {
            loop = 1;
        }
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(KEY_SUDOKU_LOOP, loop);
        edit.apply();
    }

    //---------------------------------------------听填数独-----------------------------------------------------------------
    //听填数独  0简单    1中等
    private static final String KEY_FILLING_DIFF = "Filling_diff";
    //听填数独 0.5 0.8 1.0 1.2 1.5 2.0  默认1.0
    private static final String KEY_FILLING_SPEED = "Filling_speed";
    //听填数独 默认1次  1-5   -1 无限次
    private static final String KEY_FILLING_LOOP = "Filling_loop";

    public int getFillingDiff() {
        return preferences.getInt(KEY_FILLING_DIFF, 0);
    }

    public float getFillingSpeed() {
        return preferences.getFloat(KEY_FILLING_SPEED, 1.0f);
    }

    public int getFillingLoop() {
        return preferences.getInt(KEY_FILLING_LOOP, 1);
    }

    /**
     * Clamped to 0..1, as in setSudokuDiff.
     */
    public void setFillingDiff(int diff) {
        if (diff < 0) {
            diff = 0;
        }
        if (diff > 1) {
            diff = 1;
        }
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(KEY_FILLING_DIFF, diff);
        edit.apply();
    }

    /**
     * Same exact-match rule as the other speed setters.
     */
    public void setFillingSpeed(float speed) {
        if (speed != 0.5f && speed != 0.8f && speed != 1.0f && speed != 1.2f && speed != 1.5f && speed != 2.0f) {
            speed = 1.0f;
        }

        SharedPreferences.Editor edit = preferences.edit();
        edit.putFloat(KEY_FILLING_SPEED, speed);
        edit.apply();
    }

    /**
     * Same rule as the other loop setters.
     */
    public void setFillingLoop(int loop) {
        if ((loop < 1 || loop > 5) && loop != -1) {
            loop = 1;
        }
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(KEY_FILLING_LOOP, loop);
        edit.apply();
    }

    /**
     * Holds the single instance; see getInstance for why a nested class is used.
     */
    private static class SingletonHolder {
        private static final SudokuConfigManager INSTANCE = new SudokuConfigManager();
    }
}
