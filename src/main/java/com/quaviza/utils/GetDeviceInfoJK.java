/*
 * Returns one TelephonyManager from the first Context given and caches it for all later calls.
 */
package com.quaviza.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class GetDeviceInfoJK {
    private static TelephonyManager tm;

    /**
     * 获取电话管理器对象
     */
    public static TelephonyManager getTelephonyManager(Context context) {
        try {
            // If the lookup fails, tm stays null and the next call tries again.
            if (tm == null)
                tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tm;
    }
}
