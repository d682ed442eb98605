package com.prinoria.sdk.common.http;

/** The one manager the request runnables share. */
public class HttpManager {
    private static HttpManager instance;

    private HttpManager() {
    }

    public static synchronized HttpManager getHttpClient() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }
}
