/*
 * Wraps SharedPreferences with one shared preferences object and editor, opened lazily for a
 * switchable file name whose default is keke_sp. It also offers put and get helpers that pick the
 * typed call from the value's class. The key-only put, putCommit and del methods first call
 * initSPUtil(false) so the shared editor exists, and setCurrentSPName reopens it by force. Reads
 * can target a named file and fall back to the shared one.
 */
package com.quaviza.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.quaviza.BaseApplication;
import com.quaviza.activity.articles.utils.PlayerConfig;

import java.util.List;
import java.util.Set;

/**
 * desc 配置文件
 */
public class SPUtil {
    public static final String DEFAULT_SP_NAME = "keke_sp";
    private static String sp_name = DEFAULT_SP_NAME;
    /**
     * editor always belongs to the sp opened with it; both are replaced together only in
     * initSPUtil.
     */
    private static SharedPreferences.Editor editor;
    private static SharedPreferences sp;
    //其中MODE_PRIVATE 是默认的操作模式，表示当指定同样文件名的时候，所写入的内容会覆盖原文件的内容。
    private static int mode = Context.MODE_PRIVATE;


    public static void initSPUtil(boolean force) {
        // Reopens only when nothing is open or force is set, and only once the application
        // instance exists; otherwise sp and editor keep their old values, which may still be null.
        if ((sp == null || force) && BaseApplication.getInstance() != null) {
            sp = BaseApplication.getInstance().getSharedPreferences(
                    sp_name, mode);
            if (sp != null) {
                editor = sp.edit();
            }
        }
    }

    public static String getCurrentSPName() {
        return sp_name;
    }

    public static void setCurrentSPName(String sp_name) {
        SPUtil.sp_name = sp_name;
        initSPUtil(true);
    }

    /**
     * 获取临时sp
     *
     * @param sp_name
     * @param mode
     * @return
     */
    public static SharedPreferences getTempSP(String sp_name, int mode) {
        // Returns null when there is no application instance or when the name is empty; a mode of
        // -1 selects the class default.
        if (BaseApplication.getInstance() == null) {
            return null;
        }
        if (TextUtils.isEmpty(sp_name)) {
            return null;
        }
        if (-1 == mode)
            mode = SPUtil.mode;
        return BaseApplication.getInstance().getSharedPreferences(
                sp_name, mode);
    }

    /**
     * 使用异步存储数据
     *
     * @param
     * @param key
     * @param value
     */
    public static void put(SharedPreferences.Editor editor, String key, Object value) {
        // Only String, Integer, Boolean, Float and Long values are written; any other type writes
        // nothing, though apply still runs. A null editor, empty key or null value does nothing.
        if (editor != null && !TextUtils.isEmpty(key) && value != null) {
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            }
            // apply updates the in-memory values at once and writes them to disk in the
            // background.
            editor.apply();
        }
    }

    /**
     * 使用同步存储数据
     *
     * @param editor
     * @param key
     * @param value
     */
    public static void putCommit(SharedPreferences.Editor editor, String key, Object value) {
        if (editor != null && !TextUtils.isEmpty(key) && value != null) {
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            }
            // commit blocks until the write finishes, unlike put above.
            editor.commit();
        }
    }

    public static void put(String key, Object value) {
        initSPUtil(false);
        put(editor, key, value);
    }

    public static void putCommit(String key, Object value) {
        initSPUtil(false);
        putCommit(editor, key, value);
    }

    /**
     * 读取数据
     *
     * @param key
     * @param object
     * @return
     */
    public static <T> T get(SharedPreferences sp, String key, T object) {
        // The class of the default picks both the getter and the return type; if the read throws,
        // for example when the stored value has another type, the default is returned. An
        // unsupported default type also returns the default, while a null sp, empty key or null
        // default returns null.
        if (sp != null && !TextUtils.isEmpty(key) && object != null) {
            try {
                if (object instanceof String) {
                    return (T) sp.getString(key, (String) object);
                } else if (object instanceof Integer) {
                    return (T) (Integer) sp.getInt(key, (Integer) object);
                } else if (object instanceof Boolean) {
                    return (T) (Boolean) sp.getBoolean(key, (Boolean) object);
                } else if (object instanceof Float) {
                    return (T) (Float) sp.getFloat(key, (Float) object);
                } else if (object instanceof Long) {
                    return (T) (Long) sp.getLong(key, (Long) object);
                }
            } catch (Exception e) {
            }
            return object;
        }
        return null;
    }

    /**
     * 根据key值获取value
     *
     * @param key
     * @param other
     * @param sp_name
     * @return
     */
    public static <T> T get(String key, T other, String sp_name) {
        if (!TextUtils.isEmpty(key) && other != null) {
            // A null or empty sp_name makes getTempSP return null, so get(key, other) reads the
            // current shared file.
            SharedPreferences sp = getTempSP(sp_name, SPUtil.mode);
            if (sp == null) {
                initSPUtil(false);
                sp = SPUtil.sp;
            }
            return get(sp, key, other);
        }
        return null;
    }

    public static <T> T get(String key, T other) {
        return get(key, other, null);
    }

    public static void del(SharedPreferences.Editor editor, String key) {
        // A null or empty key clears every entry in the editor's file.
        if (TextUtils.isEmpty(key)) {
            editor.clear();
            editor.apply();
            return;
        }
        editor.remove(key);
        editor.apply();
    }

    public void delAll() {
        initSPUtil(false);
        // A null key makes del clear the entire current file.
        del(editor, null);
    }

    public static void del(String key) {
        initSPUtil(false);
        del(editor, key);
    }

    public static void delAllExclude(List<String> exclude) {
        // Reads the shared sp directly without calling initSPUtil, so it must already be open;
        // each key not in exclude is removed with its own apply.
        Set<String> sets = sp.getAll().keySet();
        for (String key : sets) {
            if (!exclude.contains(key)) {
                Log.d("Logger", "清除的key:" + key);
                del(key);
            }
        }
    }

    @Deprecated
    public static int getArticleTextId() {
        // Reads the text size id from the PlayerConfig singleton.
        return PlayerConfig.getInstance().getTextSizeId();
    }

}
