/*
 * Keeps exam progress (position, seconds used, score) per logged-in user and per yid in a private
 * SharedPreferences file, along with one first-entry flag for the whole device. It also maps
 * module types to fixed point values. Every per-yid key goes through getKey, so a getter, setter
 * or clearConfig call reaches the same entry only with the same key constant and yid.
 */
package com.quaviza.phonetic;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaviza.BaseApplication;

import java.util.Locale;

public class PhoneticConfig {
    /**
     * 当前位置
     */
    private static final String KEY_POSITION = "key_position";
    /**
     * 当前使用的秒数
     */
    private static final String KEY_USE_TIME = "key_use_time";
    /**
     * 当前测试的分数
     */
    private static final String KEY_PHONETIC_SCORE = "key_phonetic_score";
    /**
     * 判断是否首次进入
     */
    private static final String KEY_IS_FIRST = "is_first";
    /**
     * Opened once, when the singleton is built, so BaseApplication must already exist by the first
     * getInstance call.
     */
    private final SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences("PhoneticConfig", Context.MODE_PRIVATE);

    private PhoneticConfig() {
    }

    public static PhoneticConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Ties a key to the current user and the yid, e.g. key_position with userID 42 and yid 7 gives
     * key_position_42_7, keeping different users' and yids' progress apart.
     */
    private String getKey(String key, int yid) {
        return String.format(Locale.getDefault(), "%s_%s_%d", key, BaseApplication.getInstance().userID, yid);
    }


    /**
     * This flag is not tied to a user or yid, so once it is set to false it reads false for every
     * account on the device.
     */
    void setKeyIsFirst() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEY_IS_FIRST, false);
        editor.apply();
    }

    public boolean getKeyIsFirst() {
        return preferences.getBoolean(KEY_IS_FIRST, true);
    }


    public int getCurrentPosition(int yid) {
        return preferences.getInt(getKey(KEY_POSITION, yid), 0);
    }

    public int getUseTime(int yid) {
        return preferences.getInt(getKey(KEY_USE_TIME, yid), 0);
    }

    /**
     * Returns -1 when no score is stored, which keeps "not tested" apart from a real score of 0.
     */
    public int getPhoneticScore(int yid) {
        return preferences.getInt(getKey(KEY_PHONETIC_SCORE, yid), -1);
    }


    public void setCurrentPosition(int yid, int position) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(getKey(KEY_POSITION, yid), position);
        editor.apply();
    }

    public void setUseTime(int yid, int usedSecond) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(getKey(KEY_USE_TIME, yid), usedSecond);
        editor.apply();
    }

    public void setPhoneticScore(int yid, int score) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(getKey(KEY_PHONETIC_SCORE, yid), score);
        editor.apply();
    }

    /**
     * Removes score, used time and position for this user and yid together and leaves the
     * first-entry flag alone; apply() writes to disk later, but reads through this preferences
     * object see the removal at once.
     */
    public void clearConfig(int yid) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(getKey(KEY_PHONETIC_SCORE, yid));
        editor.remove(getKey(KEY_USE_TIME, yid));
        editor.remove(getKey(KEY_POSITION, yid));
        editor.apply();

    }

    /**
     * @param modularType 模块分类
     */
    public static int getExamPointByType(int modularType) {
        return getExamPointByType(modularType, 1);
    }

    /**
     * @param modularType 模块分类
     * @param type        题目类型
     */
    public static int getExamPointByType(int modularType, int type) {
        // Points are fixed per module, and only module 34 depends on the question type: type 1
        // gives 9 and any other type gives 20. Unlisted modules give 0.
        switch (modularType) {
            case 33: {
                return 4;
            }
            case 34: {
                if (type == 1)
                    return 9;
                else
                    return 20;
            }
            case 35: {
                return 10;
            }
            case 36: {
                return 7;
            }
            case 13: {
                return 5;
            }
        }
        return 0;
    }

    private static class SingletonHolder {
        private static final PhoneticConfig INSTANCE = new PhoneticConfig();
    }
}
