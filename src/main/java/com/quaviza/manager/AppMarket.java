package com.quaviza.manager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.quaviza.BaseApplication;

/**
 * The app market this build was distributed through (its channel), and opening an app's page in an
 * installed market (to rate this app or to install another one).
 */
public class AppMarket {

    /** The distribution channel of this build (UMENG_CHANNEL), e.g. "huawei", "oppo". */
    public static String getChannel(Context context) {
        return BaseApplication.getInstance().getChannel();
    }

    public static boolean isHw() {
        String channel = BaseApplication.getInstance().getChannel();
        return "huawei".equalsIgnoreCase(channel) || "honor".equalsIgnoreCase(channel);
    }

    public static boolean isOppo() {
        return "oppo".equalsIgnoreCase(BaseApplication.getInstance().getChannel());
    }

    /** Opens this app's page in a market; tells the user when no market is installed. */
    public static void start(Context context) {
        if (context == null) return;
        if (!startAndRet(context, context.getPackageName())) {
            Toast.makeText(context, "未找到应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens the market page of packageName; false when no market could handle it. */
    public static boolean startAndRet(Context context, String packageName) {
        if (context == null) return false;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static boolean checkAppInstalled(Context context, String packageName) {
        if (context == null || packageName == null || packageName.isEmpty()) return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
