package com.quaviza.entity;

import java.io.Serializable;

/**
 * 版本信息
 *
 */
public class DownloadInfoEntity implements Serializable {


    //apk下载地址
    public String mApkUrl;
    //错误码 0 可以下载 1 不可以下载
    public int mCode;
    //错误信息
    public String mMessage;

}
