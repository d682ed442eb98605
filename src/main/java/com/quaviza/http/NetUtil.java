/*
 * Sends requests to one server address through a single shared instance. Each request wraps a
 * method name and optional params with the current token, the stored user id and a version string.
 * The async path posts that JSON as the raw body; the sync path posts it as a form field and
 * returns the response stream.
 */
package com.quaviza.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quaviza.constant.ServerUrl;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SPUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.entity.StringEntity;

public class NetUtil {

    public final Gson gson;
    public final HttpUtils httpUtils;
    public static final int SUCCESS_CODE = 200;
    /**
     * Set once from preferences in the constructor, so a later change to the stored id reaches
     * requests only if this field is assigned directly.
     */
    public String userId;

    private String serverUrl = ServerUrl.ENVIRONMENT_CURRENT;
    /**
     * Created when the class loads, so the constructor's preference read happens at that moment.
     */
    private static NetUtil INSTANCE = new NetUtil();

    private NetUtil() {
        gson = new Gson();
        httpUtils = new HttpUtils();
        String srtUserId = SPUtil.get("set_user_id", "");
        if (!TextUtils.isEmpty(srtUserId)) {
            userId = srtUserId;
        }
    }

    public static NetUtil getInstance() {
        return INSTANCE;
    }

    public void sendAsync(String method, RequestCallBack callBack) {
        sendAsync(method, null, callBack);
    }

    public void sendAsync(String method, JsonObject params, RequestCallBack callBack) {
        RequestEntity request = new RequestEntity();
        request.method = method;
        request.params = params;
        // The token is fetched from the other singleton on every call, so a refreshed token
        // applies to the next request.
        request.token = JVolleyUtils.getInstance().token;
        request.uid = userId;
        request.version = "1.0";
        RequestParams requestParams = new RequestParams();
        String req = gson.toJson(request);
        requestParams.addHeader("Content-Type", "application/json");
        // Any exception here is printed and dropped, so this method gives the caller no error of
        // its own.
        try {
            requestParams.setBodyEntity(new StringEntity(req, "UTF-8"));
            httpUtils.send(HttpRequest.HttpMethod.POST, serverUrl, requestParams, callBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ResponseStream sendSync(String method, JsonObject params) {
        RequestEntity request = new RequestEntity();
        request.method = method;
        request.params = params;
        request.token = JVolleyUtils.getInstance().token;
        request.uid = userId;
        request.version = "2.0";
        RequestParams requestParams = new RequestParams();
        String req = gson.toJson(request);
        LogUtil.e("TAG", "请求参数：" + req);
        // The same JSON envelope goes here as a form field named Request rather than a raw body,
        // and with version 2.0 instead of 1.0.
        requestParams.addBodyParameter("Request", req);
        ResponseStream responseStream = null;
        try {
            responseStream = httpUtils.sendSync(HttpRequest.HttpMethod.POST, serverUrl, requestParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when sending threw, so callers must check before reading the stream.
        return responseStream;
    }
}
