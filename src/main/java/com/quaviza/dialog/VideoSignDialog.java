package com.quaviza.dialog;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The alert shown when the daily sign-in of the video course fails: the title and message as set, followed
 * by the day's progress towards the sign-in goal (setTodayInfo).
 */
public class VideoSignDialog extends AlertDialog {

    private String todayInfo;

    public VideoSignDialog(Context context) {
        super(context);
        builder();
    }

    /**
     * @param todayCount videos completed today
     * @param needCount  videos the daily goal asks for
     */
    public VideoSignDialog setTodayInfo(int todayCount, int needCount) {
        todayInfo = String.format(Locale.getDefault(), "今日已完成%d个，目标%d个", todayCount, needCount);
        return this;
    }

    @Override
    public AlertDialog setMsg(CharSequence msg) {
        if (TextUtils.isEmpty(todayInfo)) {
            return super.setMsg(msg);
        }
        return super.setMsg(TextUtils.isEmpty(msg) ? todayInfo : msg + "\n" + todayInfo);
    }
}
