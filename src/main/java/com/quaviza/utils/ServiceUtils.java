package com.quaviza.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Service相关工具类
 */
public class ServiceUtils {

    /**
     * 封装隐式意图
     *      当且仅当只有一个服务匹配该隐式Intent时，返回指向该服务的显式Intent，否则返回null
     */
    public static Intent createExplicitFromImplicitIntent(Context context, Intent implicitIntent) {
        // examine package manager to find all service that match incoming Intent
        PackageManager pm = context.getPackageManager();
        // 查询所有可匹配Intent的服务
        List<ResolveInfo> resolveInfoList = pm.queryIntentServices(implicitIntent, 0);
        // make sure only one match was callback
        if (resolveInfoList == null || resolveInfoList.size() != 1) {
            // Zero matches and several matches both give null, so callers cannot tell them apart.
            return null;
        }
        // get component info & create ComponentName
        ResolveInfo serviceInfo = resolveInfoList.get(0);
        String packageName = serviceInfo.serviceInfo.packageName;
        String className = serviceInfo.serviceInfo.name;
        ComponentName component = new ComponentName(packageName, className);
        // create a explicit Intent, and set the component in via the component
        Intent explicitIntent = new Intent(implicitIntent);
        explicitIntent.setComponent(component);
        return explicitIntent;
    }

    /**
     * True when any listed running service has this class name.
     */
    public static boolean isRunningService(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 100 running services are checked, and only the class name is compared, not the
        // package.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(100);
        for (ActivityManager.RunningServiceInfo info : services) {
            if (className.equals(info.service.getClassName()))
                return true;
        }
        return false;
    }
}
