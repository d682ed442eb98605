// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTTP over HttpURLConnection. send() and download() run on a small worker pool and answer the
 * callback on the main thread; sendSync() blocks. A reply outside 2xx is an HttpException with
 * the status as its code; no reply at all is code 0.
 */
public class HttpUtils {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
        Thread thread = new Thread(r, "HttpUtils");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Pattern CHARSET = Pattern.compile("charset=([^;\\s]+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILENAME = Pattern.compile("filename=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);

    private int timeout = 15000;

    public HttpUtils() {
    }

    public HttpUtils(int connTimeout) {
        this.timeout = connTimeout;
    }

    public <T> void send(HttpRequest.HttpMethod method, String url, RequestCallBack<T> callBack) {
        send(method, url, null, callBack);
    }

    /**
     * Sends in the background; the reply body reaches onSuccess as a String.
     */
    @SuppressWarnings("unchecked")
    public <T> void send(HttpRequest.HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack) {
        // Returns nothing, so a request cannot be cancelled; xUtils' send returns an HttpHandler
        // whose cancel() stops it.
        if (callBack != null) MAIN.post(callBack::onStart);
        EXECUTOR.execute(() -> {
            // No response cache is consulted, whereas xUtils can answer a repeated GET from its
            // HttpCache.
            try (ResponseStream stream = sendSync(method, url, params)) {
                // The body is read with no progress report: the callback's onLoading, which xUtils
                // calls as bytes arrive, never fires here.
                String text = readText(stream);
                ResponseInfo<T> info = new ResponseInfo<>((T) text, stream.getStatusCode());
                if (callBack != null) MAIN.post(() -> callBack.onSuccess(info));
            } catch (HttpException e) {
                if (callBack != null) MAIN.post(() -> callBack.onFailure(e, e.getMessage()));
            } catch (IOException e) {
                HttpException error = new HttpException(e);
                if (callBack != null) MAIN.post(() -> callBack.onFailure(error, e.getMessage()));
            }
        });
    }

    public ResponseStream sendSync(HttpRequest.HttpMethod method, String url) throws HttpException {
        return sendSync(method, url, null);
    }

    /**
     * Sends and waits for the reply headers; the caller reads and closes the body.
     */
    public ResponseStream sendSync(HttpRequest.HttpMethod method, String url, RequestParams params) throws HttpException {
        HttpURLConnection connection = null;
        try {
            connection = open(method, url, params, -1);
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                String message = connection.getResponseMessage();
                connection.disconnect();
                throw new HttpException(status, message);
            }
            return new ResponseStream(connection, connection.getInputStream(), status);
        } catch (IOException e) {
            if (connection != null) connection.disconnect();
            throw new HttpException(e.getMessage(), e);
        }
    }

    /**
     * Saves url to target in the background. autoResume continues a partial file with a Range
     * request; autoRename renames the file after the server's Content-Disposition name. The saved
     * File reaches onSuccess.
     */
    public void download(String url, String target, boolean autoResume, boolean autoRename, RequestCallBack<File> callBack) {
        // Like send, this returns no HttpHandler, so a download cannot be cancelled or stopped as
        // it can in xUtils.
        if (callBack != null) MAIN.post(callBack::onStart);
        EXECUTOR.execute(() -> {
            try {
                File file = downloadSync(url, new File(target), autoResume, autoRename);
                // The status is fixed at 200 even after a 206 resume or a 416 that keeps the file,
                // where xUtils gives the reply's own status.
                if (callBack != null) MAIN.post(() -> callBack.onSuccess(new ResponseInfo<>(file, 200)));
            } catch (HttpException e) {
                if (callBack != null) MAIN.post(() -> callBack.onFailure(e, e.getMessage()));
            }
        });
    }

    private File downloadSync(String url, File file, boolean autoResume, boolean autoRename) throws HttpException {
        HttpURLConnection connection = null;
        try {
            long existing = autoResume && file.exists() ? file.length() : 0;
            connection = open(HttpRequest.HttpMethod.GET, url, null, existing);
            int status = connection.getResponseCode();
            if (status == 416 && existing > 0) {
                return file;
            }
            if (status < 200 || status >= 300) {
                throw new HttpException(status, connection.getResponseMessage());
            }
            boolean append = existing > 0 && status == HttpURLConnection.HTTP_PARTIAL;
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) parent.mkdirs();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file, append)) {
                copy(in, out);
            }
            if (autoRename) {
                Matcher m = FILENAME.matcher(String.valueOf(connection.getHeaderField("Content-Disposition")));
                if (m.find()) {
                    File renamed = new File(file.getParentFile(), new File(m.group(1)).getName());
                    if (!renamed.equals(file) && file.renameTo(renamed)) return renamed;
                }
            }
            return file;
        } catch (IOException e) {
            throw new HttpException(e.getMessage(), e);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private HttpURLConnection open(HttpRequest.HttpMethod method, String url, RequestParams params, long rangeFrom) throws IOException {
        if (params != null && !params.getQueryStringParams().isEmpty()) {
            url += (url.contains("?") ? "&" : "?") + encode(params.getQueryStringParams());
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setRequestMethod(method.name());
        if (rangeFrom > 0) connection.setRequestProperty("Range", "bytes=" + rangeFrom + "-");
        if (params == null) return connection;
        for (NameValuePair header : params.getHeaders()) {
            connection.setRequestProperty(header.getName(), header.getValue());
        }
        HttpEntity entity = params.getBodyEntity();
        List<NameValuePair> form = params.getBodyParams();
        if (entity == null && form.isEmpty()) return connection;
        connection.setDoOutput(true);
        if (entity != null) {
            Header contentType = entity.getContentType();
            if (contentType != null && connection.getRequestProperty("Content-Type") == null) {
                connection.setRequestProperty("Content-Type", contentType.getValue());
            }
            try (OutputStream out = connection.getOutputStream()) {
                entity.writeTo(out);
            }
        } else {
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(encode(form).getBytes(StandardCharsets.UTF_8));
            }
        }
        return connection;
    }

    private static String encode(List<NameValuePair> pairs) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (NameValuePair pair : pairs) {
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    private static String readText(ResponseStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(stream, out);
        return new String(out.toByteArray(), charsetOf(stream.getContentType()));
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
    }

    private static Charset charsetOf(String contentType) {
        if (!TextUtils.isEmpty(contentType)) {
            Matcher m = CHARSET.matcher(contentType);
            if (m.find()) {
                try {
                    return Charset.forName(m.group(1));
                } catch (RuntimeException ignored) {
                }
            }
        }
        return StandardCharsets.UTF_8;
    }
}
