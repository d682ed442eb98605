// Stand-in for the old Umeng online-config SDK (com.umeng.onlineconfig), which no registry serves.
package com.umeng.onlineconfig;

import android.content.Context;

/**
 * No online parameters are published for this build, so every parameter reads as "" (the value
 * of a parameter that was never set).
 */
public class OnlineConfigAgent {
    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();

    private OnlineConfigAgent() {
    }

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    public String getConfigParams(Context context, String key) {
        return "";
    }
}
