/*
 * Pixel sizes: dp converted with the system density, and screen height and width from a context.
 */
package com.quaviza.osc.media;

import android.content.Context;
import android.content.res.Resources;

/**
 * Size helpers of the image picker and gallery.
 */
public class Util {

    public static int dipTopx(float dp) {
        // Adding 0.5 before the cast rounds: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
