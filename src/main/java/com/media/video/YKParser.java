package com.media.video;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Resolves the play address of an online video on a worker thread and posts message 19 with the
 * YKData (or null when nothing could be resolved) to the given handler. A direct media address
 * (.mp4, .m3u8, .flv) is its own single stream; any other address is asked for its play
 * information as JSON with the fields of YKData.
 */
public class YKParser {
    public static final int MSG_PARSED = 19;
    private static YKParser instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized YKParser getInstance() {
        if (instance == null) instance = new YKParser();
        return instance;
    }

    public void parse(final String url, final Handler handler) {
        executor.execute(() -> {
            YKData data = null;
            try {
                data = resolve(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (handler != null) {
                Message msg = handler.obtainMessage(MSG_PARSED, data);
                handler.sendMessage(msg);
            }
        });
    }

    private YKData resolve(String url) throws Exception {
        if (TextUtils.isEmpty(url)) return null;
        String lower = url.toLowerCase();
        if (lower.contains(".mp4") || lower.contains(".m3u8") || lower.contains(".flv")) {
            YKData data = new YKData();
            data.ret.put("default", url);
            return data;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15 * 1000);
        conn.setReadTimeout(15 * 1000);
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
                YKData data = new Gson().fromJson(out.toString("UTF-8"), YKData.class);
                return data == null || data.ret == null || data.ret.isEmpty() ? null : data;
            }
        } finally {
            conn.disconnect();
        }
    }
}
