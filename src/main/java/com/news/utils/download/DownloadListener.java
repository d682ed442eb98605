package com.news.utils.download;

/**
 * 下载监听
 */
public interface DownloadListener {
    /**
     * 下载路径，下载文件的绝对地址
     */
    void success(String url, String path);

    /**
     * 设置下载的文件总大小
     */
    void setDownAllSize(long size);

    /**
     * 当前已经下载的文件大小
     */
    void setDownloadedSize(float size);

    /**
     * 下载的url，下载失败的原因
     */
    void failed(String url, Exception cause);
}
