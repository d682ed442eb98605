/*
 * Stores sentence practice progress for each user and video in one private SharedPreferences file:
 * position, mode, start time, retry count and a saved shuffle order. getKey builds every key from
 * a prefix, the current user id and the video id, which keeps records for different users and
 * videos apart. The class is a lazily created singleton, and its preferences are opened when the
 * instance is built.
 */
package com.quaviza.activity.video.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.quaviza.BaseApplication;
import com.quaviza.http.JVolleyUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 句子练习相关配置
 *
 */
public class VideoExamConfig {
    //播放速度
    public static final float VIDEO_SPEED = 0.5f;
    private static final String KEY_TIME = "time";
    private static final String KEY_POSITION = "position";
    private static final String KEY_RECOUNT = "recount";
    private static final String KEY_TYPE = "key_type";

    private static final String KEY_RANDOM_LIST = "key_random_list";


    //<editor-fold desc="单例模式实现">
    private VideoExamConfig() {
    }

    public static VideoExamConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final VideoExamConfig INSTANCE = new VideoExamConfig();
    }
    //</editor-fold>

    private final SharedPreferences preferences;

    {
        // The instance initializer runs as part of the private constructor, so the application
        // instance must exist before the first getInstance call.
        preferences = BaseApplication
                .getInstance()
                .getSharedPreferences(" SentenceExerciseConfig", Context.MODE_PRIVATE);
    }

    private static String getKey(String pre, int id) {
        // For prefix position, user u7 and video 42, the key is position_u7_42.
        return String.format(Locale.getDefault(), "%s_%s_%d", pre, JVolleyUtils.getInstance().userId, id);
    }

    /**
     * 存储当前视频的练习记录
     *
     * @param id       视频ID
     * @param position 练习位置
     * @param type     练习模式
     * @param time     任务开始时间
     */
    public void putRecord(int id, int position, int type, long time) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(getKey(KEY_POSITION, id), position);
        edit.putInt(getKey(KEY_TYPE, id), type);
        edit.putLong(getKey(KEY_TIME, id), time);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getPosition call right after this already sees the new value.
        edit.apply();
    }

    /**
     * 清理当前视频的练习记录
     *
     * @param id 视频ID
     */
    public void clearRecord(int id) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove(getKey(KEY_POSITION, id));
        edit.remove(getKey(KEY_TYPE, id));
        edit.remove(getKey(KEY_TIME, id));
        // The shuffle order saved under the random-list key is not removed here.
        edit.remove(getKey(KEY_RECOUNT, id));
        edit.apply();
    }

    /**
     * 获取当前视频任务的练习位置
     *
     * @param id 视频ID
     * @return 练习位置
     */
    public int getPosition(int id) {
        return preferences.getInt(getKey(KEY_POSITION, id), 0);
    }

    /**
     * 获取当前视频任务的练习模式
     *
     * @param id 视频ID
     * @return 练习模式（默认为1）
     */
    public int getType(int id) {
        return preferences.getInt(getKey(KEY_TYPE, id), 1);
    }

    /**
     * 获取当前视频任务的开始时间
     *
     * @param id 视频ID
     * @return 任务开始时间
     */
    public long getTime(int id) {
        return preferences.getLong(getKey(KEY_TIME, id), 0);
    }

    /**
     * 获取当前视频任务的重来次数
     *
     * @param id 视频ID
     * @return 重来次数
     */
    public int getRecount(int id) {
        return preferences.getInt(getKey(KEY_RECOUNT, id), 0);
    }

    /**
     * 添加重来次数
     *
     * @param id 视频ID
     */
    public void recountAdd(int id) {
        // A missing count reads as 0, so the first call stores 1. The read and the write are
        // separate steps.
        int recount = getRecount(id);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(getKey(KEY_RECOUNT, id), recount + 1);
        edit.apply();
    }

    /**
     * Returns the saved order only if it splits into exactly size whole numbers. A missing or
     * empty value, a count mismatch or any piece that does not parse gives null. For a stored
     * 3|0|2|1, size 4 yields [3, 0, 2, 1] and size 5 yields null.
     */
    ArrayList<Integer> getRandomList(int id, int size) {
        String random = preferences.getString(getKey(KEY_RANDOM_LIST, id), null);
        if (TextUtils.isEmpty(random))
            return null;
        String[] split = random.split("\\|");
        if (split.length != size)
            return null;
        try {
            ArrayList<Integer> randomList = new ArrayList<>();
            for (String str : split) {
                Integer i = Integer.valueOf(str);
                randomList.add(i);
            }
            return randomList;
        } catch (Exception e) {
            return null;
        }
    }

    void putRandomList(ArrayList<Integer> randomList, int id) {
        if (randomList == null || randomList.size() == 0) return;
        StringBuilder sb = new StringBuilder();
        for (Integer i : randomList) {
            sb.append(i).append("|");
        }
        // Drops the separator added after the last element, so [3, 0, 2, 1] is stored as 3|0|2|1.
        // The empty check above ensures the builder is never empty at this point.
        sb.deleteCharAt(sb.length() - 1);
        String random = sb.toString();
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(getKey(KEY_RANDOM_LIST, id), random);
        edit.apply();
    }
}
