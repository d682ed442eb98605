/*
 * Static helpers that turn second or millisecond counts and epoch timestamps into display strings,
 * many of them in a fixed GMT+8 zone, plus checks on the current weekday and hour.
 * getFormatHHmmss, getYMDHM, getMMdd, getMMdd2, getChineseFormatTime, formatYearMonthDay and the
 * two getStandard methods take epoch seconds and multiply by 1000. getDisplayTime, getNoticeTime,
 * showTimeCount, ms2Minutes and getFormatTime(long, String) take milliseconds. The inner Timer
 * refreshes a TextView once a second through showTimeCount.
 */
package com.quaviza.utils;

import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.Time;
import android.widget.TextView;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang.time.FastDateFormat;

public class TimeUtils {

    /**
     * Durations in milliseconds.
     */
    private static final long ONE_MINUTE = 60 * 1000L;
    private static final long ONE_HOUR = 3600 * 1000L;
    private static final long SECOND = 1000L;
    private static final long ONE_DAY = 24 * 3600 * 1000L;

    /**
     * 将总秒数切换为min小时的中文显示
     */
    public static String formatChineseSeconds(int secondTime) {
        // Seconds are left out, so 3725 gives "1小时2分", while anything under 60 gives an empty
        // string.
        if (secondTime < 0)
            return "";
        int hours = secondTime / 3600;
        int minutes = secondTime % 3600 / 60;
        int second = secondTime % 60;
        StringBuilder temp = new StringBuilder();
        if (hours > 0) {
            temp.append(hours).append("小时");
        }
        if (minutes > 0) {
            temp.append(minutes).append("分");
        }
        return temp.toString();
    }

    /**
     * Treats time as epoch seconds and returns the GMT+8 clock time, so 0 gives "08:00:00".
     */
    public static String getFormatHHmmss(long time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return format.format(time * 1000);
    }

    /**
     * MONTH is zero-based, hence the +1. DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Month
     * and day stay unpadded.
     */
    public static String getData() {
        Calendar ca = Calendar.getInstance();
        ca.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String month = String.valueOf(ca.get(Calendar.MONTH) + 1);// 月份
        String day = String.valueOf(ca.get(Calendar.DATE));// 日
        String year = String.valueOf(ca.get(Calendar.YEAR));// 年
        String weekDay = String.valueOf(ca.get(Calendar.DAY_OF_WEEK));// 星期

        switch (weekDay) {
            case "1":
                weekDay = "日";
                break;
            case "2":
                weekDay = "一";
                break;
            case "3":
                weekDay = "二";
                break;
            case "4":
                weekDay = "三";
                break;
            case "5":
                weekDay = "四";
                break;
            case "6":
                weekDay = "五";
                break;
            case "7":
                weekDay = "六";
                break;
        }
        return year + "/" + month + "/" + day + "/ 周" + weekDay;
    }

    /**
     * Returns only the hour and minute of the current GMT+8 time, neither zero-padded, so 9:05
     * gives "9:5".
     */
    public static String getTime() {
        Time t = new Time("GMT+8:00");
        t.setToNow(); // 取得系统时间。

        int year = t.year;
        int month = t.month;
        int date = t.monthDay;
        int hour = t.hour; // 0-23
        int minute = t.minute;
        int second = t.second;
        return hour + ":" + minute;
    }

    /**
     * @param type 1是秒 2是分钟 3时 4天
     */
    public static long transitionMS(long time, int type) {
        // Integer division truncates, so 90000 ms as type 2 gives 1; any other type gives -1.
        switch (type) {
            case 1:
                return time / 1000;
            case 2:
                return time / (1000 * 60);
            case 3:
                return time / (1000 * 60 * 60);
            case 4:
                return time / (1000 * 60 * 60 * 24);
        }
        return -1;
    }


    public static String showTimeCount(long time) {
        // 360000000 ms is 100 hours, which two-digit hours cannot show, so such inputs read as
        // zero.
        if (time >= 360000000) {
            return "00:00:00";
        }
        // Each field is padded by prefixing "0" and keeping the last two characters, so 3723000 ms
        // gives "01:02:03".
        String hh = "0" + time / (60 * 60 * 1000) + "";
        hh = hh.substring(hh.length() - 2);
        time = time % (60 * 60 * 1000);
        String mm = "0" + time / (60 * 1000) + "";
        mm = mm.substring(mm.length() - 2);
        time = time % (60 * 1000);
        String ss = "0" + time / (1000) + "";
        ss = ss.substring(ss.length() - 2);
        return (hh + ":" + mm + ":" + ss);
    }

    public static String getFormatMS(long seconds) {
        if (seconds <= 0)
            return "00分00秒";
        // s holds minutes and ms holds seconds; 125 gives "02分05秒", and minutes are not capped, so
        // 6000 gives "100分00秒".
        int s = (int) (seconds / 60);
        int ms = (int) (seconds % 60);
        String sStr = s < 10 ? "0" + s : s + "";
        String mStr = ms < 10 ? "0" + ms : ms + "";
        return String.format("%s分%s秒", sStr, mStr);
    }

