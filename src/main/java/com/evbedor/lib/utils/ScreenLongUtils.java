/*
 * Keeps an Activity's screen on or lets it turn off by setting or clearing the window flag,
 * following the shared static switch or forcing it on.
 */
package com.evbedor.lib.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class ScreenLongUtils {

    /**
     * Only read when keepScreenLongLight runs, so a change takes effect on the next call.
     */
    public static boolean isOpenLight = false;

    public static void keepScreenLongLight(Activity activity) {
        Window window = activity.getWindow();
        boolean open = isOpenLight;
        if (open){
            //保持屏幕长亮，不会自动熄屏
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    /**
     * 设置屏幕长亮
     */
    public static void setLongLight(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
