// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves.
package com.lidroid.xutils.util;

import android.util.Log;

/**
 * Logcat lines tagged with the calling class, method and line.
 */
public class LogUtils {
    private LogUtils() {
    }

    public static void d(String content) {
        // Always logs, whereas xUtils' LogUtils skips a level whose allow flag, such as allowD, is
        // off.
        Log.d(callerTag(), String.valueOf(content));
    }

    public static void e(String content) {
        Log.e(callerTag(), String.valueOf(content));
    }

    public static void i(String content) {
        Log.i(callerTag(), String.valueOf(content));
    }

    public static void w(String content) {
        Log.w(callerTag(), String.valueOf(content));
    }

    private static String callerTag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        StackTraceElement caller = stack.length > 2 ? stack[2] : stack[stack.length - 1];
        String className = caller.getClassName();
        className = className.substring(className.lastIndexOf('.') + 1);
        return className + "." + caller.getMethodName() + "(L:" + caller.getLineNumber() + ")";
    }
}
