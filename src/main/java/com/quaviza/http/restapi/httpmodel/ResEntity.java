/*
 * Response envelope that Gson fills from the server's capitalized JSON keys, with the payload
 * typed by T. SimpleCallBack reads code, msg, token, key and serverTimestamp to choose between
 * success, failure and a token retry. The response converter reads isDecode and data through the
 * EncryEntity subclass to decrypt the payload before T is parsed. Numeric fields absent from the
 * JSON stay 0.
 */
package com.quaviza.http.restapi.httpmodel;

import com.google.gson.annotations.SerializedName;

/**
 * 封装请求到的结构化数据
 */
public class ResEntity<T> {
    private static final String FIELD_CODE = "Code";
    private static final String MSG_ERROR = "Msg";
    private static final String FIELD_ERROR = "Error";
    private static final String FIELD_DATA = "Data";
    private static final String FIELD_TOKEN = "Token";
    private static final String FIELD_PAGE_COUNT = "PageCount";
    private static final String FIELD_PAGE_INDEX = "PageIndex";
    private static final String FIELD_PAGE_SIZE = "PageSize";
    private static final String FIELD_IS_DECODE = "IsDecode";
    private static final String FIELD_KEY = "Key";
    private static final String FIELD_SERVER_TIMESTAMP ="ServerTimestamp";
    //状态码
    @SerializedName(FIELD_CODE)
    public int code;
    /**
     * Used as the error text in JSONResponseException; error is a separate field that
     * SimpleCallBack does not read.
     */
    @SerializedName(MSG_ERROR)
    public String msg;
    //消息描述
    @SerializedName(FIELD_ERROR)
    public String error;
    //当前用户token
    @SerializedName(FIELD_TOKEN)
    public String token;
    /**
     * Stays null when absent; when the converter has decrypted it, it holds the decrypted JSON
     * parsed as T.
     */
    @SerializedName(FIELD_DATA)
    public T data;
    //分页 当前页
    @SerializedName(FIELD_PAGE_INDEX)
    public int pageIndex ;
    //分页 条目大小
    @SerializedName(FIELD_PAGE_SIZE)
    public int pageSize ;
    //总数
    @SerializedName(FIELD_PAGE_COUNT)
    public int pageCount ;

    //是否加密
    @SerializedName(FIELD_IS_DECODE)
    public int isDecode;
    //解密Key
    @SerializedName(FIELD_KEY)
    public String key;
    //服务器时间戳,单位：秒
    @SerializedName(FIELD_SERVER_TIMESTAMP)
    public int serverTimestamp;

    @Override
    public String toString() {
        // data is shown through its own toString, and serverTimestamp is printed in quotes
        // although it is a number.
        return "ResponseEntity{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", error='" + error + '\'' +
                ", data=" + data +
                ", token='" + token + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                ", pageCount=" + pageCount +
                ", isDecode=" + isDecode +
                ", key='" + key + '\'' +
                ", serverTimestamp='" + serverTimestamp + '\'' +
                '}';
    }
}
