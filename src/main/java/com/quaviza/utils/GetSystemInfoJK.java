package com.quaviza.utils;

import android.app.Activity;

/** Sizes of the device's window. */
public class GetSystemInfoJK {

    /** Width of the activity's display in pixels. */
    public static int getWindowsWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
