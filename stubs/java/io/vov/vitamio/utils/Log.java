// Stand-in for Vitamio (io.vov.vitamio), which no registry serves; plays through the platform player.
package io.vov.vitamio.utils;

/**
 * Logcat lines under the tag "Vitamio"; args, when given, format msg.
 */
public class Log {
    private static final String TAG = "Vitamio";

    private Log() {
    }

    public static void i(String msg, Object... args) {
        android.util.Log.i(TAG, args.length == 0 ? String.valueOf(msg) : String.format(msg, args));
    }

    public static void e(String msg, Object... args) {
        android.util.Log.e(TAG, args.length == 0 ? String.valueOf(msg) : String.format(msg, args));
    }
}
