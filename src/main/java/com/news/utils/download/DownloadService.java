/*
 * Runs each download as a Task on a three-thread pool. submit checks the URL and path, keys the
 * task by guid or else URL, and registers it in tasks with putIfAbsent, so a second submit for a
 * running key is dropped. A Task locks its path, tries transfer up to retryTimes times, removes
 * itself from tasks, then posts success or failure to the listener on the main thread.
 * stopDownload and cancelDownload only remove the task and set its volatile flags, which the
 * transfer polls between buffer reads. NotifyListener wraps another listener and mirrors progress
 * in a notification.
 */
package com.news.utils.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's own file downloader: downloads a URL into a file on a worker thread, resuming a part
 * already on disk when asked, retrying a failing transfer, and reports progress, success and
 * failure to a DownloadListener on the main thread. A task is known by its guid, or by its URL
 * when it has none; a task already running is not started twice.
 */
public class DownloadService {
    /**
     * Bytes per read, so also the step at which a stop takes effect.
     */
    private static final int BUFFER_SIZE = 16 * 1024;
    private static DownloadService instance;

    /**
     * At most three transfers run at once and later tasks wait in the queue. They are already in
     * tasks, so isRunning and isDownLoadingByGuid count them as running while they wait.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * Concurrent because callers add and stop tasks while worker threads remove them.
     */
    private final Map<String, Task> tasks = new ConcurrentHashMap<>();
    /**
     * Every listener call is posted here, so listeners always run on the main thread.
     */
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Created lazily and synchronized, so two threads can't each create an instance.
     */
    public static synchronized DownloadService getInstance() {
        if (instance == null) instance = new DownloadService();
        return instance;
    }

    protected DownloadService() {
    }

    /**
     * The URL with its path and query encoded as UTF-8 where needed (spaces, Chinese names).
     */
    public static Uri encodeUTF8(String url) throws UnsupportedEncodingException {
        return Uri.parse(UriEncoder.encode(url));
    }

    public void download(String url, String path, String guid, String mimeType, DownloadListener listener) {
        // No resume: transfer truncates any existing file and starts at byte 0. One attempt is
        // made, and the file is deleted on failure.
        submit(url, path, guid, listener, false, 1, true);
    }

    public void startDownload(String url, String path, String guid, String mimeType, DownloadListener listener) {
        // Resumes from the file's current length. One attempt is made, and the file is deleted on
        // failure.
        submit(url, path, guid, listener, true, 1, true);
    }

    /**
     * Downloads resuming from the part of path already on disk.
     */
    public void executeAdvanceDownloadTask(String url, String path, String guid, String mimeType, DownloadListener listener) {
        // Does the same as startDownload.
        submit(url, path, guid, listener, true, 1, true);
    }

    /**
     * @param deleteWhenFailed whether a failed download's file is deleted
     * @param retryTimes       attempts before the failure is reported
     * @throws DownloadException (code TASK_EXIST_ERROR) when the task is running already
     */
    public void executeAdvanceDownloadTask(String url, String path, String guid, DownloadListener listener,
                                           boolean deleteWhenFailed, int retryTimes) throws DownloadException {
        // Unlike the other entry points, a running key is reported by exception instead of being
        // dropped silently. The key is built with the same keyOf as submit.
        if (tasks.containsKey(keyOf(url, guid))) throw new DownloadException(DownloadException.TASK_EXIST_ERROR);
        submit(url, path, guid, listener, true, retryTimes, deleteWhenFailed);
    }

    public boolean isDownLoadingByGuid(String guid) {
        // Finds only tasks keyed by guid. A task started without a guid is keyed by its URL, so
        // this returns false for it.
        return guid != null && tasks.containsKey(guid);
    }

    protected boolean isRunning(String urlOrGuid) {
        return urlOrGuid != null && tasks.containsKey(urlOrGuid);
    }

    /**
     * Stops the task with this guid or URL; the part downloaded stays for a later resume.
     */
    public void stopDownload(String urlOrGuid) {
        // Removing the key first frees it for a new submit at once. The old Task keeps running
        // until its next buffer read sees stopped, and a new task for the same path waits on the
        // path lock in run.
        Task task = urlOrGuid == null ? null : tasks.remove(urlOrGuid);
        if (task != null) task.stopped = true;
    }

    /**
     * Stops the task and deletes what it downloaded.
     */
    public void cancelDownload(String urlOrGuid) {
        Task task = urlOrGuid == null ? null : tasks.remove(urlOrGuid);
        if (task != null) {
            task.stopped = true;
            // The file is deleted in run after the transfer loop exits, not here.
            task.deleteFile = true;
        }
    }

