/*
 * Downloads one URL into a cache file on its own thread, resuming with a Range request from the
 * file's current length. It stops once targetSize bytes are present, the stream ends or stopThread
 * is called. startThread launches run, isDownloading reports whether run is still going, and the
 * volatile flags carry these signals between threads.
 */
package com.media.proxy;

import com.quaviza.utils.PropertiesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;

/**
 * Prefetches the next item for the proxy: downloads url into path, carrying on from what the file
 * already holds, until it holds targetSize bytes or the item ends. The item's total length is
 * written to path + ".info" (Content-Length), as the proxy expects.
 */
public class DownloadThread extends Thread {
    private final String url;
    private final String path;
    private final int targetSize;
    private volatile boolean stop;
    private volatile boolean downloading;

    public DownloadThread(String url, String path, int targetSize) {
        this.url = url;
        this.path = path;
        this.targetSize = targetSize;
    }

    public void startThread() {
        // The flag is set before start so that a second call made before run ends does not start
        // the thread again.
        if (!downloading) {
            downloading = true;
            start();
        }
    }

    public void stopThread() {
        stop = true;
    }

    public boolean isDownloading() {
        return downloading;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        try {
            File file = new File(path);
            long have = file.exists() ? file.length() : 0;
            // The file already holds enough bytes, so no request is made.
            if (have >= targetSize) return;
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(30 * 1000);
            conn.setRequestProperty("User-Agent", "evbedor(MediaProxy)");
            if (have > 0) conn.setRequestProperty("Range", "bytes=" + have + "-");
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) return;
            // Appends only when the server honoured the Range header. A 200 answer carries the
            // whole item, so the file is rewritten from byte 0 and have is reset below.
            boolean append = code == HttpURLConnection.HTTP_PARTIAL && have > 0;
            // Only a 200 answer's Content-Length is the full item length that the .info file must
            // hold. A 206 length would count just the remainder.
            if (code == HttpURLConnection.HTTP_OK) {
                int length = conn.getContentLength();
                if (length > 0) {
                    Properties props = PropertiesUtil.loadProps(path + ".info");
                    props.put("Content-Length", String.valueOf(length));
                    PropertiesUtil.storeProps(props, path + ".info");
                }
                have = 0;
            }
            try (InputStream in = conn.getInputStream();
                 FileOutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8 * 1024];
                int read;
                // stop is checked once per 8 KB chunk, so the file can exceed targetSize by up to
                // one chunk.
                while (!stop && have < targetSize && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    have += read;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) conn.disconnect();
            // Cleared on every exit, including the early returns and any exception.
            downloading = false;
        }
    }
}
