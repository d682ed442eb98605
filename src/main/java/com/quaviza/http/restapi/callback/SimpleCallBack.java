/*
 * Base callback for Retrofit calls whose body is a ResEntity envelope. It updates the server clock
 * offset from every body, passes a SUCCESS code to onSuccess, and sends every other outcome to
 * onFailure, which shows a toast and opens login on token-failure or prohibition codes. A
 * TOKEN_ERROR body may carry a new encrypted token and key; the callback then stores them, resets
 * the login info and re-sends a clone of the same call with itself as the callback. The shared
 * tryTime counter limits this to one retry per callback instance.
 */
package com.quaviza.http.restapi.callback;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.quaviza.BaseApplication;
import com.quaviza.activity.LoginActivity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.restapi.RetrofitService;
import com.quaviza.http.restapi.httpmodel.ReqEntity;
import com.quaviza.http.restapi.httpmodel.ResEntity;
import com.quaviza.manager.AppManager;
import com.quaviza.utils.Aes;
import com.quaviza.utils.SPUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

/**
 * 描述：http回调抽象类
 */
public abstract class SimpleCallBack<T> extends BaseCallBack<ResEntity<T>> {
    /**
     * Retries left for TOKEN_ERROR; the re-sent call reuses this instance, so after one retry a
     * second TOKEN_ERROR goes to onFailure.
     */
    public int tryTime = 1;

    @Override
    protected void dispatchHttpSuccess(Call<ResEntity<T>> call, Response<ResEntity<T>> response) {
        if (response.body() != null) {
            // Runs for every non-null body whatever its code, so ReqEntity's clock offset follows
            // the latest server time.
            resetServerTimeDiff(response.body().serverTimestamp);
        }
        if (response.body() != null && response.body().code == JVolleyUtils.SUCCESS) {
            onSuccess(call, response);
        } else if (response.body() != null && response.body().code == JVolleyUtils.TOKEN_ERROR) {
            // Decremented only when a retry was actually sent; a refused retry (blank or unchanged
            // token) reports the error at once.
            if (tryTime >= 1 && retryWithNewToken(call, response.body().token, response.body().key)) {
                tryTime--;
            } else {
                onFailure(call, new JSONResponseException(response.body().code, response.body().msg));
            }
        } else {
            // A null body, as Retrofit gives for a non-2xx status, is reported as code -1.
            onFailure(call, response.body() != null ?
                    new JSONResponseException(response.body().code, response.body().msg) :
                    new JSONResponseException(-1, "响应为null"));
        }
    }

    @Override
    public void onFailure(Call<ResEntity<T>> call, Throwable t) {
        // The base class is called before the toast and any login redirect.
        super.onFailure(call, t);
        String noticeStr;
        if (t instanceof JSONResponseException) {
            JSONResponseException je = (JSONResponseException) t;
            noticeStr = String.format("%s:%s", je.code, je.message);
            defNotify(noticeStr);
            int defCode = je.code;
            // Only these two codes open login, on whatever activity AppManager reports as current.
            if (defCode == JVolleyUtils.TOKEN_FAILURE || defCode == JVolleyUtils.PROHIBIT_ERROR) {
                LoginActivity.launchLogin(AppManager.getAppManager().currentActivity());
            }
        } else if (t instanceof HttpException) {
            HttpException e = (HttpException) t;
            noticeStr = String.format("%s:%s", e.code(), e.message());
            defNotify(noticeStr);
        } else if (t instanceof JsonParseException) {
            noticeStr = "解析异常";
            defNotify(noticeStr);
            // Parse errors are also sent to the crash reporter, wrapped with the original
            // throwable as cause.
            CrashReport.postCatchedException(new Exception("解析异常：", t));
        } else if (t instanceof UnknownHostException) {
            noticeStr = "网络未连接";
            defNotify(noticeStr);
        } else if (t instanceof SocketTimeoutException) {
            noticeStr = "服务器响应超时";
            defNotify(noticeStr);
        } else {
            noticeStr = "未知异常";
            defNotify(noticeStr);
        }
    }

    public void defNotify(String t) {
        Toast.makeText(BaseApplication.getInstance(), t, Toast.LENGTH_SHORT).show();
    }

    /**
     * The message is kept in its own field and not passed to RuntimeException, so getMessage()
     * returns null; read code and message directly.
     */
    public static class JSONResponseException extends RuntimeException {
        public final int code;
        public final String message;

        public JSONResponseException(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }


    private boolean retryWithNewToken(Call<ResEntity<T>> call, String newToken, String newEncodeKey) {
        String token_k = decryptData(newToken);
        String encodeKey = decryptData(newEncodeKey);
        // The token and key arrive encrypted; if either fails to decrypt to text, no retry is
        // made.
        if (TextUtils.isEmpty(token_k) || TextUtils.isEmpty(encodeKey)) return false;
        String oldToken = JVolleyUtils.getTokenByLocal();
        if (TextUtils.equals(oldToken, token_k)) return false;//如果新旧token一样，取消重试
        // The encrypted forms are stored, while the decrypted values go to RetrofitService; both
        // happen before the clone is enqueued.
        SPUtil.put("USER_TOKEN_K", newToken);
        SPUtil.put("DECODE_KEY_K", newEncodeKey);
        //重置登录信息
        RetrofitService.getInstance().restLoginInfo(BaseApplication.getInstance().userID, token_k, encodeKey);
        // clone() gives a fresh copy of the original request, since a Retrofit Call can run only
        // once.
        call.clone().enqueue(this);
        return true;
    }

    private String decryptData(String arg) {
        // Uses the fixed key "1", unlike the session decode key the response converter uses for
        // payload data.
        return Aes.desEncrypt(arg, "1", "");
    }

    public static void resetServerTimeDiff(int serverTimestamp) {
        // Offset in whole seconds between server and device: a server timestamp of 1000 s against
        // a local 990 s gives 10.
        ReqEntity.serverTimeDiff = serverTimestamp - (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }
}
