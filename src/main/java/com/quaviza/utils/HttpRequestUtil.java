package com.quaviza.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * 联网请求工具类
 */
public class HttpRequestUtil {
    public static final String GET = "get";
    public static final String POST = "post";
    public static final String DefaultCharset = "UTF-8";
    /**
     * Shared by every asynchronous call and sized at twice the processor count, so a 4-core device
     * gets 8 threads; only execute is used, never delayed scheduling.
     */
    private static ScheduledExecutorService threadPool = Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors() * 2);

    public static void HttpsReqGet(final Context context, final String url, final HttpReqCallback callback, final int taskId) {
        try {
            // Work goes ahead when a network is reported or when the string lacks "http", so a
            // path such as /sdcard/a.json is still read offline; otherwise a toast is shown and
            // noNetwork fires on the calling thread.
            if (detectionNetworkIsOk(context) || !url.contains("http")) {
                threadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Callbacks from Get run on this pool thread, not on the caller's thread.
                        Get(url, DefaultCharset, callback, taskId);
                    }
                });
            } else {
                ToastUtils.showShortToast("无网络连接，请检查您的设置");
                if (callback != null) {
                    callback.noNetwork();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the text read, or null on any failure; when a callback is given, the outcome is
     * reported through result, error or timeOut.
     */
    private static String Get(final String url, String charset, final HttpReqCallback callback, final int taskId) {
        String result = null;
        if (!url.contains("http://") && !url.contains("https://")) {
            try {
                File file = new File(url);
                if (file.exists()) {
                    InputStream inputStream = new FileInputStream(file);
                    String str = Utils.changeStreamToString(inputStream);
                    result = str;
                    if (callback != null) {
                        callback.result(taskId, result);
                    }
                } else if (callback != null) {
                    callback.error(taskId, "file not found: " + url);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.error(taskId, e.toString());
                }
            }
        } else {
            HttpClient httpclient = new DefaultHttpClient();
            // The connect timeout is 10 * 1000 = 10,000 ms; failing to connect within it raises
            // ConnectTimeoutException, which goes to timeOut rather than error.
            httpclient.getParams().setParameter("http.connection.timeout", 10 * 1000);
            try {
                HttpGet req = new HttpGet(url);
                req.setHeader("User-Agent", "android");
                HttpResponse response = httpclient.execute(req);
                if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    result = EntityUtils.toString(response.getEntity(), charset);
                    if (callback != null) {
                        callback.result(taskId, result);
                    }
                } else {
                    LogUtil.e("-->failed: error code  " + response.getStatusLine().getStatusCode());
                    // The body of a non-200 response is only logged, and error receives the status
                    // code as text, for example "404".
                    LogUtil.e("---->> response result:  " + EntityUtils.toString(response.getEntity(), charset));
                    if (callback != null) {
                        callback.error(taskId, response.getStatusLine().getStatusCode() + "");
                    }
                }
            } catch (ConnectTimeoutException e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.timeOut(taskId, e.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.error(taskId, e.toString());
                }
            } finally {
                try {
                    // Each call builds its own client, so its connection manager is shut down here
                    // whatever the outcome.
                    httpclient.getConnectionManager().shutdown();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public interface HttpReqCallback {
        public void noNetwork();

        public void timeOut(int taskId, String e);

        public void error(int taskId, String e);

        public void result(int taskId, String jsonStringresult);
    }

    /**
     * Blocks the caller's thread, and with no callback a null return is the only sign of failure.
     */
    public static String getString(String url) {
        return Get(url, DefaultCharset, null, 0);
    }

    /**
     * Fetches and discards the body, using taskId -1 and no callback.
     */
    public static void goUrl(final String url) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                Get(url, DefaultCharset, null, -1);
            }
        });
    }

    /**
     * @description 检测网络是否有问题
     */
    public static boolean detectionNetworkIsOk(Context context) {
        // Any non-null active network counts as usable; its connected state is not checked.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null)
            return true;
        else return false;
    }
}
