package com.news.utils.download;

/**
 * A second DownloadService with its own tasks, for downloads beside the main ones (word sounds,
 * app updates, PDFs), so that they are not held up by them.
 */
public class OtherDownloadService extends DownloadService {
    private static OtherDownloadService instance;

    public static synchronized OtherDownloadService getInstance() {
        if (instance == null) instance = new OtherDownloadService();
        return instance;
    }

    private OtherDownloadService() {
    }

    /**
     * @param breakpoint whether a part already on disk is resumed
     * @param retryTimes attempts before the failure is reported
     */
    public void executeAdvanceDownloadTask(String url, String path, String guid, DownloadListener listener,
                                           String mimeType, boolean breakpoint, int retryTimes) {
        submit(url, path, guid, listener, breakpoint, retryTimes, true);
    }

    public void download(String url, String path, String guid, DownloadListener listener,
                         String mimeType, boolean breakpoint, int retryTimes) {
        submit(url, path, guid, listener, breakpoint, retryTimes, true);
    }

    /**
     * Whether a task with this URL or guid is running.
     */
    public boolean hasTask(String urlOrGuid) {
        return isRunning(urlOrGuid);
    }

    public boolean isDownloading(String urlOrGuid) {
        return isRunning(urlOrGuid);
    }
}
