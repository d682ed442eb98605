/*
 * Request envelope that Gson serializes under the capitalized keys below, carrying device,
 * version, user, token and call parameters. apTime is set once at construction from the device
 * clock plus the static serverTimeDiff, which SimpleCallBack updates from each response. setSign
 * must therefore be called after uid is set, and it signs the time fixed at creation.
 */
package com.quaviza.http.restapi.httpmodel;

import com.google.gson.annotations.SerializedName;
import com.quaviza.BaseApplication;
import com.quaviza.utils.MD5Utils;
import com.velviria.BuildConfig;

public class ReqEntity {
    private final static String FIELD_TERMINAL = "Terminal";
    private final static String FIELD_VERSION = "Version";
    private static final String FIELD_UID = "UID";
    public final static String FILED_AP_TIME = "ApTime";
    public final static String FIELD_AP_VERSION = "ApVersion";
    public final static String FIELD_AP_VERSION_CODE = "ApVersionCode";
    private final static String FIELD_LNG = "Lng";
    private final static String FIELD_LAT = "Lat";
    public final static String FIELD_SIGN = "Sign";
    public final static String FIELD_TOKEN = "Token";
    private final static String FIELD_PARAMS = "Params";
    private final static String FIELD_METHOD = "Method";
    //设备类型
    @SerializedName(FIELD_TERMINAL)
    public int terminal = 3;
    @SerializedName(FIELD_VERSION)
    public String version = "4.0";
    @SerializedName(FIELD_UID)
    public String uid;
    //本地接口调用时间
    @SerializedName(FILED_AP_TIME)
    public long apTime = serverTimeDiff * 1000 + System.currentTimeMillis();
    //本地程序版本号
    @SerializedName(FIELD_AP_VERSION)
    public String apVersion = "4.9.84";
    //本地程序版本号
    @SerializedName(FIELD_AP_VERSION_CODE)
    public int apVersionCode = BuildConfig.VERSION_CODE;
    /**
     * Has no SerializedName, so Gson writes it under the key "Channel"; it is also part of the
     * signature.
     */
    public String Channel =BaseApplication.getInstance().getChannel();

    @SerializedName(FIELD_LNG)
    public String lng;
    @SerializedName(FIELD_LAT)
    public String lat;
    //签名
    @SerializedName(FIELD_SIGN)
    public String sign;
    //用户登录凭证
    @SerializedName(FIELD_TOKEN)
    public String token;
    @SerializedName(FIELD_PARAMS)
    public Object params;
    @SerializedName(FIELD_METHOD)
    public String method;

    /**
     * Seconds, multiplied by 1000 for apTime: with a value of 10 and a device clock of N ms,
     * apTime is N + 10000.
     */
    public static int serverTimeDiff;

    public void setSign( String key) {
        // Fields are joined as strings, so a null uid becomes the text "null"; changing version,
        // terminal or Channel after signing leaves sign no longer matching them.
        this.sign = MD5Utils.encoder(this.uid + key + version + apTime + terminal+Channel);
    }
}
