package com.quaviza.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time helpers: the start of today, and timestamps or durations as text. Names say the
 * unit: a timestamp in seconds or milliseconds as the parameter documents.
 */
public class DateTools {

    /** Milliseconds of today's 00:00:00 in the local time zone. */
    public static long getTodayZero() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Same as {@link #getTodayZero()}. */
    public static long getTodayStartMillis() {
        return getTodayZero();
    }

    /** Key of today in the study programs: today's 00:00 in milliseconds, as getTodayZero. */
    public static long getTodayIndex() {
        return getTodayZero();
    }

    /** Same as {@link #getTodayIndex()}. */
    public static long getDayIndex() {
        return getTodayIndex();
    }

    /** The current time in seconds. */
    public static long getNowTime() {
        return System.currentTimeMillis() / 1000;
    }

    /** A timestamp in seconds as "yyyy-MM-dd". */
    public static String getStrTime_y_m_d(long seconds) {
        return format(seconds * 1000, "yyyy-MM-dd");
    }

    /** A timestamp in milliseconds as "yyyy-MM-dd HH:mm:ss". */
    public static String getStrTime_ymd_hms(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm:ss");
    }

    /** A timestamp in milliseconds as "yyyy-MM-dd HH:mm:ss". */
    public static String formatDate(long millis) {
        return getStrTime_ymd_hms(millis);
    }

    /** A timestamp in milliseconds in the given SimpleDateFormat pattern. */
    public static String getStrTime(long millis, String pattern) {
        return format(millis, pattern);
    }

    /** A duration in milliseconds as "HH:mm:ss". */
    public static String getStrTime_hms(Long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf.format(new Date(millis == null ? 0 : millis));
    }

    /** A duration in seconds as "HH:mm". */
    public static String getStrTime_hm(long seconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf.format(new Date(seconds * 1000));
    }

    /**
     * A timestamp in seconds for a list entry: "HH:mm" when it is today, "MM-dd HH:mm" within this
     * year, "yyyy-MM-dd" before.
     */
    public static String getNewsDetailsDate(long seconds) {
        long millis = seconds * 1000;
        if (millis >= getTodayZero() && millis < getTodayZero() + 24 * 3600 * 1000L) {
            return format(millis, "HH:mm");
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return format(millis, "MM-dd HH:mm");
        }
        return format(millis, "yyyy-MM-dd");
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
