package com.quaroria.kmedia.utils;

import android.util.Log;

/**
 * Log helper of the media module; everything goes out under the "kmedia" tag unless one is given.
 */
public class L {
    private static final String TAG = "kmedia";
    public static boolean debug = true;

    public static void d(String msg) {
        if (debug) Log.d(TAG, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (debug) Log.w(tag == null ? TAG : tag, String.valueOf(msg));
    }

    public static void printStackTrace(Throwable e) {
        if (debug && e != null) Log.w(TAG, e.toString(), e);
    }
}
