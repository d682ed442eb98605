package com.quaviza.utils;

import android.util.Log;

import com.velviria.BuildConfig;

/**
 * App-wide logcat wrapper. Messages are written only when the build's LOG_DEBUG flag is on; the
 * one-argument forms log under a fixed tag.
 */
public class LogUtil {
    private static final String TAG = "LogUtil";
    public static boolean isDebug = BuildConfig.LOG_DEBUG;

    public static void v(String tag, String msg) {
        if (isDebug) Log.v(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug) Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (isDebug) Log.e(tag, String.valueOf(msg), tr);
    }

    /** Debug line under the fixed tag. */
    public static void log(String msg) {
        d(TAG, msg);
    }
}
