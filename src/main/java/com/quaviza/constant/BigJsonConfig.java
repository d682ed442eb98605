/*
 * A lazily created singleton on the application context. Its constructor reads the JSON file once
 * into an in-memory JSONObject. Getters read only from memory. Each put changes the object and
 * rewrites the whole file through a temporary file and a rename. Every public accessor is
 * synchronized on the instance, so reads, changes and file writes from different threads run one
 * at a time. Failures are logged, not thrown: an unreadable file starts an empty store, and a
 * failed save leaves the new value in memory only.
 */
package com.quaviza.constant;

import android.content.Context;
import android.util.Log;

import com.quaviza.BaseApplication;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Key-value store for values too big for SharedPreferences (JSON lists, server config, last played
 * channels): one JSON object kept in memory and written to a file in the app's files directory on each
 * change.
 */
public class BigJsonConfig {
    private static final String TAG = "BigJsonConfig";
    private static final String FILE_NAME = "big_json_config.json";
    /**
     * volatile, so the double-checked lock below never hands out a half-built instance.
     */
    private static volatile BigJsonConfig instance;

    private final File file;
    private final JSONObject values;

    public static BigJsonConfig getInstance() {
        if (instance == null) {
            synchronized (BigJsonConfig.class) {
                if (instance == null) {
                    // Built on the application instance, so the store holds no activity.
                    instance = new BigJsonConfig(BaseApplication.getInstance());
                }
            }
        }
        return instance;
    }

    private BigJsonConfig(Context context) {
        file = new File(context.getFilesDir(), FILE_NAME);
        // Read once. Later changes made to the file by other means are not seen.
        values = load(file);
    }

    public synchronized String getString(String key) {
        return getString(key, "");
    }

    public synchronized String getString(String key, String defValue) {
        // The has check returns defValue for an absent key. Values stored by putInt read back as
        // text, e.g. 5 gives "5".
        return values.has(key) ? values.optString(key, defValue) : defValue;
    }

    public synchronized void putString(String key, String value) {
        try {
            if (value == null) {
                // Removing the key makes later getString calls return their default.
                values.remove(key);
            } else {
                values.put(key, value);
            }
            // The whole object is written out on every change, not just this key.
            save();
        } catch (Exception e) {
            // At this point memory already holds the new value, even if the file does not.
            Log.w(TAG, "putString " + key, e);
        }
    }

    public synchronized int getInt(String key) {
        // A missing key, or a value that cannot be read as a number, gives 0.
        return values.optInt(key, 0);
    }

    public synchronized void putInt(String key, int value) {
        try {
            values.put(key, value);
            save();
        } catch (Exception e) {
            Log.w(TAG, "putInt " + key, e);
        }
    }

    private static JSONObject load(File file) {
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                // The file length, cast to int, sizes the buffer.
                byte[] data = new byte[(int) file.length()];
                int read = 0;
                // read may return fewer bytes than asked, so this loops. End of stream stops it
                // early, and only the bytes actually read are decoded.
                while (read < data.length) {
                    int n = in.read(data, read, data.length - read);
                    if (n < 0) break;
                    read += n;
                }
                return new JSONObject(new String(data, 0, read, StandardCharsets.UTF_8));
            } catch (Exception e) {
                // Any read or parse failure falls back to an empty object. The next put then
                // overwrites the file.
                Log.w(TAG, "unreadable store, starting empty", e);
            }
        }
        return new JSONObject();
    }

    /** Writes to a temporary file first, so a failed write never leaves a truncated store. */
    private void save() throws Exception {
        // The temporary file sits beside the store, in the same directory.
        File tmp = new File(file.getPath() + ".tmp");
        // try-with-resources closes the stream before the rename.
        try (OutputStream out = new FileOutputStream(tmp)) {
            out.write(values.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The rename puts the new content in place of the store. If it fails, an exception goes to
        // the put method, which logs it.
        if (!tmp.renameTo(file)) {
            throw new java.io.IOException("rename failed: " + tmp);
        }
    }
}