    private static String keyOf(String url, String guid) {
        // A null or empty guid falls back to the URL.
        return TextUtils.isEmpty(guid) ? url : guid;
    }

    /**
     * @return false when a task with the same key is running.
     */
    protected boolean submit(String url, String path, String guid, DownloadListener listener,
                             boolean breakpoint, int retryTimes, boolean deleteWhenFailed) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
            if (listener != null) {
                // A failure is posted although no task is created.
                mainHandler.post(() -> listener.failed(url, new DownloadException("下载地址或保存路径为空")));
            }
            return false;
        }
        String key = keyOf(url, guid);
        // A retryTimes of 0 or less becomes 1, so transfer always runs at least once.
        Task task = new Task(key, url, path, listener, breakpoint, Math.max(1, retryTimes), deleteWhenFailed);
        // The atomic check-and-insert means two concurrent submits for one key start only one
        // task.
        if (tasks.putIfAbsent(key, task) != null) return false;
        executor.execute(task);
        return true;
    }

    private class Task implements Runnable {
        final String key, url, path;
        final DownloadListener listener;
        final boolean breakpoint, deleteWhenFailed;
        final int retryTimes;
        /**
         * Written by stop and cancel on other threads and read by the worker, hence volatile.
         */
        volatile boolean stopped, deleteFile;

        Task(String key, String url, String path, DownloadListener listener, boolean breakpoint,
             int retryTimes, boolean deleteWhenFailed) {
            this.key = key;
            this.url = url;
            this.path = path;
            this.listener = listener;
            this.breakpoint = breakpoint;
            this.retryTimes = retryTimes;
            this.deleteWhenFailed = deleteWhenFailed;
        }

        @Override
        public void run() {
            // The interned string is one lock object per path text, so two tasks writing the same
            // file run one after the other.
            synchronized (path.intern()) {
                Exception error = null;
                // The loop ends on the first success, after retryTimes failures, or once stopped,
                // and error keeps the last exception. With retryTimes 3, two failures then a
                // success leave error null.
                for (int attempt = 0; attempt < retryTimes && !stopped; attempt++) {
                    try {
                        transfer();
                        error = null;
                        break;
                    } catch (Exception e) {
                        error = e;
                    }
                }
                // The two-argument remove acts only while the key still maps to this task, so a
                // newer task submitted under the same key keeps its entry.
                tasks.remove(key, this);
                File file = new File(path);
                // A stop overrides any result: neither success nor failure is reported, even if
                // the transfer had finished.
                if (stopped) {
                    if (deleteFile) file.delete();
                    // Only the notification is cleared; the wrapped listener hears nothing.
                    if (listener instanceof NotifyListener) post(((NotifyListener) listener)::dismiss);
                    return;
                }
                if (error != null) {
                    // deleteWhenFailed is true for every entry point except the six-argument
                    // executeAdvanceDownloadTask, where the caller chooses it.
                    if (deleteWhenFailed) file.delete();
                    final Exception cause = error;
                    post(() -> listener.failed(url, cause));
                } else {
                    post(() -> listener.success(url, path));
                }
            }
        }

        private void transfer() throws Exception {
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) parent.mkdirs();
            // The length is recomputed on every attempt, so a retry after a partial write
            // continues where the last one broke off.
            long have = breakpoint && file.exists() ? file.length() : 0;
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(20 * 1000);
            conn.setReadTimeout(30 * 1000);
            // For example, 1000 bytes on disk gives "bytes=1000-".
            if (have > 0) conn.setRequestProperty("Range", "bytes=" + have + "-");
            try {
                int code = conn.getResponseCode();
                // A 416 with a part on disk leaves nothing to fetch. Returning normally makes run
                // report success with the file as it is.
                if (code == 416 && have > 0) {
                    // The part on disk is the whole file already.
                    return;
                }
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new DownloadException("HTTP " + code);
                }
                // A 200 means the server sent the whole body and ignored Range, so writing
                // restarts at 0.
                if (code == HttpURLConnection.HTTP_OK) have = 0;
                long length = conn.getContentLengthLong();
                // With 1000 bytes on disk and a content length of 4000, total is 5000. An unknown
                // length gives -1, which NotifyListener shows as an indeterminate bar.
                final long total = length > 0 ? have + length : -1;
                post(() -> {
                    listener.setDownAllSize(total);
                    if (listener instanceof GlobalDownLoadListener) {
                        ((GlobalDownLoadListener) listener).setDownloadAllSize(url, total);
                    }
                });
                try (InputStream in = conn.getInputStream();
                     RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                    // Truncating at the start point means a full restart never leaves old bytes
                    // past the new end.
                    out.setLength(have);
                    out.seek(have);
                    byte[] buffer = new byte[BUFFER_SIZE];
                    int read;
                    long done = have;
                    long lastReport = 0;
                    // stopped is checked before each read. After a stop, transfer returns normally
                    // and run handles the stop.
                    while (!stopped && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        long now = System.currentTimeMillis();
                        // Reports about once per 300 ms. lastReport starts at 0, so the first
                        // buffer reports at once.
                        if (now - lastReport > 300) {
                            lastReport = now;
                            reportProgress(done, total);
                        }
                    }
                    // The throttle may have skipped the final count, so it is reported here.
                    if (!stopped) reportProgress(done, total);
                }
            } finally {
                // Runs on normal return, on the 416 return and on exceptions.
                conn.disconnect();
            }
        }

        private void reportProgress(long done, long total) {
            final float current = done;
            post(() -> {
                listener.setDownloadedSize(current);
                if (listener instanceof GlobalDownLoadListener) {
                    GlobalDownLoadListener global = (GlobalDownLoadListener) listener;
                    global.setDownloadedSize(url, current);
                    // A GlobalDownLoadListener gets the count twice: once by URL, and once by task
                    // key together with the total.
                    global.setDownloadedSize(key, current, total);
                }
            });
        }

        private void post(Runnable call) {
            // With no listener nothing is posted, so the posted lambdas never run with a null
            // listener.
            if (listener != null) mainHandler.post(call);
        }
    }

    /**
     * Passes every call on to a listener and shows the download in the notification bar.
     */
    public static class NotifyListener implements DownloadListener {
        private static final String CHANNEL_ID = "com.velviria.download";
        /**
         * Static counter shared by all instances. Each listener takes the next value at
         * construction, so each download gets its own notification id.
         */
        private static int nextId = 0x6e00;
        private final Context context;
        private final DownloadListener listener;
        private final NotificationManager notificationManager;
        private final int notificationId = nextId++;
        private NotificationCompat.Builder builder;
        /**
         * Total from setDownAllSize. A value of 0 or less means unknown and stops percentage
         * updates.
         */
        private long allSize;

        public NotifyListener(Context context, DownloadListener listener) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.listener = listener;
            notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
                // Android 8.0 and later need a channel before notifying. Creating an existing
                // channel again leaves it unchanged.
                notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
            }
        }

        private NotificationCompat.Builder builder() {
            if (builder == null) {
                // Built once and reused, so each update changes only progress and text.
                // setOnlyAlertOnce keeps later updates silent.
                builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                        .setSmallIcon(android.R.drawable.stat_sys_download)
                        .setContentTitle("正在下载")
                        .setOnlyAlertOnce(true)
                        .setOngoing(true);
            }
            return builder;
        }

        /**
         * Called from Task.run on the main thread when a task is stopped.
         */
        private void dismiss() {
            if (notificationManager != null) notificationManager.cancel(notificationId);
        }

        private void show() {
            if (notificationManager == null) return;
            // Errors from notify are swallowed so they can't interrupt the wrapped listener's
            // callbacks.
            try {
                notificationManager.notify(notificationId, builder().build());
            } catch (Exception ignored) {
            }
        }

        @Override
        public void success(String url, String path) {
            // The notification is removed before the wrapped listener is told.
            if (notificationManager != null) notificationManager.cancel(notificationId);
            if (listener != null) listener.success(url, path);
        }

        @Override
        public void setDownAllSize(long size) {
            allSize = size;
            // A size of 0 or less shows an indeterminate bar.
            builder().setProgress(100, 0, size <= 0);
            show();
            if (listener != null) listener.setDownAllSize(size);
        }

        @Override
        public void setDownloadedSize(float size) {
            if (allSize > 0) {
                // For example, 2500 of 5000 bytes gives 50.
                int percent = (int) (size * 100 / allSize);
                builder().setProgress(100, percent, false).setContentText(percent + "%");
                show();
            }
            if (listener != null) listener.setDownloadedSize(size);
        }

        @Override
        public void failed(String url, Exception cause) {
            if (notificationManager != null) notificationManager.cancel(notificationId);
            if (listener != null) listener.failed(url, cause);
        }
    }
}
