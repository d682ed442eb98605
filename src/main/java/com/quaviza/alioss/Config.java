/*
 * Constants shared by the OSS upload code: the endpoint, bucket names, domains used to build and
 * recognise object URLs, and integer codes for results and request codes.
 */
package com.quaviza.alioss;

public class Config {
    /**
     * 这里有三个定义好的Bucket，名称分别为pickekenet，kekeupload，voicemp3
     *
     * pickekenet和kekeupload都是给图片文件用的
     *
     * voicemp3是给语音文件用的
     */
    public static final String END_POINT = "oss-cn-beijing.aliyuncs.com";
    /**
     * BUCKET_PIC is the default bucket of the two-argument setDatas and the only bucket
     * deleteIFile deletes from.
     */
    public static final String BUCKET_PIC = "pickekenet";
    public static final String BUCKET_PIC_2 = "picture";
    /**
     * A successful upload to BUCKET_UPLOAD gets its URL built from KEKE_UPLOAD_URL, and an upload
     * to any other bucket from KEKE_URL.
     */
    public static final String BUCKET_UPLOAD = "kekeupload";
    public static final String BUCKET_VOICE = "voicemp3";

    /**
     * deleteIFile deletes a file only if its URL contains this domain, and strips it to get the
     * object key.
     */
    public static final String KEKE_URL = "http://picture.appname.example";
    //用于直接访问
    public static final String KEKE_UPLOAD_URL = "https://upload.appname.example";

    /**
     * sts 服务地址
     */
    public static final String STSSERVER = "http://sts.appname.example/sts-server/sts.php";

    public static final String uploadFilePath = "";
    public static final String uploadObject = "上传object名称";
    public static final String downloadObject = "下载object名称";
    public static final String callbackAddress = "http://oss-demo.aliyuncs.com:23450";

    /**
     * The codes 1 to 13 and 9999 are all different, so code that switches on them can tell each
     * result apart.
     */
    public static final int DOWNLOAD_SUC = 1;
    public static final int DOWNLOAD_Fail = 2;
    public static final int UPLOAD_SUC = 3;
    public static final int UPLOAD_Fail = 4;
    public static final int UPLOAD_PROGRESS = 5;
    public static final int LIST_SUC = 6;
    public static final int HEAD_SUC = 7;
    /**
     * 断点上传
     */
    public static final int RESUMABLE_SUC = 8;
    /**
     * 签名
     */
    public static final int SIGN_SUC = 9;
    public static final int BUCKET_SUC = 10;
    /**
     * 获取STS临时token成功
     */
    public static final int GET_STS_SUC = 11;
    /**
     * 分段上传成功
     */
    public static final int MULTIPART_SUC = 12;
    /**
     * sts token 临时token
     */
    public static final int STS_TOKEN_SUC = 13;

    public static final int FAIL = 9999;
    public static final int MESSAGE_UPLOAD_2_OSS = 0x2712;
    public static final int REQUESTCODE_AUTH = 10111;    // 开启调用界面Activity的请求码
    public static final int REQUESTCODE_LOCALPHOTOS = 10112;    // 开启本地相册的请求码
}
