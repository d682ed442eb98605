/*
 * Stores the user's study level and its description in a private "StudyLevelConfig" preferences
 * file, with keys suffixed by the current user id, and keeps the vocabulary-book and beikao levels
 * in SPUtil. On construction it moves any older SPUtil copies of the level into that file.
 * putStudyLevel writes both values and then notifies listeners whose key matches. A listener's key
 * is fixed when it is added, so it stops matching if the user id changes later.
 */
package com.quaviza.constant;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.quaviza.BaseApplication;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.utils.SPUtil;

import java.util.ArrayList;

public class StudyLevelConfig {
    private static final int DEFAULT_LEVEL = 4;
    private static final String DEFAULT_LEVEL_DESC = "大学初级";
    private static final String STUDY_DIFFICULTY = "study_difficulty";
    private static final String STUDY_DIFFICULTY_NAME = "study_difficulty_name";
    /**
     * Created with the singleton, so the first getInstance call needs BaseApplication's instance
     * to exist already.
     */
    private final SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences("StudyLevelConfig", Context.MODE_PRIVATE);
    private ArrayList<OnChangeListener> onChangeListeners;

    private StudyLevelConfig() {
        extendsOldConfig();
    }

    private void extendsOldConfig() {
        // Old values are migrated only when both the level and the description are present. They
        // are then deleted, so the copy happens at most once per user.
        int level = SPUtil.get(getLevelKey(), -1);
        String str = SPUtil.get(getLevelDescKey(), "");
        if (level != -1 && !TextUtils.isEmpty(str)) {
            putStudyLevel(level, str);
            SPUtil.del(getLevelKey());
            SPUtil.del(getLevelDescKey());
        }
    }

    /**
     * 设置词汇卷学习等级
     */
    public void setVocabularyBookLevel(int level) {
        // Keyed by BaseApplication's userID, unlike the other keys here, which use JVolleyUtils'
        // userId.
        String name = "vocabulary_book_level" + BaseApplication.getInstance().userID;
        SPUtil.put(name, level);
    }

    /**
     * 获取词汇卷学习等级
     */
    public int getVocabularyBookLevel() {
        String name = "vocabulary_book_level" + BaseApplication.getInstance().userID;
        return SPUtil.get(name, 0);
    }


    private static class SingletonHolder {
        private static final StudyLevelConfig INSTANCE = new StudyLevelConfig();
    }

    public static StudyLevelConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 设置备考等级
     */
    public void setBeikaoLevel(int id) {
        SPUtil.put("beikao_level_" + JVolleyUtils.getInstance().userId, id);
    }

    /**
     * 获取备考等级
     */
    public int getBeikaoLevel() {
        // Returns 9 when no beikao level has been stored for this user.
        return SPUtil.get("beikao_level_" + JVolleyUtils.getInstance().userId, 9);
    }

    private String getLevelKey() {
        return STUDY_DIFFICULTY + JVolleyUtils.getInstance().userId;
    }

    private String getLevelDescKey() {
        return STUDY_DIFFICULTY_NAME + JVolleyUtils.getInstance().userId;
    }

    public void putStudyLevel(int level, String levelDesc) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(getLevelKey(), level);
        editor.putString(getLevelDescKey(), levelDesc);
        // apply writes to disk asynchronously but updates the in-memory values at once, so getters
        // called from the listeners below already see the new level.
        editor.apply();
        notifyData(getLevelKey(), level);
        notifyData(getLevelDescKey(), levelDesc);
        // Only levels 0 and 1, or any negative value, reset the per-user prompt flag.
        if (level < 2) {
            //切换小班以后就重置弹窗状态
            SPUtil.put("baby_is_tiped" + JVolleyUtils.getInstance().userId, false);
        }
    }

    public void addOnChangeListener(OnChangeListener onChangeListener, int when) {
        if (onChangeListeners == null) {
            onChangeListeners = new ArrayList<>();
        }
        // when == 0 binds the listener to the level key, and any other value binds it to the
        // description key.
        onChangeListener.key = when == 0 ? getLevelKey() : getLevelDescKey();
        onChangeListeners.add(onChangeListener);
    }

    public void removeChangeListener(OnChangeListener onChangeListener) {
        if (onChangeListeners == null) {
            return;
        }
        onChangeListeners.remove(onChangeListener);
    }

    private void notifyData(String key, Object data) {
        if (onChangeListeners == null || onChangeListeners.size() == 0) {
            return;
        }
        for (OnChangeListener onChangeListener : onChangeListeners) {
            // A null description is never delivered, so description listeners get no call when
            // putStudyLevel is passed null.
            if (key.equals(onChangeListener.key) && data != null) {
                onChangeListener.onChange(key, data);
            }
        }
    }

    public String getLevelDesc() {
        // Falls back to "大学初级" and 4 when unset, while getExitLevel returns -1 instead so callers
        // can tell "never set" apart from the default level.
        return preferences.getString(getLevelDescKey(), DEFAULT_LEVEL_DESC);
    }

    public int getLevel() {
        return preferences.getInt(getLevelKey(), DEFAULT_LEVEL);
    }

    public int getExitLevel() {
        return preferences.getInt(getLevelKey(), -1);
    }

    /**
     * key is package-private and is assigned only by addOnChangeListener; a listener that was
     * never added has a null key and matches nothing.
     */
    public abstract static class OnChangeListener {
        String key;

        protected abstract void onChange(String key, Object data);
    }
}
