/*
 * Formats counts for display with a cap or a ten-thousand suffix, and looks up drawable ids by
 * name at runtime.
 */
package com.quaviza.utils;

import android.content.Context;

import com.quaviza.BaseApplication;
import com.velviria.R;

public class NumUtils {

    /**
     * Returns the cap with a plus sign once num exceeds it: 150 with cap 100 gives 100+, while
     * exactly 100 gives 100.
     */
    public static String NumOverLimit(long num, long maxnum) {
        if (num > maxnum) {
            return maxnum + "+";
        } else {
            return num + "";
        }
    }

    public static String NumOver10(long num) {
        return NumOverLimit(num, 10);
    }

    public static String NumOver100(long num) {
        return NumOverLimit(num, 100);
    }

    public static String NumOver1000(long num) {
        return NumOverLimit(num, 1000);
    }

    public static String NumOver10000(long num) {
        return NumOverLimit(num, 10000);
    }

    /**
     * Integer division drops the remainder, so 25000 becomes 2万. Values below 10000, negatives
     * included, are printed as they are.
     */
    public static String NumToThousandUnit(long num) {
        if (num >= 10000) {
            return (num / 10000) + "万";
        } else {
            return num + "";
        }
    }

    /**
     * Level 0 maps to rank_self and other levels to rank_<level>. getIdentifier returns 0 when no
     * such drawable exists, which falls back to trans_bg.
     */
    public static int getUserRankingIcon(int level) {
        Context c = BaseApplication.getInstance();
        int resId = c.getResources().getIdentifier(c.getPackageName()
                + ":drawable/rank_" + (level == 0 ? "self" : level), null, null);
        return resId > 0 ? resId : R.drawable.trans_bg;
    }
    /**
     * Returns 0 when no drawable of that name exists.
     */
    public static int getDrawable(String name) {
        Context c = BaseApplication.getInstance();
        String pkg=c.getPackageName();
        int resId = c.getResources().getIdentifier(pkg
                + ":drawable/" + name, null, null);
        return resId;
    }
    private NumUtils() {
    }
}
