package com.news.utils.manager;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Root folders of the app's files and caches: on external storage (the app's own folder there)
 * when it is mounted and internal is false, otherwise in internal storage.
 */
public class CacheManager {

    public static String getRootPath(Context context, boolean internal) {
        File dir = null;
        if (!internal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(null);
        }
        if (dir == null) dir = context.getFilesDir();
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getCachePath(Context context, boolean internal) {
        File dir = null;
        if (!internal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) dir = context.getCacheDir();
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
