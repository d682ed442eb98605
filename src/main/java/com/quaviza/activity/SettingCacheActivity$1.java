package com.quaviza.activity;

import android.view.View;

import com.quaviza.utils.SPUtil;

class SettingCacheActivity$1 implements View.OnLongClickListener {
    final SettingCacheActivity activity;

    SettingCacheActivity$1(SettingCacheActivity activity) {
        this.activity = activity;
    }

    /**
     * Flips setting_voice_cache. Turning it off also turns setting_autu_down off, while turning it
     * on leaves that preference alone. Returns true to consume the press.
     */
    final public boolean onLongClick(android.view.View view) {
        if (SPUtil.get("setting_voice_cache", Boolean.valueOf(true))
                .booleanValue()) {
            SPUtil.put("setting_voice_cache", Boolean.valueOf(false));
            SPUtil.put("setting_autu_down", Boolean.valueOf(false));
            activity.setVoiceCacheEnabled(false);
        } else {
            SPUtil.put("setting_voice_cache", Boolean.valueOf(true));
            activity.setVoiceCacheEnabled(true);
        }
        return true;
    }


}
