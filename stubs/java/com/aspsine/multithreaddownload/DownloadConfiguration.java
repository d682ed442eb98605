// Stand-in for MultiThreadDownload (com.aspsine.multithreaddownload), which no registry serves.
package com.aspsine.multithreaddownload;

/**
 * How many threads in all (maxThreadNum) and per download (threadNum) may fetch at once.
 */
public class DownloadConfiguration {
    private int maxThreadNum = 10;
    private int threadNum = 3;

    public int getMaxThreadNum() {
        return maxThreadNum;
    }

    public void setMaxThreadNum(int maxThreadNum) {
        this.maxThreadNum = Math.max(1, maxThreadNum);
    }

    public int getThreadNum() {
        return threadNum;
    }

    public void setThreadNum(int threadNum) {
        this.threadNum = Math.max(1, threadNum);
    }
}
