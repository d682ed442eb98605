/*
 * Sends named API calls to one JSON endpoint through Volley, either blocking the caller (sendSync)
 * or through RequestCallBack listeners (send). Each call is packed into a RequestEntity that
 * carries the token, uid, a server-corrected timestamp and a signature from decodeKey. The token
 * and decodeKey are loaded from SPUtil when the singleton is built and replaced whenever the
 * server answers with fresh encrypted values, after which the call is resent while its requestNum
 * stays above zero. The Listener and ErrorListener instances stored on a callback keep each
 * request's entity, remaining resends and cache order, so they can resend or chain a cached result
 * to a network fetch. Two exam methods use a second queue backed by a DiskBasedCache; all other
 * calls share the main queue.
 */
package com.quaviza.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.quaviza.BaseApplication;
import com.quaviza.activity.LoginActivity;
import com.quaviza.constant.ServerUrl;
import com.quaviza.http.restapi.NetWorkUtils;
import com.quaviza.http.security.PinningHostnameVerifier;
import com.quaviza.manager.AppManager;
import com.quaviza.utils.Aes;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.NetworkUtils;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.ToastUtils;
import com.quaviza.utils.UserSyncServerUtils;
import com.lidroid.xutils.util.LogUtils;
import com.news.utils.JsonFactory;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.text.MessageFormat;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

public class JVolleyUtils {

    /**
     * Main queue, used by sendSync and by every send call except the two exam methods.
     */
    public final RequestQueue requestQueue;
    /**
     * Queue from newRequestQueueCache, with a disk cache in "volleyCache" under the app cache dir;
     * only exam_getquestionidlist and exam_getquestions go here.
     */
    private final RequestQueue requestQueue2;
    /**
     * Default endpoint for send and sendSync when no explicit URL is given; set in the constructor
     * and replaceable through setUrl.
     */
    private String url;

    /**
     * Built eagerly when the class loads, so BaseApplication.getInstance() must already return the
     * application at that moment; the context field and both queues depend on it.
     */
    private static JVolleyUtils netUtils = new JVolleyUtils();

    private String devicesId;

    /**
     * SPUtil key under which the encrypted decode key is stored; the legacy plain key "DECODE_KEY"
     * is migrated into it by getDecodeKeyByLocal.
     */
    public static final String DECODE_KEY = "DECODE_KEY_K";
    /**
     * SPUtil key for the encrypted token; the legacy plain "USER_TOKEN" entry is migrated into it
     * by getTokenByLocal.
     */
    public static final String USER_TOKEN = "USER_TOKEN_K";
    /**
     * Decrypted token stamped on every request; it is null when nothing is stored and is replaced
     * after a token refresh.
     */
    public String token;

    /**
     * Decrypted key passed to setSign and used to decrypt response data whose isDecode is 1.
     */
    public String decodeKey;
    public final Gson gson;

    private JVolleyUtils() {
        // Create HurlStack with proxy control
        HttpStack stack = new HurlStack(){
            // Both queues share this stack, so each connection skips any system proxy and gets the
            // wrapped hostname verifier.
            @Override
            protected HttpURLConnection createConnection(URL url) throws IOException {
                HttpURLConnection connection = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
                if (connection instanceof HttpsURLConnection){
                    HttpsURLConnection httpsURLConnection = (HttpsURLConnection) connection;
                    HostnameVerifier verifier = httpsURLConnection.getHostnameVerifier();
                    // The connection's existing verifier is handed to PinningHostnameVerifier,
                    // which is then installed on the connection.
                    httpsURLConnection.setHostnameVerifier(new PinningHostnameVerifier(verifier));
                }
                return connection;
            }
        };
        requestQueue = Volley.newRequestQueue(context, stack);
        requestQueue2 = newRequestQueueCache(context, stack);

        // A stored "HTTP_URL" overrides the built-in environment; a stored base B gives the
        // endpoint B/keke/mobile/index.php.
        String httpUrl = SPUtil.get("HTTP_URL", "");
        
        if (TextUtils.isEmpty(httpUrl)){
            url = ServerUrl.ENVIRONMENT_CURRENT;  
        }else {
            url = httpUrl + "/keke/mobile/index.php";
        }

        gson = new Gson();
        // Both loads also migrate legacy plain entries to the encrypted keys.
        token = getTokenByLocal();
        decodeKey = getDecodeKeyByLocal();
        //更新userID
        String userID = SPUtil.get("set_user_id", "");
        // userId keeps its field initialiser "" unless a stored id exists.
        if (!TextUtils.isEmpty(userID)) {
            this.userId = userID;
        }
    }

