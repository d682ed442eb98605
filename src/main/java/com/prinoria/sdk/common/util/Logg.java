package com.prinoria.sdk.common.util;

import android.util.Log;

import com.velviria.BuildConfig;

/** Debug log of the SDK, written only in builds with LOG_DEBUG on. */
public class Logg {

    public static void d(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
