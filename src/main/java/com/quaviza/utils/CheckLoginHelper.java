package com.quaviza.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.UMengConfig;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Checks before a sign-in: whether the server lets the mobile number sign in, and where refusals lead. */
public class CheckLoginHelper {

    /** Told when the number may go on to sign in. */
    public interface CheckListener {
        void canLogin();
    }

    /**
     * Asks the server about the state of mobile (its account and binding) and lets listener go on
     * when the server accepts it; a refusal is reported by the request's error handling.
     */
    public static void check(String mobile, final CheckListener listener) {
        JsonObject params = new JsonObject();
        params.addProperty("mobile", mobile);
        JVolleyUtils.getInstance().send("customer_checkmobilestatus", params, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                if (listener != null) {
                    listener.canLogin();
                }
            }
        });
    }

    /**
     * Whether a refused sign-in goes to the buy guide: the guide's button opens the WeChat mini
     * program, so only when WeChat is installed; otherwise the refusal is only shown as a tip.
     */
    public static boolean goBuyGuide() {
        return WXAPIFactory.createWXAPI(BaseApplication.getInstance(), UMengConfig.WX_APP_ID).isWXAppInstalled();
    }
}
