// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * No share platform is present on this build: a sign-in through a platform answers, on the main
 * thread, onStart and then onError with code 0 (the platform's app is not installed).
 */
public class UMShareAPI {
    private static UMShareAPI instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UMShareConfig shareConfig = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        shareConfig = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) return;
        main.post(() -> {
            listener.onStart(platform);
            listener.onError(platform, 0, new IllegalStateException(platform + " is not installed"));
        });
    }

    /**
     * No platform screen is ever opened, so there is no result to hand on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
