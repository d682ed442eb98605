package com.quaviza.constant;

/**
 * Base addresses of media files: relative audio/video paths from the server are appended to these.
 * They start on the API host and are replaced by the play host the app looks up at start
 * (InitDataManager.getBaseUrl).
 */
public class Address {
    public static String downLoadUrl = ServerUrl.DEFAULT_URL + "/";
    public static String playUrl = ServerUrl.DEFAULT_URL + "/";
}
