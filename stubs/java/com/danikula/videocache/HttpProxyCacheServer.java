// Stand-in for AndroidVideoCache (com.danikula.videocache), which no registry serves.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A local HTTP proxy that caches what it plays. getProxyUrl turns a media URL into one on
 * 127.0.0.1; the first request for it downloads the original into the cache folder (as
 * "md5.ext.download", renamed to "md5.ext" once whole) while the player reads the growing file.
 * A URL already cached whole is handed out as its file. The folder is kept under maxCacheSize,
 * least recently used files going first.
 */
public class HttpProxyCacheServer {
    private static final String TAG = "HttpProxyCacheServer";
    private static final Pattern RANGE = Pattern.compile("[Rr]ange:\\s*bytes=(\\d+)-");
    private static final int TIMEOUT_MS = 15000;

    private final File cacheRoot;
    private final long maxCacheSize;
    private final ServerSocket serverSocket;
    private final int port;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, TAG);
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, Source> sources = new HashMap<>();
    private final Map<String, List<CacheListener>> listeners = new HashMap<>();
    private volatile ProxyListener proxyListener;
    private volatile boolean running = true;

    private HttpProxyCacheServer(Builder builder) throws IOException {
        cacheRoot = builder.cacheRoot;
        maxCacheSize = builder.maxCacheSize;
        cacheRoot.mkdirs();
        serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        port = serverSocket.getLocalPort();
        pool.execute(this::acceptLoop);
    }

    public static class Builder {
        private File cacheRoot;
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            cacheRoot = new File(base, "video-cache");
        }

        public Builder cacheDirectory(File file) {
            cacheRoot = file;
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            maxCacheSize = maxSize;
            return this;
        }

        /**
         * Starts the proxy; null when no local port can be opened.
         */
        public HttpProxyCacheServer build() {
            // When no local socket can be opened, this stub logs the error and returns null, so
            // callers get null. The library's server constructor throws IllegalStateException
            // instead.
            try {
                return new HttpProxyCacheServer(this);
            } catch (IOException e) {
                Log.e(TAG, "cannot start proxy", e);
                return null;
            }
        }
    }

    public String getProxyUrl(String url) {
        File cached = getCacheFile(url);
        if (cached.exists()) {
            cached.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(cached).toString();
        }
        // The proxy URL is handed out without checking that the local server answers. The library
        // first pings its own server and returns the original url when that fails.
        try {
            return "http://127.0.0.1:" + port + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            return url;
        }
    }

    public boolean isCached(String url) {
        // A null url gives false here, whereas the library rejects a null url with a
        // NullPointerException.
        return url != null && getCacheFile(url).exists();
    }

    /**
     * The file a whole cached copy of url lives in (it may not exist yet).
     */
    public File getCacheFile(String url) {
        return new File(cacheRoot, fileName(url));
    }

    public void registerCacheListener(CacheListener listener, String url) {
        // Neither the listener nor the url is checked for null here, whereas the library rejects
        // null for both.
        synchronized (listeners) {
            List<CacheListener> list = listeners.get(url);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                listeners.put(url, list);
            }
            list.add(listener);
        }
    }

    public void unregisterCacheListener(CacheListener listener) {
        synchronized (listeners) {
            for (List<CacheListener> list : listeners.values()) list.remove(listener);
        }
    }

    public void setProxyListener(ProxyListener listener) {
        proxyListener = listener;
    }

    public void shutdown() {
        running = false;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        synchronized (sources) {
            for (Source source : sources.values()) source.stop();
            sources.clear();
        }
        pool.shutdownNow();
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket socket = serverSocket.accept();
                pool.execute(() -> serve(socket));
            } catch (IOException e) {
                if (running) Log.w(TAG, "accept failed", e);
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            s.setSoTimeout(TIMEOUT_MS);
            String request = readHeaders(s.getInputStream());
            String[] line = request.split("\r?\n", 2)[0].split(" ");
            if (line.length < 2 || line[1].length() < 2) return;
            String url = URLDecoder.decode(line[1].substring(1), "UTF-8");
            Matcher m = RANGE.matcher(request);
            long offset = m.find() ? Long.parseLong(m.group(1)) : 0;
            source(url).serve(s.getOutputStream(), offset);
        } catch (IOException e) {
            Log.d(TAG, "client gone: " + e.getMessage());
        } catch (RuntimeException e) {
            notifyError(e);
        }
    }

    private static String readHeaders(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            sb.append((char) c);
            int n = sb.length();
            if (n >= 4 && sb.charAt(n - 1) == '\n' && sb.charAt(n - 2) == '\r' && sb.charAt(n - 3) == '\n') break;
        }
        return sb.toString();
    }

    private Source source(String url) {
        synchronized (sources) {
            Source source = sources.get(url);
            if (source == null) {
                source = new Source(url);
                sources.put(url, source);
            }
            return source;
        }
    }

    private void notifyError(Throwable e) {
        ProxyListener listener = proxyListener;
        if (listener != null) listener.onProxyError(e);
    }

    private void notifyProgress(String url, File file, int percent) {
        List<CacheListener> list;
        synchronized (listeners) {
            list = listeners.get(url);
        }
        if (list != null) {
            for (CacheListener listener : list) listener.onCacheAvailable(file, url, percent);
        }
    }

    /**
     * Removes least recently used whole files while the folder is over maxCacheSize.
     */
    private void trimCache() {
        File[] files = cacheRoot.listFiles(f -> f.isFile() && !f.getName().endsWith(".download"));
        if (files == null) return;
        long total = 0;
        for (File f : files) total += f.length();
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (File f : files) {
            if (total <= maxCacheSize) break;
            long size = f.length();
            if (f.delete()) total -= size;
        }
    }

    static String fileName(String url) {
        String path = Uri.parse(url).getPath();
        String ext = "";
        if (path != null) {
            int dot = path.lastIndexOf('.');
            int slash = path.lastIndexOf('/');
            if (dot > slash && path.length() - dot <= 5) ext = path.substring(dot);
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb + ext;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * One original URL: a single download into the cache, read by any number of clients.
     */
    private final class Source {
        private final String url;
        private final File complete;
        private final File partial;
        private long length = -1;
        private long available;
        private boolean done;
        private boolean failed;
        private String mime = "application/octet-stream";
        private boolean started;
        private volatile boolean stopped;

        Source(String url) {
            this.url = url;
            complete = getCacheFile(url);
            partial = new File(cacheRoot, complete.getName() + ".download");
        }

        void stop() {
            stopped = true;
        }

        private synchronized void startIfNeeded() {
            if (complete.exists()) {
                length = available = complete.length();
                done = true;
                return;
            }
            if (started) return;
            started = true;
            pool.execute(this::download);
        }

        private void download() {
            HttpURLConnection connection = null;
            try {
                long from = partial.exists() ? partial.length() : 0;
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                if (from > 0) connection.setRequestProperty("Range", "bytes=" + from + "-");
                int status = connection.getResponseCode();
                if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_PARTIAL) {
                    throw new IOException("HTTP " + status + " for " + url);
                }
                if (status == HttpURLConnection.HTTP_OK) from = 0;
                long contentLength = connection.getContentLengthLong();
                synchronized (this) {
                    if (connection.getContentType() != null) mime = connection.getContentType();
                    length = contentLength < 0 ? -1 : from + contentLength;
                    available = from;
                    notifyAll();
                }
                try (InputStream in = connection.getInputStream();
                     RandomAccessFile out = new RandomAccessFile(partial, "rw")) {
                    out.setLength(from);
                    out.seek(from);
                    byte[] buffer = new byte[16 * 1024];
                    int n;
                    int lastPercent = -1;
                    while (!stopped && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        int percent;
                        synchronized (this) {
                            available += n;
                            percent = length > 0 ? (int) (available * 100 / length) : 0;
                            notifyAll();
                        }
                        if (percent != lastPercent && percent < 100) {
                            lastPercent = percent;
                            notifyProgress(url, partial, percent);
                        }
                    }
                }
                if (stopped) return;
                synchronized (this) {
                    length = available;
                    done = partial.renameTo(complete);
                    failed = !done;
                    notifyAll();
                }
                if (done) {
                    notifyProgress(url, complete, 100);
                    trimCache();
                }
            } catch (IOException e) {
                synchronized (this) {
                    failed = true;
                    started = false;
                    notifyAll();
                }
                notifyError(e);
            } finally {
                if (connection != null) connection.disconnect();
                synchronized (sources) {
                    if (sources.get(url) == this && (done || failed)) sources.remove(url);
                }
            }
        }

        /**
         * Writes the response from offset on, reading the cache as it fills.
         */
        void serve(OutputStream out, long offset) throws IOException {
            startIfNeeded();
            long total;
            String type;
            synchronized (this) {
                while (length < 0 && !done && !failed && available == 0 && !stopped) waitQuietly();
                if (failed) throw new IOException("source failed: " + url);
                total = length;
                type = mime;
            }
            StringBuilder headers = new StringBuilder(offset > 0 ? "HTTP/1.1 206 PARTIAL CONTENT\r\n" : "HTTP/1.1 200 OK\r\n");
            headers.append("Accept-Ranges: bytes\r\n").append("Content-Type: ").append(type).append("\r\n");
            if (total >= 0) {
                headers.append("Content-Length: ").append(total - offset).append("\r\n");
                if (offset > 0) {
                    headers.append("Content-Range: bytes ").append(offset).append('-').append(total - 1)
                            .append('/').append(total).append("\r\n");
                }
            }
            headers.append("Connection: close\r\n\r\n");
            out.write(headers.toString().getBytes(StandardCharsets.US_ASCII));
            byte[] buffer = new byte[16 * 1024];
            long position = offset;
            while (true) {
                long limit;
                boolean finished;
                synchronized (this) {
                    while (position >= available && !done && !failed && !stopped) waitQuietly();
                    limit = available;
                    finished = done;
                    if (failed || stopped) throw new IOException("source stopped: " + url);
                }
                if (position >= limit && finished) break;
                File file = finished || !partial.exists() ? complete : partial;
                try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
                    in.seek(position);
                    while (position < limit) {
                        int n = in.read(buffer, 0, (int) Math.min(buffer.length, limit - position));
                        if (n < 0) break;
                        out.write(buffer, 0, n);
                        position += n;
                    }
                }
                out.flush();
            }
        }

        private void waitQuietly() {
            try {
                wait(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                stopped = true;
            }
        }
    }
}
