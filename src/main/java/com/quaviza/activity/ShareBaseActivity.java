/*
 * Base activity for third-party login through UMShareAPI. externalLogin resets currentInfo and
 * requests the platform's profile; the callback fills nickname, avatar URL and unionid, fills
 * openid and access token only if they are still empty, and maps the platform to an openType. It
 * then hands the result to the subclass's onOauthSuccess and, if given, to the extra listener.
 * currentInfo is shared state, also written by ShareAuthListener before it calls getInfo.
 */
package com.quaviza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 分享基类
 */
public abstract class ShareBaseActivity extends BaseActivity {
    ExternalInfo currentInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes every activity result on to the SDK so it can finish the login screens it
        // launched and fire the pending callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 第三方登录
     */
    public void externalLogin(SHARE_MEDIA share_media, OauthSuccessListener listener) {
        // A new object ensures fields from an earlier login do not carry over into this one.
        currentInfo = new ExternalInfo();
        getInfo(share_media, listener);
    }

    public void externalLogin(SHARE_MEDIA share_media) {
        currentInfo = new ExternalInfo();
        getInfo(share_media, null);
    }

    /**
     * 获取第三方登录信息
     *
     * @param platform
     */
    final void getInfo(final SHARE_MEDIA platform, final OauthSuccessListener listener) {
        final SHARE_MEDIA share_media = SHARE_MEDIA.SINA;
        UMAuthListener umAuthListener = new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {
                showProgressDialog();
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                closeProgressDialog();

                currentInfo.unionId = map.get("unionid");
                currentInfo.nickname = map.get("screen_name");
                currentInfo.head = map.get("iconurl");

                // Fills only when empty, so an openid or token already set during authorization is
                // kept; note this step reads the key "accessToken", not "access_token".
                if (TextUtils.isEmpty(currentInfo.openid)) {
                    currentInfo.openid = map.get("uid");
                }
                if (TextUtils.isEmpty(currentInfo.accessToken)) {
                    currentInfo.accessToken = map.get("accessToken");
                }
                // SINA maps to 6, QQ to 5 and WEIXIN to 7; any other platform leaves openType at
                // its default of 0.
                if (share_media == SHARE_MEDIA.SINA) {
                    currentInfo.openType = 6;
                } else if (share_media == SHARE_MEDIA.QQ) {
                    currentInfo.openType = 5;

                } else if (share_media == SHARE_MEDIA.WEIXIN) {
                    currentInfo.openType = 7;
                }
                // The subclass is notified first, then the optional listener.
                onOauthSuccess(currentInfo);
                if (listener != null) {
                    listener.onOauthSuccess();
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                closeProgressDialog();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                closeProgressDialog();
            }
        };
        UMShareAPI.get(ShareBaseActivity.this).getPlatformInfo(ShareBaseActivity.this, platform, umAuthListener);
    }

    /**
     * 授权成功
     *
     * @param currentInfo
     */
    protected abstract void onOauthSuccess(ExternalInfo currentInfo);

    public interface OauthSuccessListener {
        void onOauthSuccess();
    }

    /**
     * Login result holder whose field names are mapped for Gson by SerializedName; flag, device_id
     * and type are not set by this class.
     */
    public static class ExternalInfo {

        @SerializedName("flag")
        public int flag;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("opentype")
        public int openType;
        @SerializedName("head")
        public String head;
        @SerializedName("openid")
        public String openid;
        @SerializedName("accesstoken")
        public String accessToken;
        @SerializedName("device_id")
        public String device_id;

        @SerializedName("unionid")
        public String unionId;
        @SerializedName("type")
        public int type;

    }
}
