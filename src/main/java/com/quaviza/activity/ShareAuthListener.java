/*
 * Handles the result of a third-party authorization for a ShareBaseActivity by showing its
 * progress dialog on start and closing it on every outcome. On success it stores openid, falling
 * back to uid, and access_token in a new ExternalInfo, then asks the activity to fetch the profile
 * through getInfo with no listener.
 */
package com.quaviza.activity;

import android.text.TextUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class ShareAuthListener implements UMAuthListener {

    final ShareBaseActivity activity;

    ShareAuthListener(ShareBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        activity.showProgressDialog();
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
        activity.closeProgressDialog();
        activity.currentInfo = new ShareBaseActivity.ExternalInfo();
        activity.currentInfo.openid = map.get("openid");
        activity.currentInfo.accessToken = map.get("access_token");
        if(TextUtils.isEmpty(activity.currentInfo.openid)){
            activity.currentInfo.openid = map.get("uid");
        }
        activity.getInfo(platform, null);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        activity.closeProgressDialog();
        // Only error code 0 produces a toast; other codes just close the dialog.
        if (i == 0) {
            activity.showToast("未安装应用");
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        activity.closeProgressDialog();
    }
}
