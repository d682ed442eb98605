/*
 * Holds constants for the OSS upload code. They cover the endpoint, the bucket names, the public
 * URL prefixes that are put in front of uploaded object keys, and integer codes for results and
 * requests. PictureUpload reads END_POINT when it builds its client, uses BUCKET_PIC as the
 * default bucket for uploads and icon deletes, and picks KEKE_UPLOAD_URL or KEKE_URL as the URL
 * prefix depending on whether the upload went to BUCKET_UPLOAD. The result codes 1 to 13 do not
 * overlap with the request and message codes or with FAIL, so they can share one dispatch switch.
 */
package com.quaroria.libalioss;

public class Config {

    /**
     * Prefix for the public URLs of objects uploaded to any bucket other than BUCKET_UPLOAD.
     * deleteIFile only deletes URLs that contain this prefix.
     */
    public  static final String KEKE_URL="http://picture.vendor.example";
    /**
     * Prefix for the public URLs of objects uploaded to BUCKET_UPLOAD.
     */
    public  static final String KEKE_UPLOAD_URL="https://upload.vendor.example";
    /**
     * Default bucket for setDatas(map, listener) and the only bucket that deleteIFile targets.
     */
    public  static final String BUCKET_PIC = "pickekenet";
    public  static final String BUCKET_PIC_2 = "picture";
    public  static final String BUCKET_UPLOAD = "kekeupload";
    public static final String BUCKET_VOICE = "voicemp3";
    /**
     * Region endpoint that every PictureUpload client connects to.
     */
    public static final String END_POINT = "oss-cn-beijing.aliyuncs.com";

    // 上传文件的目录
    public static final String uploadFilePath = "";
    // 上传到OSS的Object名称
    public static final String uploadObject = "上传object名称";
    // 从OSS下载的object名称
    public static final String downloadObject = "下载object名称";
    // 设置上传回调URL，回调应用服务器地址，用于处理应用服务器与OSS之间的通信。
    // OSS会在文件上传完成后，把文件上传信息通过此回调url发送给应用服务器
    public static final String callbackAddress = "http://oss-demo.aliyuncs.com:23450";
    // STS服务器
    public static final String STSSERVER = "http://sts.vendor.example/sts-server/sts.php";
    // 下载文件成功
    public static final int DOWNLOAD_SUC = 1;
    // 下载文件失败
    public static final int DOWNLOAD_Fail = 2;
    // 上传单个文件成功
    public static final int UPLOAD_SUC = 3;
    // 上传文件失败回调
    public static final int UPLOAD_Fail = 4;
    // 显示上传进度
    public static final int UPLOAD_PROGRESS = 5;
    // 显示Object列表成功
    public static final int LIST_SUC = 6;
    // head 成功
    public static final int HEAD_SUC = 7;
    // resumable 成功
    public static final int RESUMABLE_SUC = 8;
    // sign 成功
    public static final int SIGN_SUC = 9;
    // bucket 成功
    public static final int BUCKET_SUC = 10;
    // 获取STS成功
    public static final int GET_STS_SUC = 11;
    // 分片上传完成
    public static final int MULTIPART_SUC = 12;
    // 获取STSToken成功
    public static final int STS_TOKEN_SUC = 13;

    /**
     * Request and message codes, set apart from the result codes 1 to 13 above.
     */
    public static final int REQUESTCODE_AUTH = 10111;
    public static final int REQUESTCODE_LOCALPHOTOS = 10112;
    public static final int MESSAGE_UPLOAD_2_OSS = 10002;
    public static final int FAIL =9999;
}