    /**
     * The three comment-submission methods get 0 retries, so a timed-out post is not sent twice;
     * every other method gets 1 retry in its DefaultRetryPolicy.
     */
    private int getRetries(String method) {
        // Comment submissions are not retried
        switch (method) {
            case "course_replyhost":  // 评论回复
            case "course_reply":  // 文章回复
            case "course_addcategroycomment":  // 提交课程评论
                return 0;
        }
        return 1;
    }

    private int getTimeoutMs(String method) {
        // Every method gets 60 000 ms, whatever its name.
        return 60000;
    }

    private JsonElement encodeParams(String method, JsonElement params) {
        // Primitives pass through unchanged, so params that are already encrypted, such as the
        // entity params reused by ErrorListener.tokenError, are not encrypted a second time.
        if (params.isJsonPrimitive()) return params;
        switch (method) {

            //手机绑定/注册
            case "customer_register":
            case "customer_fastregister":
            case "customer_checkmobilecode":
            case "customer_sendmsg":
            case "customer_checkmobilestatus":
            case "customer_reuserbind":
            case "customer_userdeletebind":
            case "customer_loginusedeviceid":
            case "customer_validatemobile":
            case "customer_cancel":
            case "customer_forgetpassword":

            //Broadcast
            case "v9_news_setplaylog":
            case "v9_news_setdownloadlog":

            case "v9_news_addstudysentence":

            case "exam_getquestions":  // 获取试题

            case "exam_setexamlog":

            case "customer_studysign":
            case "customer_studysignshare":

            case "word_addrecitewordslog":

            case "friend_activateauthcode":

            case "customer_dotask":

            case "customer_getalipayorderinfo":
            case "customer_getwxorderinfo":

            case "customer_buyvipservice":

            case "customer_getuserboughtclass":

                // All the cases above fall through to here: the object or array is replaced by a
                // string primitive holding its AES-encrypted JSON text, using ENCODE as the key
                // argument. Methods not listed are sent as plain JSON.
                params = new JsonPrimitive(Aes.encrypt(params.toString(), ENCODE, ""));
                break;
        }

        return params;
    }

    /*
        use for sync(block) requests.
     */

