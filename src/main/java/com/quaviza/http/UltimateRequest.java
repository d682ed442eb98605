/*
 * Builds a Volley POST request that sends a gzip-compressed JSON body and turns the server's
 * ResponseEntity envelope into a ResponseInfo<T>. The constructor derives a cache key from the URL
 * and the body with its per-call fields removed. getBody compresses that same stored body, and
 * getHeaders announces the compression. parseNetworkResponse records the server clock offset on
 * fresh responses, cuts the JSON out of the text, rejects failing codes, decrypts the payload when
 * isDecode is 1 and converts data with the shared Gson. For fresh responses with caching on, it
 * hands Volley a plaintext cache entry tagged with a ResultFormCache header, which is how a later
 * cache hit is recognized.
 */
package com.quaviza.http;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.jh.common.app.util.Md5Util;
import com.quaviza.utils.Aes;
import com.quaviza.utils.LogUtil;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class UltimateRequest<T> extends JsonRequest<ResponseInfo<T>> {
    /**
     * Only compared with JsonElement.class: when equal, the data tree is handed out as is and Gson
     * conversion is skipped.
     */
    final Class<? super T> rawType;
    /**
     * Full generic target type given to Gson, so parameterized payloads such as lists keep their
     * element type.
     */
    final Type type;
    private String cacheKey;
    /**
     * Compared with JVolleyUtils.CACHE_OFF; any other value lets parseNetworkResponse build a
     * cache entry.
     */
    private int cacheOrder;
    /**
     * Reset on every parse; true only when the response carries the ResultFormCache marker that
     * this class puts on the entries it stores.
     */
    private boolean resultFormCache;
    private String mRequestBody;
    private Gson gson;

    /**
     * Builds a fresh map holding only Content-Encoding: gzip, because getBody always sends
     * compressed bytes.
     */
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Encoding", "gzip");
        return headers;
    }

    UltimateRequest(String url, String requestBody, Class<? super T> rawType, Type type, Response.Listener<ResponseInfo<T>> listener,
                    Response.ErrorListener errorListener, int cacheOrder) {
        super(Request.Method.POST, url, requestBody, listener,
                errorListener);
        // Uses the Gson held by JVolleyUtils when there is one, so parsing here matches the rest
        // of that client, and falls back to a plain Gson otherwise.
        gson = JVolleyUtils.getInstance().gson;
        if (gson == null)
            gson = new Gson();
        this.rawType = rawType;
        this.type = type;
        // Must run in the constructor because getCacheKey and getBody read the fields it sets.
        fillVariable(url, requestBody, cacheOrder);
    }

    /**
     * 填充一些变量
     */
    void fillVariable(String url, String requestBody, int cacheOrder) {
        try {

            // Fields that change on each call are dropped before hashing, so two bodies
            // {"a":1,"ApTime":1} and {"a":1,"ApTime":2} to the same URL both hash url+{"a":1} and
            // share one cache key.
            JSONObject obj = new JSONObject(requestBody);
            obj.remove("ApTime");
            obj.remove("ApVersion");
            obj.remove("ApVersionCode");
            obj.remove("Token");
            obj.remove("Sign");

            cacheKey = Md5Util.getMD5Str(url + obj.toString());
        } catch (JSONException e) {
            // A body that is not a JSON object is hashed whole, fields included.
            cacheKey = Md5Util.getMD5Str(url + requestBody);
        }
        this.cacheOrder = cacheOrder;
        // Kept uncompressed; it is compressed on each getBody call and is also logged and reported
        // when parsing fails.
        this.mRequestBody = requestBody;
    }


    @Override
    public byte[] getBody() {
        try {
            // A null body sends no body; a gzip failure also yields null, since gZip returns null
            // on any exception.
            return mRequestBody == null ? null : gZip(mRequestBody.getBytes("utf-8"));
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
            return null;
        }
    }

    private static byte[] gZip(byte[] data) {
        byte[] b = null;
        ByteArrayOutputStream bos = null;
        GZIPOutputStream gzip = null;
        try {
            bos = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(bos);
            gzip.write(data);
            // finish() writes the gzip trailer before the buffer is read; without it the bytes
            // would be a truncated stream.
            gzip.finish();
            b = bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            b = null;
        } finally {
            // Closes the gzip wrapper first, then the byte buffer; closing the buffer has no
            // effect but keeps cleanup uniform.
            closeStream(gzip);
            closeStream(bos);
        }
        return b;
    }

    /**
     * Close failures are only printed, so cleanup never replaces the result already computed.
     */
    private static void closeStream(OutputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Volley uses this MD5 to look up and store entries, so requests whose bodies differ only in
     * the removed fields hit the same entry.
     */
    @Override
    public String getCacheKey() {
        return cacheKey;
    }

    @Override
    protected Response<ResponseInfo<T>> parseNetworkResponse(
            NetworkResponse response) {
        try {
            // A null headers map throws here and is treated as a fresh network response.
            resultFormCache = response.headers.get("ResultFormCache") != null;
        } catch (Exception e) {
            resultFormCache = false;
        }
        try {
            // Only fresh responses update the offset, since a cached entry's Date is that of the
            // original fetch.
            if (!resultFormCache) {
                String date = response.headers.get("Date");
                // RFC 1123 pattern with Locale.US, so English day and month names parse whatever
                // the device locale.
                SimpleDateFormat format = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("GMT"));
                Date parse = format.parse(date);
                // The header is read as GMT, so the parsed time compares directly with the device
                // clock. If the device matches the server exactly, diff is 0. A missing or
                // malformed header leaves the previous offset unchanged.
                long serverTime = parse.getTime();
                // Server 12:00:30 GMT with the device at 12:00:00.000 gives 30000/1000 = 30 s; a
                // device 1.5 s ahead gives -1500/1000 = -1, as division truncates toward zero.
                int diff = (int) ((serverTime - System.currentTimeMillis()) / 1000);
                JVolleyUtils.getInstance().serverTimeDiff = diff;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String jsonString = null;
        try {
            jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            try {
                // Keeps the first "{" through the last "}", so text such as abc{"code":0}xyz
                // becomes {"code":0}; with no "{" or a "}" before it, substring throws, the raw
                // text is logged and kept unchanged for Gson.
                jsonString = jsonString.substring(jsonString.indexOf("{"), jsonString.lastIndexOf("}") + 1);
            } catch (Exception e) {
                LogUtil.e("html", "html:" + jsonString);
            }
        } catch (Exception e) {
            // An unsupported charset ends the request with ENCODING_ERROR.
            return Response.error(new UltimateError(JVolleyUtils.ENCODING_ERROR));
        }
        ResponseEntity entity;
        // Parse failures are reported to Bugly with the request body and end with PARSE_ERROR. A null
        // entity, for example from empty text, also gives PARSE_ERROR.
        try {
            entity = gson.fromJson(jsonString,
                    ResponseEntity.class);
        } catch (Exception e) {
            LogUtils.w(mRequestBody + ":------>parse Exception:" + e);
            CrashReport.postCatchedException(new Exception("parse Exception", new Throwable(mRequestBody, e)));
            return Response.error(new UltimateError(JVolleyUtils.PARSE_ERROR));
        }
        if (entity == null) {
            return Response.error(new UltimateError(JVolleyUtils.PARSE_ERROR));// 服务器出错
        }

        int code = entity.code;
        // Only SUCCESS and 99999 count as success. Any other code becomes an error that carries the
        // entity.
        if (JVolleyUtils.SUCCESS != code && 99999 != code) {
            return Response.error(new UltimateError(code, entity));// 服务器业务出错
        }

        // An empty or JSON null payload succeeds with just the envelope and a null cache entry, so
        // Volley stores nothing.
        if (entity.data == null || "null".equals(entity.data.toString()))// data数据为空
            return Response.success(new ResponseInfo<>(entity), null);


        // data 数据不为空
        NetworkResponse networkResponse = null;
        JsonElement jsonElement;
        T message;
        // isDecode picks the path: 0 is plain JSON, 1 is an encrypted string, and any other value
        // gives a null message that still returns success.
        if (entity.isDecode == 0) {// 数据未加密
            try {
                // Unchecked cast; it holds only because rawType equals JsonElement.class, meaning
                // T is JsonElement.
                message = rawType == JsonElement.class ? (T) entity.data : gson.fromJson(entity.data, type);
            } catch (Exception e) {
                LogUtils.w(mRequestBody + ":------>parse Exception:" + e);
                CrashReport.postCatchedException(new Exception("parse Exception", new Throwable(mRequestBody, e)));
                return Response.error(new UltimateError(JVolleyUtils.PARSE_ERROR));
            }// 业务解析出错
            // A cacheOrder of CACHE_OFF opts out of caching, and cached responses are never stored
            // again. Plain data is cached as the original bytes.
            if (JVolleyUtils.CACHE_OFF != cacheOrder && !resultFormCache) {// 新数据并且未使用缓存
                // The original response becomes the cache entry, so its bytes are stored exactly
                // as received.
                networkResponse = response;
            }
        } else if (entity.isDecode == 1) {// 数据解密
            String decryResponse;
            try {
                // data must be a JSON string here. getAsString or decryption errors give DECODE_ERROR, and
                // so does an empty plaintext.
                decryResponse = Aes.desEncrypt(entity.data.getAsString(),
                        JVolleyUtils.getInstance().decodeKey, "");
            } catch (Exception e1) {
                return Response.error(new UltimateError(JVolleyUtils.DECODE_ERROR));// 数据获取出错
            }
            if (TextUtils.isEmpty(decryResponse)) {
                return Response.error(new UltimateError(JVolleyUtils.DECODE_ERROR));// 数据获取出错

            }
            try {// 业务解析出错
                jsonElement = gson.fromJson(decryResponse,
                        JsonElement.class);
                message = rawType == JsonElement.class ? (T) jsonElement : gson.fromJson(jsonElement, type);
            } catch (Exception e) {
                LogUtils.w(mRequestBody + ":------>parse Exception:" + e);
                CrashReport.postCatchedException(new Exception("parse Exception", new Throwable(mRequestBody, e)));
                return Response.error(new UltimateError(JVolleyUtils.PARSE_ERROR));
            }
            if (JVolleyUtils.CACHE_OFF != cacheOrder && !resultFormCache) {// 新数据并且未使用缓存
                // 新的流请求
                try {
                    // The cache copy is rewritten as plaintext with isDecode 0, so a later cache
                    // hit takes the plain path without decrypting again.
                    entity.isDecode = 0;
                    entity.data = jsonElement;
                    final String cacheOut = gson.toJson(entity);
                    byte[] data = cacheOut.getBytes("utf-8");
                    networkResponse = new NetworkResponse(response.statusCode, data,
                            response.headers, false);
                } catch (Exception e) {
                    // If re-serializing fails, the request still succeeds and nothing is cached.
                    networkResponse = null;
                }
            }
        } else {// 数据未知
            message = null;
        }

        // Cleared after the cache copy was serialized, so the stored entry keeps its data while
        // the returned envelope drops the raw tree; the parsed message travels separately.
        entity.data = null;
        ResponseInfo<T> responseInfo = new ResponseInfo<>(message, entity, resultFormCache);
        // The marker goes into the headers of the entry Volley stores; when that entry is served
        // later, the header check at the top of this method sees it and sets resultFormCache.
        if (JVolleyUtils.CACHE_OFF != cacheOrder && !resultFormCache && networkResponse != null && networkResponse.headers != null) {
            networkResponse.headers.put("ResultFormCache", "1");
            // Forces caching on even if the caller turned it off, because an entry has been
            // prepared.
            if (!shouldCache()) {
                this.setShouldCache(true);
            }
        }
        // parseCacheHeaders builds the entry's expiry from the response headers; a null entry
        // means Volley caches nothing for this request.
        return Response.success(responseInfo,
                networkResponse == null ? null : HttpHeaderParser
                        .parseCacheHeaders(networkResponse));
    }
}
