package com.news.utils.download;

/**
 * 下载状态
 */
public enum DownloadStatus {
    /**
     * 下载中
     */
    DOWNLOAING,
    /**
     * 失败
     */
    FAILED,
    /**
     * 成功
     */
    SUCCESS,
    /**
     * 等待下载
     */
    WAITTING;
}
