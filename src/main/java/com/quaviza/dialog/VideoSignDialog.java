package com.quaviza.dialog;

import android.content.Context;

import java.util.Locale;

/**
 * Check-in result dialog of the daily listening sign-in: an AlertDialog whose message also tells
 * how many videos were trained today and the best score reached today.
 */
public class VideoSignDialog extends AlertDialog {
    private String todayInfo;

    public VideoSignDialog(Context context) {
        super(context);
        builder();
    }

    /**
     * Today's trained video count and best score; shown under the message set afterwards.
     */
    public VideoSignDialog setTodayInfo(int todayCount, int todayPoint) {
        todayInfo = String.format(Locale.getDefault(), "今日已练习%d个视频，最高得分%d分", todayCount, todayPoint);
        return this;
    }

    @Override
    public AlertDialog setMsg(CharSequence msg) {
        return super.setMsg(todayInfo == null ? msg : msg + "\n" + todayInfo);
    }
}