    /**
     * Send a synchronous request
     *
     * @param method Interface name
     */
    public <ST> ST sendSync(String method, JsonElement params, TypeToken<ST> typeToken) {
        try {
            // Uses three resends; on SUCCESS the inner call has already decrypted data and set
            // isDecode to 0, so the decrypt branch only applies to other codes. Any parse failure,
            // or null data, is caught and yields null.
            ResponseEntity entity = sendSync(method, params, 3);
            if (entity != null)
                return JsonFactory.fromJson(entity.isDecode == 1 ? Aes.desEncrypt(entity.data.getAsString(), JVolleyUtils.getInstance().decodeKey, "") : entity.data.toString(), typeToken.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Send a synchronous request
     *
     * @param method Interface name
     */
    public <ST> ST sendSync(String method, JsonObject params, Class<ST> entityClass) {
        try {
            // Same as the TypeToken overload but parses into a concrete class; the params are a
            // JsonObject only.
            ResponseEntity entity = sendSync(method, params, 3);
            if (entity != null)
                return JsonFactory.fromJson(entity.isDecode == 1 ? Aes.desEncrypt(entity.data.getAsString(), JVolleyUtils.getInstance().decodeKey, "") : entity.data.toString(), entityClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Send a synchronous request
     *
     * @param method Interface name
     * @param params Interface request parameter
     */
    public ResponseEntity sendSync(String method, JsonObject params) {
        // Defaults to three resends after a failure or a token refresh.
        return sendSync(method, params, 3);
    }

    /**
     * Send a synchronous request
     *
     * @param method     Interface name
     * @param params     Interface request parameter
     * @param requestNum Remaining retries after a failure or a refreshed token
     */
    public ResponseEntity sendSync(String method, JsonElement params, int requestNum) {

        // Fails fast with null and queues nothing when there is no network.
        if (NetworkUtils.getNetworkType(context) == NetworkUtils.NET_TYPE_NO)
            return null;

        RequestEntity entity = new RequestEntity();
        entity.method = method;
        if (params != null) {
            entity.params = encodeParams(method, params);
        }

        entity.token = token;
        entity.uid = userId;
        // Server-corrected local time
        entity.apTime = (serverTimeDiff * 1000) + System.currentTimeMillis();
        // The signature is computed from decodeKey after the method, params, token, uid and time
        // are filled.
        entity.setSign(decodeKey);

        String jsonRequest = gson.toJson(entity);
        LogUtil.e("Request:" + method);
        RequestFuture<ResponseEntity> future = RequestFuture.newFuture();

        ResponseRequest request = new ResponseRequest(url, jsonRequest, future, future);

        /**
         * Set
         *  timeout time: 20S
         *  retry times: 2
         *  Not use cache
         */
        request.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 2, 1.0f));
        request.setShouldCache(false);

        requestQueue.add(request);
        try {
            ResponseEntity response = future.get();

            switch (response.code) {
                case TOKEN_FAILURE:
                case TOKEN_ERROR:
                    // The new token and key arrive encrypted with ENCODE; if either decrypts to
                    // empty, the user is sent to login and the call returns null.
                    String desEncryptToken = Aes.desEncrypt(response.token, ENCODE, "");
                    String desEncryptKey = Aes.desEncrypt(response.key, ENCODE, "");
                    if (TextUtils.isEmpty(desEncryptToken) || TextUtils.isEmpty(desEncryptKey)) {
                        //clear status
                        LoginActivity.launchLogin(context);
                        return null;
                    }
                    // The encrypted forms are persisted, matching what getTokenByLocal and
                    // getDecodeKeyByLocal expect, while the fields hold the decrypted values.
                    SPUtil.put(USER_TOKEN, response.token);
                    token = desEncryptToken;
                    SPUtil.put(DECODE_KEY, response.key);
                    decodeKey = desEncryptKey;
                    // The original params are resent, so encodeParams runs again on the plain JSON
                    // under the new token.
                    if (requestNum > 0)
                        return sendSync(method, params, requestNum - 1);
                    else
                        LoginActivity.launchLogin(context);
                    return null;
                // A prohibited answer returns null without prompting a login.
                case PROHIBIT_ERROR: //prohibit
                    return null;
                case SUCCESS:
                    if (response.isDecode == 1) {
                        // Decrypts with the key in effect now, then clears isDecode so callers do
                        // not decrypt a second time.
                        response.data = JsonFactory.fromJson(Aes.desEncrypt(response.data.getAsString(), JVolleyUtils.getInstance().decodeKey, ""), JsonElement.class);
                        response.isDecode = 0;
                    }
                    break;
            }
            // Codes other than the handled ones reach the caller unchanged.
            return response;
        } catch (Exception e) {
            // Any failure, including a Volley error wrapped by the future, uses up one resend; at
            // 0 the method returns null.
            if (requestNum > 0) {
                return sendSync(method, params, requestNum - 1);
            }
        }

        return null;
    }

    public void setUrl(String url) {
        // Affects only calls made afterwards that use the default endpoint.
        this.url = url;
    }

    /**
     * 时间校正: 本地时间 + 校对时间差（秒）    <br>
     * 在需要时间判断的地方，可将此方法替换系统方法System.currentTimeMillis()
     */
    public long currentTimeMillis() {
        // With serverTimeDiff at -3, the result is 3000 ms earlier than the local clock.
        return System.currentTimeMillis() + (JVolleyUtils.getInstance().serverTimeDiff * 1000);
    }

    public static JVolleyUtils getInstance() {
        return netUtils;
    }


    /**
     * Migration step: a plain token left under the legacy key is re-stored encrypted under
     * USER_TOKEN, the legacy entry is blanked and the plain value is returned. Otherwise the
     * encrypted entry is decrypted, and null is returned if neither entry exists.
     */
    public static String getTokenByLocal() {
        String userToken = SPUtil.get("USER_TOKEN", "");
        //更新旧的token
        if (!TextUtils.isEmpty(userToken)){
            SPUtil.put(USER_TOKEN, Aes.encrypt(userToken, ENCODE, ""));
            SPUtil.put("USER_TOKEN", ""); //避免以后再转换了
            return userToken;
        }else {
            String token = SPUtil.get(USER_TOKEN, "");
            if (!TextUtils.isEmpty(token))
                return Aes.desEncrypt(token, ENCODE, "");
        }
        return null;
    }

    /**
     * Same migration as getTokenByLocal, applied to the decode key.
     */
    public static String getDecodeKeyByLocal() {
        String decodeKey = SPUtil.get("DECODE_KEY", "");
        //更新旧的decodeKey
        if (!TextUtils.isEmpty(decodeKey)){
            SPUtil.put(DECODE_KEY, Aes.encrypt(decodeKey, ENCODE, ""));
            SPUtil.put("DECODE_KEY", ""); //避免以后再转换了
            return decodeKey;
        }else {
            String key = SPUtil.get(DECODE_KEY, "");
            if (!TextUtils.isEmpty(key))
                return Aes.desEncrypt(key, ENCODE, "");
        }
        return null;
    }

    /**
     * 请求队列
     */
    public RequestQueue getRequestQueue() {
        return requestQueue;
    }


    public <T> void sendByUrl(String url, String method, JsonElement params, RequestCallBack<T> callBack) {
        // Posts to an explicit URL instead of the url field, with three resends and no cache.
        sendByUrl(url, method, params, callBack, CACHE_OFF);
    }

    public <T> void sendByUrl(String url, String method, JsonElement params, RequestCallBack<T> callBack, int cacheOrder) {
        send(url, null, method, params, callBack, 3, cacheOrder);
    }

    /**
     * The send overloads only fill defaults: no request object, null params, CACHE_OFF, the url
     * field and three resends, and they all end in the seven-argument send.
     */
    public <T> UltimateRequest send(String method, RequestCallBack<T> callBack) {
        return send(null, method, null, callBack);
    }


    public <T> UltimateRequest send(UltimateRequest<T> request, String method, RequestCallBack<T> callBack) {
        return send(request, method, null, callBack);
    }


    public <T> UltimateRequest send(String method, RequestCallBack<T> callBack, int cacheOrder) {
        return send(null, method, null, callBack, cacheOrder);
    }


    public <T> UltimateRequest send(UltimateRequest<T> request, String method, RequestCallBack<T> callBack, int cacheOrder) {
        return send(request, method, null, callBack, cacheOrder);
    }

    public <T> UltimateRequest send(String method, Object params, RequestCallBack<T> callBack) {
        return send(null, method, params, callBack);
    }


    public <T> UltimateRequest send(UltimateRequest<T> request, String method, Object params, RequestCallBack<T> callBack) {
        return send(request, method, params, callBack, CACHE_OFF);
    }


    public <T> UltimateRequest send(String method, Object params, RequestCallBack<T> callBack, int cacheOrder) {
        return send(null, method, params, callBack, cacheOrder);
    }


    public <T> UltimateRequest send(UltimateRequest<T> request, String method, Object params, RequestCallBack<T> callBack, int cacheOrder) {
        return send(url, request, method, params, callBack, 3, cacheOrder);
    }


    /**
     * Lets the caller choose how many token-refresh resends remain.
     */
    public <T> UltimateRequest send(String method, Object params, RequestCallBack<T> callBack, int requestNum, int cacheOrder) {
        return send(url, null, method, params, callBack, requestNum, cacheOrder);
    }


    /**
     * Always calls onStart first. Only CACHE_ON_LOAD_NET and CACHE_OFF fail at once without a
     * network; the cache modes continue so that a cached answer can still be delivered.
     */
    public <T> UltimateRequest send(String url, UltimateRequest<T> request, String method, Object params, RequestCallBack<T> callBack, int requestNum, int cacheOrder) {
        try {
            callBack.onStart();
            if (!detectionNetworkIsOk(context) && (CACHE_ON_LOAD_NET == cacheOrder || CACHE_OFF == cacheOrder)) {
                callBack.onFailure(new UltimateError(NO_NETWORK_ERROR));
                return request;
            }


            // On a resend the callback already holds a Listener, so its RequestEntity is reused
            // and changed in place rather than replaced.
            RequestEntity requestEntity = callBack.tListener == null ? new RequestEntity() : ((Listener) callBack.tListener).requestEntity;
            requestEntity.method = method;

            int finalNum = -1;
            if (params != null) {
                if (params instanceof JsonElement) {
                    requestEntity.params = encodeParams(method, (JsonElement) params);
                } else {
                    // A params object that is not a JsonElement is serialised first as its
                    // hashCode number, and that number is then swapped in the JSON text for the
                    // object's toString() output. For example, a hash of 12345 gives
                    // "params":12345 before the swap.
                    finalNum = params.hashCode();
                    requestEntity.params = finalNum;
                }
            }
            requestEntity.token = token;
            requestEntity.uid = userId;
            // Server-corrected local time
            requestEntity.apTime = (serverTimeDiff * 1000) + System.currentTimeMillis();
            requestEntity.setSign(decodeKey);

            String jsonRequest = gson.toJson(requestEntity);

            //Regenerate json: the hashCode placeholder is replaced by the params' own string form
            if (finalNum != -1) {
                // The original object is put back so that a later resend from the listeners passes
                // the object, not the placeholder.
                requestEntity.params = params;
                String finalParams = toString(params);
                if (!TextUtils.isEmpty(finalParams)) {
                    jsonRequest = jsonRequest.replace(Integer.toString(finalNum), finalParams);
                }
            }
            LogUtil.d("-----url：" + url);
            LogUtil.d("-----Request:" + method);

            //Create UltimateRequest
            if (request == null) {
                // A new request creates the listeners and stores them on the callback; the retry
                // policy follows getRetries and getTimeoutMs, so "course_reply" gets 60 s with no
                // retry.
                request = new UltimateRequest<>(url, jsonRequest, callBack.getRawType(), callBack.getType(), callBack.tListener = new Listener(callBack), callBack.errorListener = new ErrorListener(callBack), cacheOrder);

                int retries = getRetries(method);
                int timeoutMs = getTimeoutMs(method);
                // timeout, retry times, backoff multiplier
                request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, retries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            } else {
                // A reused request keeps its retry policy and only gets a new URL, body and cache
                // order; its callback must already hold listeners from an earlier send, because
                // they are filled below.
                request.fillVariable(url, jsonRequest, cacheOrder);
            }

            // Refreshing the listeners on every send lets the next resend see the current
            // remaining count and cache order.
            callBack.tListener.fillVariable(requestEntity, requestNum, cacheOrder);
            callBack.errorListener.fillVariable(requestEntity, requestNum, cacheOrder);
            ((Listener) callBack.tListener).requestUrl = url;
            ((ErrorListener) callBack.errorListener).requestUrl = url;

            //缓存处理
            switch (cacheOrder) {
                // Caches are read for the two local modes; CACHE_AUTO uses the cache only when
                // detectionNetworkIsOk is false, and an unknown order leaves the request's own
                // setting.
                case CACHE_ON_LOAD_LOCAL_NET:
                    request.setShouldCache(true);
                    break;
                case CACHE_ON_LOAD_NET:
                    request.setShouldCache(false);
                    break;
                case CACHE_ON_LOAD_LOCAL:
                    request.setShouldCache(true);
                    break;
                case CACHE_OFF:
                    request.setShouldCache(false);
                    break;
                case CACHE_AUTO:
                    if (detectionNetworkIsOk(context)) request.setShouldCache(false);
                    else request.setShouldCache(true);
                    break;
            }


            switch (method) {
                // The exam question calls go to the disk-cached second queue and return early.
                case "exam_getquestionidlist":
                case "exam_getquestions":
                    requestQueue2.add(request);
                    return request;
            }
            requestQueue.add(request);
        } catch (Exception e) {

        }
        // Exceptions are caught silently, so the callback may get only onStart, and the returned
        // request can be null.
        return request;
    }

    /**
     * Returns null if toString throws; a null or empty result leaves the hashCode placeholder in
     * the JSON.
     */
    public String toString(Object object) {
        try {
            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True when ConnectivityManager reports any active network info; any exception gives false.
     */
    public static boolean detectionNetworkIsOk(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager.getActiveNetworkInfo() != null) return true;
        } catch (Exception e) {

        }
        return false;
    }

    public static boolean isHttp(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"));
    }


    /**
     * Routes Volley errors for one callback; its fields are refilled by send before each request
     * so that tokenError can resend with the same state.
     */
    public class ErrorListener implements Response.ErrorListener {

        private String requestUrl;
        private RequestCallBack callBack;
        private RequestEntity requestEntity;
        private int requestNum;
        private int cacheOrder;

        public void fillVariable(RequestEntity requestEntity, int requestNum, int cacheOrder) {
            this.requestEntity = requestEntity;
            this.requestNum = requestNum;
            this.cacheOrder = cacheOrder;
        }

        ErrorListener(RequestCallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            LogUtils.d("---->real error:" + volleyError);
            if (volleyError instanceof UltimateError) {
                UltimateError error = (UltimateError) volleyError;

                switch (error.code) {
                    // An expired or missing login clears the application userID and reports
                    // failure without a resend.
                    case TOKEN_FAILURE:
                        // 用户身份过期 或者 未登录
                        callBack.onFailure(new UltimateError(TOKEN_FAILURE));
                        BaseApplication.getInstance().userID = "";
                        break;
                    case TOKEN_ERROR:
                        // When tokenError has resent the call, onFailure is skipped so the
                        // callback sees only the result of the resend.
                        if (tokenError(error.responseEntity))
                            return;
                        // a token that could not be refreshed falls through to the re-login handling
                    case PROHIBIT_ERROR:
                        //Frequent operation, mobile phone exception, account abnormality
                        callBack.onFailure(error);
                        if (error.code == PROHIBIT_ERROR) {
                            ToastUtils.showShortToast("帐号异常,请重新登录");
                            return;
                        }

                        if (TextUtils.isEmpty(BaseApplication.getInstance().userID)) {
                            Log.d("Logger", "未登录状态下接口请求:" + requestEntity.method);
                            return;
                        }

                        final Activity activity = AppManager.getAppManager().currentActivity();
                        if (activity == null || activity.isFinishing())
                            return;

                        UserSyncServerUtils.logout(false);
                        Intent intent = new Intent(activity, LoginActivity.class);
                        intent.putExtra("index", 2);
                        activity.startActivity(intent);
                        break;
                    default:
                        // Failures that carry an HTTP response are also reported to CrashReport
                        // with the code, operator, entity, headers and params.
                        callBack.onFailure(error);
                        if (error.networkResponse != null) {
                            String responseHeaders = null;
                            try {
                                responseHeaders = error.networkResponse.headers.toString();
                                String operatorName = NetWorkUtils.getOperatorName(context);
                                String format = MessageFormat.format("httpResponseCode: {0}\n{1}\n{2}\n{3}\n{4}", error.code, operatorName, requestEntity, responseHeaders, requestEntity.params.toString());
                                CrashReport.postCatchedException(new Exception("网络异常", new Exception(format)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
            } else {
                // Plain Volley errors are wrapped as VOLLEY_ERROR, and the original error is kept
                // inside.
                callBack.onFailure(new UltimateError(VOLLEY_ERROR, volleyError));

                if (volleyError.networkResponse != null) {
                    try {

                        String responseHeaders = volleyError.networkResponse.headers.toString();
                        String requestHeader = requestEntity.toString();
                        String operatorName = NetWorkUtils.getOperatorName(context);
                        String format = MessageFormat.format("httpResponseCode: {0}\n{1}\n{2}\n{3}\n{4}", volleyError.networkResponse.statusCode, operatorName, requestEntity.method, responseHeaders, requestHeader);
                        CrashReport.postCatchedException(new Exception("解析异常：" + format));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Returns true only when both new values decrypt to non-empty and resends remain; for
         * example, requestNum 3 resends with 2. The entity params are already encrypted
         * primitives, so encodeParams leaves them as they are.
         */
        private boolean tokenError(ResponseEntity response) {
            String desEncryptToken = Aes.desEncrypt(response.token, ENCODE, "");
            String desEncryptKey = Aes.desEncrypt(response.key, ENCODE, "");
            if (TextUtils.isEmpty(desEncryptToken) || TextUtils.isEmpty(desEncryptKey))
                return false;
            SPUtil.put(USER_TOKEN, response.token);
            token = desEncryptToken;
            SPUtil.put(DECODE_KEY, response.key);
            decodeKey = desEncryptKey;
            if (requestNum > 0) {
                requestNum--;
                send(requestUrl, null, requestEntity.method, requestEntity.params, callBack, requestNum, cacheOrder);
                return true;
            }
            return false;
        }
    }

    /**
     * Delivers successes to the callback; it is the only place where onFinish(true) is called.
     */
    public class Listener<T> implements Response.Listener<ResponseInfo<T>> {

        private String requestUrl;
        private RequestCallBack callBack;
        private RequestEntity requestEntity;
        private int requestNum;
        private int cacheOrder;

        public void fillVariable(RequestEntity requestEntity, int requestNum, int cacheOrder) {
            this.requestEntity = requestEntity;
            this.requestNum = requestNum;
            this.cacheOrder = cacheOrder;
        }

        public Listener(RequestCallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onResponse(ResponseInfo<T> response) {
            callBack.onSuccess(response);

            // In CACHE_ON_LOAD_LOCAL_NET mode a cached hit triggers a network fetch, so the
            // callback gets onSuccess twice and onFinish only after the network answer.
            if (response.resultFormCache && CACHE_ON_LOAD_LOCAL_NET == cacheOrder) {
                send(requestUrl, null, requestEntity.method, requestEntity.params, callBack, requestNum, CACHE_ON_LOAD_NET);
            } else {
                callBack.onFinish(true);
            }
            LogUtil.d("result(" + response.resultFormCache + ")：" + response.result);
        }
    }


    /**
     * Key argument for the Aes calls on tokens, stored keys and request params; response data uses
     * decodeKey instead.
     */
    public static final String ENCODE = "1";

    /**
     * Returns a queue that has already been started; a null stack falls back to a plain HurlStack.
     */
    public static RequestQueue newRequestQueueCache(Context context, HttpStack stack) {
        File file = new File(context.getCacheDir(), "volleyCache");
        if (stack == null) {
            stack = new HurlStack();
        }
        BasicNetwork network = new BasicNetwork(stack);
        RequestQueue queue = new RequestQueue(new DiskBasedCache(file), network);
        queue.start();
        return queue;
    }

    /**
     * Sent as uid on every request; it stays "" until a stored id or a caller sets it.
     */
    public String userId = "";
    /**
     * Offset from the local clock in seconds, multiplied by 1000 wherever it is applied.
     */
    public int serverTimeDiff = 0;
    /**
     * Instance initialisers run before the constructor body, so this is already set when the
     * constructor builds the queues.
     */
    private Context context = BaseApplication.getInstance();

    /**
     * The cache order values act only as distinct tags in the switch statements of send and
     * Listener.
     */
    public static final int CACHE_AUTO = 31;

    public static final int CACHE_ON_LOAD_LOCAL_NET = 315141214;

    public static final int CACHE_ON_LOAD_NET = 3151414;

    public static final int CACHE_ON_LOAD_LOCAL = 3151412;

    public static final int CACHE_OFF = 3156;

    /**
     * Source-only marker with no members, so it is not kept at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Cache {

    }

    /**
     * These codes are compared with response.code in sendSync and with UltimateError.code in
     * ErrorListener.
     */
    public static final int SERVER_ERROR = 500;
    public static final int TOKEN_FAILURE = 401;

    public static final int NO_NETWORK_ERROR = 303;

    public static final int VOLLEY_ERROR = 4444;

    public static final int DECODE_ERROR = 4003;

    public static final int ENCODING_ERROR = 4004;

    public static final int PARSE_ERROR = 600;

    public static final int SUCCESS = 200;

    public static final int PARAMS_ERROR = 40001;

    public static final int USE_PROXY = 700;

    public static final int PROHIBIT_ERROR = 403;
    public static final int TOKEN_ERROR = 50004;

}
