// Stand-in for MultiThreadDownload (com.aspsine.multithreaddownload), which no registry serves.
package com.aspsine.multithreaddownload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Downloads files over HTTP, each split into threadNum byte ranges fetched at once when the server
 * takes Range requests (else in one piece). Downloads are known by a tag; a paused one resumes
 * from where its pieces stopped while the app runs. Callbacks come on the main thread.
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    private static final int TIMEOUT_MS = 15000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Task> tasks = new HashMap<>();
    private DownloadConfiguration configuration = new DownloadConfiguration();
    private ExecutorService pieces;

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * The context is ignored in this stub; the library uses it to open a database that records
     * each piece's progress, so its downloads can resume after the app restarts.
     */
    public synchronized void init(Context context, DownloadConfiguration configuration) {
        this.configuration = configuration;
        if (pieces != null) pieces.shutdown();
        pieces = Executors.newFixedThreadPool(configuration.getMaxThreadNum());
    }

    /**
     * Starts or resumes the download tagged tag; a running one only gets the new callback.
     */
    public synchronized void download(DownloadRequest request, String tag, CallBack callBack) {
        if (pieces == null) pieces = Executors.newFixedThreadPool(configuration.getMaxThreadNum());
        Task task = tasks.get(tag);
        if (task == null || !task.uri.equals(request.getUri())) {
            task = new Task(request, configuration.getThreadNum());
            tasks.put(tag, task);
        }
        task.callBack = callBack;
        if (!task.running) task.start(tag);
    }

    public synchronized void pause(String tag) {
        Task task = tasks.get(tag);
        if (task != null) task.paused = true;
    }

    /**
     * The state of a download started in this run of the app, or null.
     */
    public synchronized DownloadInfo getDownloadProgress(String tag) {
        Task task = tasks.get(tag);
        return task == null ? null : task.info;
    }

    public synchronized void updateCallback(String tag, CallBack callBack) {
        Task task = tasks.get(tag);
        if (task != null) task.callBack = callBack;
    }

    private synchronized void finished(String tag, Task task) {
        if (tasks.get(tag) == task) tasks.remove(tag);
    }

    private interface Event {
        void send(CallBack callBack);
    }

    private final class Task {
        final String uri;
        final File file;
        final int threadNum;
        final DownloadInfo info = new DownloadInfo();
        volatile CallBack callBack;
        volatile boolean paused;
        volatile boolean running;
        boolean rangeSupport;
        long[] starts;
        long[] ends;
        long[] done;
        int lastProgress = -1;

        Task(DownloadRequest request, int threadNum) {
            uri = request.getUri();
            file = new File(request.getFolder(), String.valueOf(request.getTitle()));
            this.threadNum = threadNum;
        }

        void post(Event event) {
            main.post(() -> {
                CallBack target = callBack;
                if (target != null) event.send(target);
            });
        }

        void start(String tag) {
            running = true;
            paused = false;
            Thread thread = new Thread(() -> run(tag), "download-" + file.getName());
            thread.setDaemon(true);
            thread.start();
        }

        private void run(String tag) {
            post(CallBack::onStarted);
            try {
                if (starts == null) {
                    post(CallBack::onConnecting);
                    connect();
                    long total = info.length;
                    boolean range = rangeSupport;
                    post(c -> c.onConnected(total, range));
                }
                List<Future<?>> parts = new ArrayList<>();
                for (int i = 0; i < starts.length; i++) {
                    final int part = i;
                    parts.add(pieces.submit(() -> {
                        fetch(part);
                        return null;
                    }));
                }
                for (Future<?> part : parts) {
                    try {
                        part.get();
                    } catch (java.util.concurrent.ExecutionException e) {
                        paused = true;
                        throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
                    }
                }
                running = false;
                if (isComplete()) {
                    finished(tag, this);
                    post(CallBack::onCompleted);
                } else {
                    post(CallBack::onDownloadPaused);
                }
            } catch (Exception e) {
                running = false;
                finished(tag, this);
                DownloadException error = e instanceof DownloadException ? (DownloadException) e
                        : new DownloadException(String.valueOf(e.getMessage()), e);
                post(c -> c.onFailed(error));
            }
        }

        private void connect() throws IOException, DownloadException {
            HttpURLConnection connection = open(0, -1);
            try {
                int status = connection.getResponseCode();
                if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_PARTIAL) {
                    throw new DownloadException("HTTP " + status + " for " + uri);
                }
                long length = connection.getContentLengthLong();
                rangeSupport = status == HttpURLConnection.HTTP_PARTIAL && length > 0;
                info.length = Math.max(length, 0);
            } finally {
                connection.disconnect();
            }
            File folder = file.getParentFile();
            if (folder != null && !folder.exists() && !folder.mkdirs()) {
                throw new DownloadException("cannot make " + folder);
            }
            int count = rangeSupport ? threadNum : 1;
            starts = new long[count];
            ends = new long[count];
            done = new long[count];
            long size = info.length / count;
            for (int i = 0; i < count; i++) {
                starts[i] = i * size;
                ends[i] = i == count - 1 ? info.length - 1 : (i + 1) * size - 1;
            }
            try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(rangeSupport ? info.length : 0);
            }
        }

        private boolean isComplete() {
            if (!rangeSupport) return !paused;
            for (int i = 0; i < starts.length; i++) {
                if (starts[i] + done[i] <= ends[i]) return false;
            }
            return true;
        }

        private void fetch(int part) throws IOException, DownloadException {
            if (paused) return;
            if (rangeSupport && starts[part] + done[part] > ends[part]) return;
            if (!rangeSupport) {
                done[part] = 0;
                info.finished = 0;
            }
            HttpURLConnection connection = rangeSupport
                    ? open(starts[part] + done[part], ends[part]) : open(-1, -1);
            try {
                int status = connection.getResponseCode();
                if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_PARTIAL) {
                    throw new DownloadException("HTTP " + status + " for " + uri);
                }
                try (InputStream in = connection.getInputStream();
                     RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                    out.seek(starts[part] + done[part]);
                    byte[] buffer = new byte[8192];
                    int n;
                    while (!paused && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        advance(part, n);
                    }
                }
            } finally {
                connection.disconnect();
            }
        }

        private synchronized void advance(int part, int bytes) {
            done[part] += bytes;
            info.finished += bytes;
            int progress = info.getProgress();
            if (progress != lastProgress) {
                lastProgress = progress;
                long finished = info.finished;
                long total = info.length;
                post(c -> c.onProgress(finished, total, progress));
            }
        }

        /**
         * from/to: byte range (to = -1 for open-ended); from = -1 for no Range header.
         */
        private HttpURLConnection open(long from, long to) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (from >= 0) {
                connection.setRequestProperty("Range", "bytes=" + from + "-" + (to >= 0 ? String.valueOf(to) : ""));
            }
            return connection;
        }
    }
}
