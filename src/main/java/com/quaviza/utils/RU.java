/*
 * Rejects repeated clicks using a single static timestamp shared by every caller: the first call
 * always passes, and later calls pass only when more than bear milliseconds have elapsed.
 */
package com.quaviza.utils;

import com.lidroid.xutils.util.LogUtils;

public class RU {

    /**
     * 最后一次点击的时间
     */
    private static long lastClickTime;
    public final static long BEAR = 350;

    public static boolean isClickAllowed(long bear) {
        long curClickTime = System.currentTimeMillis();
        if (0 == lastClickTime) {
            lastClickTime = curClickTime;
            return true;
        }
        long elapsedTime = curClickTime - lastClickTime; //两次点击的时间差
        LogUtils.e(elapsedTime + "");
        // The timestamp is updated even when a click is rejected, so a steady stream of taps
        // spaced under bear apart is blocked throughout.
        lastClickTime = curClickTime;
        return bear < elapsedTime;//屏蔽bear毫秒内的连续点击
    }
}
