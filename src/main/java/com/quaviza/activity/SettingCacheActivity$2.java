package com.quaviza.activity;

import android.content.DialogInterface;

class SettingCacheActivity$2 implements DialogInterface.OnClickListener {
    final SettingCacheActivity activity;

    SettingCacheActivity$2(SettingCacheActivity activity) {
        this.activity = activity;
    }

    /**
     * The confirm button of the MP3 warning dialog starts the full clear.
     */
    final public void onClick(DialogInterface dialogInterface, int i) {
        activity.clearAllCache();
    }

}
