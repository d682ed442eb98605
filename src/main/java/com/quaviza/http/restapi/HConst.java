/*
 * Holds the REST client's timeouts, cache limits and server addresses, all built on
 * ServerUrl.DEFAULT_URL.
 */
package com.quaviza.http.restapi;

import com.quaviza.constant.ServerUrl;

public class HConst {

    public static final int SOCKET_TIME_OUT = 20000;
    public static final String ENCODE = "1";
    /**
     * 60 * 60 = 3600 seconds.
     */
    public static final int TIME_CACHE = 60 * 60;//缓存1小时
    /**
     * 30 * 1024 * 1024 = 31457280 bytes.
     */
    public static final int CACHE_MAXSIZE = 30 * 1024 * 1024;//缓存30M
    public static final int SOCKET_RESPONSE_TIME_OUT = SOCKET_TIME_OUT;// 获得数据的超时时间

    public static final String BASE_URL = ServerUrl.DEFAULT_URL + "/exploitation/mobile/";
    public static final String NON_REST_HTTP_NORMAL = ServerUrl.DEFAULT_URL + "/keke/mobile/index.php";
    public static final String NON_REST_HTTP_DEVELOP = ServerUrl.DEFAULT_URL + "/exploitation/mobile/index.php";
    public static final String NON_REST_HTTP_TEST = ServerUrl.DEFAULT_URL + "/keketest/mobile/index.php";
    /**
     * Not final, so it can point at the develop or test address at runtime.
     */
    public static String NON_REST_HTTP = NON_REST_HTTP_NORMAL;//默认地址
    public static boolean HTTP_LOG_ENABLE = false;
}
