package com.quaviza.constant;

import com.quaviza.utils.SPUtil;

/**
 * User settings shared by several screens, kept in SharedPreferences.
 */
public class CommonConfig {
    private static final String KEY_OPEN_VIEW_LIGHT = "common_open_view_light";
    private static final CommonConfig INSTANCE = new CommonConfig();

    public static CommonConfig getInstance() {
        return INSTANCE;
    }

    /** Whether the screen stays on while studying (off by default). */
    public boolean isOpenViewLight() {
        return SPUtil.get(KEY_OPEN_VIEW_LIGHT, false);
    }

    public void setOpenViewLight(boolean open) {
        SPUtil.put(KEY_OPEN_VIEW_LIGHT, open);
    }
}
