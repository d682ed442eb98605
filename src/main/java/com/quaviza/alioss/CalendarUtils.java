/*
 * Builds storage folder prefixes by adding the year and month of a millisecond timestamp, as
 * yyyy/MM, after a fixed folder name.
 */
package com.quaviza.alioss;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CalendarUtils {
    /**
     * The formatter uses the device's default time zone, so results never end in a slash and a
     * timestamp near a month boundary lands in that zone's month.
     */
    private static SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy/MM", Locale.CHINA);

    /**
     * 日历的图片,以年月进行分割
     */
    public static String getCalendarPath(long time){
        return "comment/"+simpleDateFormat.format(new Date(time));
    }
    /**
     * 写作附件的保存位置,以年月进行分割
     */
    public static String getYuWenWritePath(long time){
        return "yuwen/write/"+simpleDateFormat.format(new Date(time));
    }
    /**
     * 题库答案的保存位置,以年月进行分割
     */
    public static String getCnSyncWritePath(long time){
        return "yuwen/tikuanswer/"+simpleDateFormat.format(new Date(time));
    }
}