    /**
     * If formatting throws, the raw number is returned as text.
     */
    public static String getStandardDynamicTimeStamp(long ltime) {
        String time = ltime + "";
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(ltime * 1000));
            time = getDisplayTime(cal.getTimeInMillis());
        } catch (Exception e) {
        }
        return time;
    }

    public static String getStandardNoticeTimeStamp(long ltime) {
        String time = ltime + "";
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(ltime * 1000));
            time = getNoticeTime(cal.getTimeInMillis());
        } catch (Exception e) {
        }
        return time;
    }

    /**
     * Within the last 10 minutes this gives 刚刚, then whole minutes, then whole hours up to a day,
     * so 90 minutes ago gives 1小时前. Older times show MM-dd HH:mm, and times not in the past show
     * the full date, both in the default time zone.
     */
    public static String getDisplayTime(long lastTime) {

        Calendar cal = Calendar.getInstance();

        long mss = cal.getTimeInMillis() - lastTime;

        if (mss <= 0) {
            FastDateFormat format = FastDateFormat.getInstance("yyyy-MM-dd HH:mm");
            return format.format(lastTime);
        }

        if (10 * 60 * 1000 > mss) {
            return "刚刚";
        } else if (60 * 60 * 1000 > mss) { // 显示 min
            return (mss / 1000 / 60) % 60 + "分钟前";
        } else if (24 * 60 * 60 * 1000 > mss) { // 显示hour
            return (mss / 1000 / 60 / 60) % 24 + "小时前";
        } else {
            FastDateFormat format = FastDateFormat.getInstance("MM-dd HH:mm");
            return format.format(lastTime);
        }
    }

    /**
     * Times not in the past get the full date. Otherwise the GMT+8 day strings of the time and of
     * now are compared: the same day gives 今天 plus HH:mm, and any other day gives MM-dd HH:mm.
     */
    public static String getNoticeTime(long lastTime) {

        Calendar cal = Calendar.getInstance();

        long mss = cal.getTimeInMillis() - lastTime;

        if (mss <= 0) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            return format.format(lastTime);
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));

        String time1 = format.format(new Date(lastTime));
        String time2 = format.format(new Date());

        if (TextUtils.equals(time1, time2)) {
            format = new SimpleDateFormat("HH:mm");
            format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            return "今天" + format.format(lastTime);
        } else {
            format = new SimpleDateFormat("MM-dd HH:mm");
            format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            return format.format(lastTime);
        }
    }

    /**
     * Minutes and seconds are unpadded, with prime marks, so 75 gives 1′15″.
     */
    public static String getFormatRecord(int seconds) {
        if (seconds <= 0)
            return "0′0″";

        int r = seconds / 60;
        int s = seconds % 60;
        return String.format("%s′%s″", r, s);
    }

    /**
     * Unlike the seconds-based formatters, times is already in milliseconds.
     */
    public static String getFormatTime(long times, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return sdf.format(times);
    }

    /**
     * Pads only values below 10, so 65 gives "01:05" and 754 gives "12:34".
     */
    public static String getFormatTime(int seconds) {
        if (seconds <= 0) {
            return "00:00";
        } else {
            int m = seconds / 60;
            int s = seconds % 60;
            String mStr, sStr;
            sStr = s < 10 ? MessageFormat.format("0{0}", s) : String.valueOf(s);
            mStr = m < 10 ? MessageFormat.format("0{0}", m) : String.valueOf(m);
            return MessageFormat.format("{0}:{1}", mStr, sStr);
        }
    }

    /**
     * A non-static inner class, so it needs an enclosing TimeUtils instance. startTimer must run
     * before stop, on a thread with a Looper, because it creates a Handler.
     */
    public class Timer {
        private Handler stepTimeHandler;
        private Runnable mTicker;
        long startTime = 0;
        long endTimeMillis;
        TextView stepTimeTV;

        public Timer(TextView stepTimeTV) {
            this.stepTimeTV = stepTimeTV;
        }

        public long getEndTimeMillis() {
            return endTimeMillis;
        }

        public void startTimer() {
            stepTimeTV.setText("00:00:00");
            stepTimeHandler = new Handler();
            startTime = System.currentTimeMillis();
            mTicker = new Runnable() {
                public void run() {
                    // Elapsed wall-clock time, kept for getEndTimeMillis.
                    endTimeMillis = System.currentTimeMillis() - startTime;
                    stepTimeTV.setText(TimeUtils.showTimeCount(endTimeMillis));
                    long now = SystemClock.uptimeMillis();
                    // Aligns the next tick to the next whole second of uptime, e.g. now = 12345
                    // schedules 13000, so ticks do not drift.
                    long next = now + (1000 - now % 1000);
                    stepTimeHandler.postAtTime(mTicker, next);
                }
            };
            mTicker.run();
        }

        public void stop() {
            stepTimeHandler.removeCallbacks(mTicker);
        }
    }

    /**
     * Epoch seconds in, GMT+8 text out; the next four methods follow the same pattern with other
     * date patterns.
     */
    public static String getYMDHM(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));

        return format.format(time * 1000);
    }

    public static String getMMdd(long time) {
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));

        return format.format(time * 1000);
    }

    public static String getMMdd2(long time) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));

        return format.format(time * 1000);
    }

    public static String getChineseFormatTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));

        return format.format(time * 1000);
    }

    public static String formatYearMonthDay(long time) {
        FastDateFormat format = FastDateFormat.getInstance("yyyy-MM-dd",
                TimeZone.getTimeZone("GMT+08:00"));
        return format.format(time * 1000);
    }

    /**
     * Splits seconds into a two-digit hour, a two-digit minute and a seconds string padded below
     * 10, so 3723 gives ["01","02","03"]. 360000 s (100 hours) or more gives all zeros.
     */
    public static String[] getTimeResult(long time) {
        String[] text = new String[3];
        if (time >= 360000) {
            text[0] = "00";
            text[1] = "00";
            text[2] = "00";
            return text;
        }
        String s = null, ss = "";
        String hh = "0" + time / (60 * 60) + "";
        hh = hh.substring(hh.length() - 2);
        // The padded hour text is parsed back to subtract the whole hours.
        time = time - Integer.parseInt(hh) * 3600;

        String mm = "0" + time / (60) + "";
        mm = mm.substring(mm.length() - 2);
        time = time - Integer.parseInt(mm) * 60;

        String sss = time + "";
        s = (time < 10) ? ((ss + "0") + sss) : sss;
        text[0] = hh;
        text[1] = mm;
        text[2] = s;
        return text;
    }

    /**
     * Same as getFormatTime(int) but with 分 and 秒 as separators, so 65 gives 01分05秒.
     */
    public static String getFormatTime2(int time) {
        if (time <= 0) {
            return "00分00秒";
        } else {
            int m = time / 60;
            int s = time % 60;
            String mStr, sStr;
            sStr = s < 10 ? MessageFormat.format("0{0}", s) : String.valueOf(s);
            mStr = m < 10 ? MessageFormat.format("0{0}", m) : String.valueOf(m);
            return MessageFormat.format("{0}分{1}秒", mStr, sStr);
        }
    }

    /**
     * 判断当前是否在服务时间内：周一至周五8-21点，周末12-21点
     */
    public static boolean getIsWorkWeek() {
        // DAY_OF_WEEK 1 and 7 are Sunday and Saturday. The end hour is exclusive, so 20:59 counts
        // and 21:00 does not.
        Calendar ca = Calendar.getInstance();
        ca.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String weekDay = String.valueOf(ca.get(Calendar.DAY_OF_WEEK));// 星期
        int hourOfDay = ca.get(Calendar.HOUR_OF_DAY);
        if (weekDay.equals("1")||weekDay.equals("7")) {
            return hourOfDay>=12&&hourOfDay<21;
        }else {
            return hourOfDay >= 8 && hourOfDay < 21;
        }
    }

    public static String getTodayWeekDay(){
        Calendar ca = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"), Locale.ENGLISH);
        // Subtracting 1 maps Sunday (1) to 0.
        int day = ca.get(Calendar.DAY_OF_WEEK) - 1;
        switch (day) {
            case 0:
                return "周日";
            case 1:
                return "周一";
            case 2:
                return "周二";
            case 3:
                return "周三";
            case 4:
                return "周四";
            case 5:
                return "周五";
            case 6:
                return "周六";
        }
        return "";
    }

    /**
     * English month abbreviation, a dot and the unpadded day in GMT+8; the overload takes epoch
     * milliseconds.
     */
    public static String getTodayMonthDayFormatEn() {
        FastDateFormat format = FastDateFormat.getInstance("MMM.d", TimeZone.getTimeZone("GMT+08:00"), Locale.ENGLISH);
        return format.format(System.currentTimeMillis());

    }

    public static String getTodayMonthDayFormatEn(long time) {
        FastDateFormat format = FastDateFormat.getInstance("MMM.d", TimeZone.getTimeZone("GMT+08:00"), Locale.ENGLISH);
        return format.format(time);

    }

    /**
     * Under one second gives 00:00. Otherwise the value is formatted as the minutes and seconds of
     * a GMT+8 clock; that offset is whole hours, so the result is elapsed minutes modulo 60. For
     * example, 125000 and 3725000 both give 02:05.
     */
    public static String ms2Minutes(long ms) {
        if (ms < 1000)
            return "00:00";
        FastDateFormat format = FastDateFormat.getInstance("mm:ss", TimeZone.getTimeZone("GMT+08:00"), Locale.CHINESE);
        return format.format(ms);
    }
}
