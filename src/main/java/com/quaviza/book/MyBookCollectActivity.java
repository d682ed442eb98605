/*
 * Opens another app by package name. It starts the app when it is installed; otherwise it hands
 * the package to an app market and, if that fails, opens a web download page for it in the in-app
 * browser.
 */
package com.quaviza.book;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.BaseWebActivity;
import com.quaviza.manager.AppMarket;

public class MyBookCollectActivity extends BaseActivity {

    public static void launch(Context context, String pkg) {
        // A null or empty package name does nothing.
        if (TextUtils.isEmpty(pkg)) {
            return;
        }
        if (isPkgInstalled(context, pkg)) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
            if (intent != null) {
                // The flag is needed because the context passed in may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            boolean app = AppMarket.startAndRet(context, pkg);
            if (!app) {
                BaseWebActivity.launch(context, "http://a.app.qq.com/o/simple.jsp?pkgname=" + pkg);
            }
        }
    }

    public static void launch(Context context) {
        launch(context, "com.evbedor.baby");
    }

    /**
     * 判断该包名所在的应用是否安装在手机上
     */
    @SuppressWarnings("deprecation")
    private static boolean isPkgInstalled(Context context, String pkgName) {
        PackageInfo packageInfo = null;
        try {
            // Any exception, such as the package not being found, leaves packageInfo null, so the
            // package counts as not installed.
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (Exception e) {
        }
        return packageInfo != null;
    }
}
