package com.quaviza.activity;

import android.text.TextUtils;

import rx.functions.Action1;

class SettingCacheActivity$5 implements Action1 {
    final SettingCacheActivity activity;

    SettingCacheActivity$5(SettingCacheActivity activity) {
        this.activity = activity;
    }

    /**
     * An empty result means every step succeeded. Otherwise the message from the last failing step
     * is shown.
     */
    final public void call(final Object result) {
        final String resultTip = (String) result;
        activity.closeProgressDialog();
        activity.loadCacheSizes();
        final String message = TextUtils.isEmpty(resultTip) ? "清除成功" : resultTip;
        activity.showToast(message);
    }
}
