// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the app ids and keys given for each platform.
 */
public class PlatformConfig {
    private static final Map<String, String> CONFIG = new HashMap<>();

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        CONFIG.put("weixin.id", appId);
        CONFIG.put("weixin.secret", appSecret);
    }

    public static void setWXFileProvider(String authority) {
        CONFIG.put("weixin.fileprovider", authority);
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        CONFIG.put("sina.id", appKey);
        CONFIG.put("sina.secret", appSecret);
        CONFIG.put("sina.redirect", redirectUrl);
    }

    public static void setQQZone(String appId, String appKey) {
        CONFIG.put("qq.id", appId);
        CONFIG.put("qq.key", appKey);
    }

    public static void setQQFileProvider(String authority) {
        CONFIG.put("qq.fileprovider", authority);
    }

    /**
     * A stored value such as "weixin.id", or null.
     */
    public static String get(String key) {
        return CONFIG.get(key);
    }
}
