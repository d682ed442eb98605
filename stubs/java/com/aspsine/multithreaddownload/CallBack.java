// Stand-in for MultiThreadDownload (com.aspsine.multithreaddownload), which no registry serves.
package com.aspsine.multithreaddownload;

/**
 * Progress of one download, on the main thread.
 */
public interface CallBack {
    void onStarted();

    void onConnecting();

    void onConnected(long total, boolean isRangeSupport);

    void onProgress(long finished, long total, int progress);

    void onCompleted();

    void onDownloadPaused();

    void onDownloadCanceled();

    void onFailed(DownloadException e);
}
