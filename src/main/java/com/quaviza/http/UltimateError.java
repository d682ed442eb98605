/*
 * Holds a numeric code and a user-facing message for a failed call. The message is the server
 * envelope's msg when one is given and non-empty; otherwise it is a fixed text chosen by the code.
 * The third constructor wraps a VolleyError, keeping that error's network response and setting it
 * as the cause.
 */
package com.quaviza.http;

import android.text.TextUtils;

import com.android.volley.VolleyError;

/**
 * A failed RPC call: the server's business code (or one of the local JVolleyUtils codes), the envelope when
 * the server answered, and the Volley error it wraps.
 */
public class UltimateError extends VolleyError {
    public final int code;
    public ResponseEntity responseEntity;
    private final String message;

    public UltimateError(int code) {
        this.code = code;
        this.message = defaultMessage(code);
    }

    public UltimateError(int code, ResponseEntity responseEntity) {
        this.code = code;
        this.responseEntity = responseEntity;
        // An envelope with a null or empty msg, or no envelope at all, falls back to the code's
        // default text.
        this.message = responseEntity != null && !TextUtils.isEmpty(responseEntity.msg)
                ? responseEntity.msg : defaultMessage(code);
    }

    public UltimateError(int code, VolleyError cause) {
        // super must run first, so the null check is written inline. The wrapped error's
        // networkResponse is kept for callers that read its status or headers.
        super(cause == null ? null : cause.networkResponse);
        this.code = code;
        if (cause != null) initCause(cause);
        this.message = defaultMessage(code);
    }

    /**
     * The superclass constructors used here are given no message string, so the text is returned
     * from the field fixed at construction.
     */
    @Override
    public String getMessage() {
        return message;
    }

    private static String defaultMessage(int code) {
        switch (code) {
            case JVolleyUtils.NO_NETWORK_ERROR:
                return "网络未连接";
            case JVolleyUtils.VOLLEY_ERROR:
                return "网络异常";
            case JVolleyUtils.PARSE_ERROR:
                return "数据解析异常";
            case JVolleyUtils.DECODE_ERROR:
                return "数据获取出错";
            case JVolleyUtils.ENCODING_ERROR:
                return "数据编码异常";
            case JVolleyUtils.TOKEN_FAILURE:
                return "请先登录";
            case JVolleyUtils.PROHIBIT_ERROR:
                return "帐号异常,请重新登录";
            case JVolleyUtils.SERVER_ERROR:
                return "服务器异常";
            // Any other code, such as a server business code, gets a generic text with the number
            // appended; for example, 1005 gives a text ending in "(1005)".
            default:
                return "请求失败(" + code + ")";
        }
    }
}
