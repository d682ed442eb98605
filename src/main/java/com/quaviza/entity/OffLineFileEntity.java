/*
 * Tracks one downloadable file: a status code from the constants below, its save path, its
 * progress, and a speed derived from successive progress updates.
 */
package com.quaviza.entity;

public class OffLineFileEntity {
    public static final int DOWNLOAD = 0;//下载状态
    public static final int DOWNLOADING = 1;//下载中状态
    public static final int WAITING = 2;//等待下载中状态
    public static final int SUCCESS = 4;//下载成功状态
    public static final int DOWNLOAD_FAILED = 8;//下载失败状态
    public static final int REDOWNLOAD = 3;//重新下载状态
    private int appStatus = DOWNLOAD;//下载完成的状态
    public String id;
    public String title;//标题
    public String download;//下载地址
    private String savedFilePath; //存储文件路径
    private String downloadTime;
    private float downloadProgress = 0;//下载进度
    /**
     * Time of the last speed sample in milliseconds; since it starts at 0, the first progress
     * update takes a sample at once.
     */
    private long getDataTime = 0;//单位ms
    private float speed = 0;//下载速度

    private String totalBytes = "10000000";//文件总大小
    private float vDownloadSize = 0;//本次统计周期内新下载的数据


    // 设置下载进度
    public void setdownloadProgress(float progrees) {
        // A negative accumulator, left when progress moved backwards, restarts at zero.
        if (this.vDownloadSize < 0) {
            this.vDownloadSize = 0;
        }
        // 下载速度每1.5秒更新1次
        long offsetTime = System.currentTimeMillis() - getDataTime;
        // Speed is recomputed only after more than 1500 ms; in between, progress deltas just add
        // up in vDownloadSize.
        if (offsetTime > 1500) {

            long vStartTime = getDataTime;
            getDataTime = System.currentTimeMillis();
            offsetTime = System.currentTimeMillis() - vStartTime;


            vDownloadSize += progrees - this.downloadProgress;
            // The accumulated delta is scaled by 1000 / 1048576, then divided by the elapsed ms
            // and rounded to two decimals, giving MiB per second if progress counts bytes: 3145728
            // over 2000 ms gives 3000 / 2000 = 1.5.
            double sVbyte = (vDownloadSize * 1000) / (1024 * 1024);
            this.speed = (float) (Math.round(
                    (sVbyte / offsetTime) * 100) / 100.0);
            this.vDownloadSize = 0;
        } else {
            vDownloadSize += progrees - this.downloadProgress;
        }
        this.downloadProgress = progrees;
    }

    public float getdownloadProgress() {
        return downloadProgress;
    }


    // 获得下载文件存放路径
    public String getSavedFilePath() {
        return savedFilePath;
    }

    // 设置下载文件存放路径
    public void setSavedFilePath(String filepath) {
        this.savedFilePath = filepath;
    }

    // 获得音频下载时间
    public String getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(String downloadTime) {
        this.downloadTime = downloadTime;
    }

    // 获得下载完成的状态
    public int getAppStatus() {
        return appStatus;
    }

    // 设置下载完成的状态
    public void setAppStatus(int status) {
        this.appStatus = status;
    }

    // 获得音频所占据的空间大小
    public String getTotalBytes() {
        return totalBytes;
    }

    // 设置音频所占据的空间大小
    public void setTotalBytes(String total) {
        this.totalBytes = total;
    }

    public float getSpeed() {
        return speed;
    }
}
