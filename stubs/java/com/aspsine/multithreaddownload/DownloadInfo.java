// Stand-in for MultiThreadDownload (com.aspsine.multithreaddownload), which no registry serves.
package com.aspsine.multithreaddownload;

/**
 * Where a download stands: bytes fetched, total bytes (0 while unknown) and percent.
 */
public class DownloadInfo {
    volatile long finished;
    volatile long length;

    public long getFinished() {
        return finished;
    }

    public long getLength() {
        return length;
    }

    public int getProgress() {
        return length <= 0 ? 0 : (int) (finished * 100 / length);
    }
}
