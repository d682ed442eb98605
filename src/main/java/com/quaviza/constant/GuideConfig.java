package com.quaviza.constant;

import com.quaviza.utils.SPUtil;

/**
 * Remembers which one-time guides the user has already seen.
 */
public class GuideConfig {
    private static final String KEY_SPEED_TIP = "guide_video_speed_shown";
    private static final GuideConfig INSTANCE = new GuideConfig();

    public static GuideConfig getInstance() {
        return INSTANCE;
    }

    /** Whether the playback-speed tip has been shown already. */
    public boolean isShowSpeed() {
        return SPUtil.get(KEY_SPEED_TIP, false);
    }

    /** Records that the playback-speed tip was shown. */
    public void showSpeedTip() {
        SPUtil.put(KEY_SPEED_TIP, true);
    }
}
