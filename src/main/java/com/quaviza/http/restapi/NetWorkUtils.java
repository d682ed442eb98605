/*
 * Static helpers that read Android system services and turn any failure into a fixed fallback:
 * false for connectivity and "unknown" for the operator name.
 */
package com.quaviza.http.restapi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * Network checks used by the HTTP layer: whether a connected network exists, and the mobile operator's name
 * for error reports.
 */
public class NetWorkUtils {

    public static boolean checkNetState(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) return false;
            NetworkInfo info = manager.getActiveNetworkInfo();
            // A network that exists but is not yet connected counts as no connection.
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    public static String getOperatorName(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String name = manager == null ? null : manager.getNetworkOperatorName();
            // A missing service, a null or empty name, and an exception all give the same
            // "unknown".
            return TextUtils.isEmpty(name) ? "unknown" : name;
        } catch (Exception e) {
            return "unknown";
        }
    }
}
