package com.quaviza.widget.weiboview;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Puts an unread count on the app's launcher icon, for launchers that take the common
 * badge-count broadcast (Samsung, LG, Sony and others that follow it); 0 clears it.
 */
public class LauncherBadage {

    public static void notifyLaunchBadge(Context context, int count) {
        PackageManager pm = context.getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        if (component == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", Math.max(0, count));
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        try {
            context.sendBroadcast(intent);
        } catch (RuntimeException e) {
            Log.w("LauncherBadage", "badge broadcast failed", e);
        }
    }
}
