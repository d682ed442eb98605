/*
 * Forwards every Logger call to the matching android.util.Log method with the same tag, message
 * and throwable, and returns Log's result unchanged.
 */
package com.quaviza.widget.gustureimageview.log;

import android.util.Log;

public class LoggerDefault implements Logger {
    @Override
    public int verbose(String tag, String msg) {
        // Log.v and the other Log methods return the number of bytes written.
        return Log.v(tag, msg);
    }

    @Override
    public int verbose(String tag, String msg, Throwable tr) {
        return Log.v(tag, msg, tr);
    }

    @Override
    public int debug(String tag, String msg) {
        return Log.d(tag, msg);
    }

    @Override
    public int debug(String tag, String msg, Throwable tr) {
        return Log.d(tag, msg, tr);
    }

    @Override
    public int info(String tag, String msg) {
        return Log.i(tag, msg);
    }

    @Override
    public int info(String tag, String msg, Throwable tr) {
        return Log.i(tag, msg, tr);
    }

    @Override
    public int warning(String tag, String msg) {
        // warning maps to Log.w, not Log.wtf.
        return Log.w(tag, msg);
    }

    @Override
    public int warning(String tag, String msg, Throwable tr) {
        return Log.w(tag, msg, tr);
    }

    @Override
    public int error(String tag, String msg) {
        // error maps to Log.e; nothing is thrown or rethrown here.
        return Log.e(tag, msg);
    }

    @Override
    public int error(String tag, String msg, Throwable tr) {
        return Log.e(tag, msg, tr);
    }
}
