/*
 * Converts density-independent pixels to physical pixels.
 */
package com.evbedor.lib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;

public class DensityUtil {
    public static int dpToPx(Resources res, int dp) {
        try {
            // applyDimension multiplies by density, and the cast truncates. On failure the dp
            // value is returned unchanged.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
        } catch (Exception e) {
            return dp;
        }
    }

    public static int dip2px(Context context, float dpValue) {
        try {
            float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 rounds to the nearest pixel, so 10 dp at density 2.75 gives 28. Errors
            // return 0.
            return (int) (dpValue * scale + 0.5f);
        } catch (Exception e) {
            return 0;
        }
    }

    public static int dip2px(Fragment fragment, float dpValue) {
        try {
            float scale = fragment.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        } catch (Exception e) {
            return 0;
        }
    }
}
