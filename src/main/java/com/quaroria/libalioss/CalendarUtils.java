/*
 * Turns a millisecond timestamp into a storage path prefix: a fixed folder name, then the year and
 * month formatted as yyyy/MM.
 */
package com.quaroria.libalioss;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CalendarUtils {
    /**
     * SimpleDateFormat is not thread-safe, so every method that uses this shared formatter is
     * synchronized on the class.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM", Locale.CHINA);

    public static synchronized String getCalendarPath(long ms) {
        return "comment/" + simpleDateFormat.format(new Date(ms));
    }

    public static synchronized String getYuWenWritePath(long ms) {
        return "yuwen/write/" + simpleDateFormat.format(new Date(ms));
    }
    public static synchronized String getCnSyncWritePath(long ms) {
        return "yuwen/tikuanswer/" +  simpleDateFormat.format(new Date(ms));
    }
}
