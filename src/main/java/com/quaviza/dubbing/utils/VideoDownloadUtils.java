package com.quaviza.dubbing.utils;

import android.os.Handler;
import android.os.Looper;

import com.quaviza.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the media of a dubbing (the video, its background music) into the dubbing folder. The file is
 * written to a temporary file first and renamed to its target only when complete, so a partial download is
 * never seen under the final name. A URL that is already being downloaded is not started twice.
 */
public class VideoDownloadUtils {

    /** Told on the main thread whether the download ended with the target file in place. */
    public interface DownloadRetListener {
        void ret(boolean isSuccess);
    }

    private static volatile VideoDownloadUtils instance;

    public static VideoDownloadUtils getInstance() {
        if (instance == null) {
            synchronized (VideoDownloadUtils.class) {
                if (instance == null) {
                    instance = new VideoDownloadUtils();
                }
            }
        }
        return instance;
    }

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, List<DownloadRetListener>> waitingListeners = new HashMap<>();

    private VideoDownloadUtils() {
    }

    public void startDownload(String url, File cacheFile, File targetFile) {
        startDownload(url, cacheFile, targetFile, null);
    }

    public void startDownload(final String url, final File cacheFile, final File targetFile, final DownloadRetListener listener) {
        if (url == null || url.isEmpty()) {
            notifyResult(listener, false);
            return;
        }
        synchronized (waitingListeners) {
            // A url with a waiting list is already downloading; the listener joins that list.
            List<DownloadRetListener> waiting = waitingListeners.get(url);
            boolean running = waiting != null;
            if (!running) {
                waiting = new ArrayList<>();
                waitingListeners.put(url, waiting);
            }
            if (listener != null) {
                waiting.add(listener);
            }
            if (running) {
                return;
            }
        }
        new Thread(() -> {
            boolean success = download(url, cacheFile, targetFile);
            List<DownloadRetListener> waiting;
            synchronized (waitingListeners) {
                waiting = waitingListeners.remove(url);
            }
            if (waiting != null) {
                for (DownloadRetListener waitingListener : waiting) {
                    notifyResult(waitingListener, success);
                }
            }
        }, "dubbing-download").start();
    }

    private boolean download(String url, File cacheFile, File targetFile) {
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return false;
            }
            File parent = cacheFile.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(cacheFile)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            if (targetFile.exists()) {
                targetFile.delete();
            }
            return cacheFile.renameTo(targetFile);
        } catch (Exception e) {
            LogUtil.e("dubbing download failed: " + e.getMessage());
            cacheFile.delete();
            return false;
        }
    }

    private void notifyResult(DownloadRetListener listener, boolean success) {
        if (listener != null) {
            mainHandler.post(() -> listener.ret(success));
        }
    }
}
