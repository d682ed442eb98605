/*
 * Sets up the UMeng share and analytics SDKs from static keys. It registers the three share
 * platforms with their file provider and sets a share config that asks for auth when fetching user
 * info. It then initialises UMConfigure with the app's channel and switches to manual page
 * collection.
 */
package com.quaviza.manager;

import android.text.TextUtils;

import com.quaviza.BaseApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

public class UMengConfig {
    public final static String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public final static String QQ_APP_KEY = "YOUR_QQ_APP_KEY";
    public final static String SINA_APP_ID = "YOUR_SINA_APP_ID";
    public final static String SINA_APP_KEY = "YOUR_SINA_APP_KEY";
    public final static String WX_APP_ID = "YOUR_WX_APP_ID";
    public final static String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    public static void init() {

        PlatformConfig.setWeixin(WX_APP_ID, WX_APP_SECRET);
        PlatformConfig.setWXFileProvider("com.velviria.fileprovider");
        //新浪微博 appkey appsecret
        PlatformConfig.setSinaWeibo(SINA_APP_ID, SINA_APP_KEY,
                "https://api.weibo.com/oauth2/default.html");
        PlatformConfig.setQQZone(QQ_APP_ID, QQ_APP_KEY);
        PlatformConfig.setQQFileProvider("com.velviria.fileprovider");

        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(BaseApplication.getInstance()).setShareConfig(config);
        UMConfigure.setLogEnabled(false);

        String channel = BaseApplication.getInstance().getChannel();
        // A null or empty channel from the application falls back to "Upgrade" before it is passed
        // to UMConfigure.init.
        if (TextUtils.isEmpty(channel)) {
            channel = "Upgrade";
        }

        UMConfigure.init(BaseApplication.getInstance(), "YOUR_UMENG_APP_KEY",
                channel, 1, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        UMConfigure.setProcessEvent(true);
        // The analytics agent is set not to catch uncaught exceptions, right after process events
        // are turned on.
        MobclickAgent.setCatchUncaughtExceptions(false);

    }
}
