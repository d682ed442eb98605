package com.quaviza.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.Toast;

import com.quaviza.BaseApplication;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Assorted small helpers: dp/sp to pixels, stream and asset reading, writing text files, time
 * text, colour packing, and the SMS SDK's error message.
 */
public class Utils {

    /** dp to whole pixels (rounded) with the system display density. */
    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** sp to whole pixels (rounded) with the system font scale. */
    public static int sp2px(int sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                Resources.getSystem().getDisplayMetrics()) + 0.5f);
    }

    /** Seconds as "mm:ss", or "hh:mm:ss" from one hour on. */
    public static String secondToString(int second) {
        if (second < 0) {
            second = 0;
        }
        int h = second / 3600;
        int m = second % 3600 / 60;
        int s = second % 60;
        if (h > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", m, s);
    }

    /** Reads the whole stream as UTF-8 text and closes it; null when reading fails. */
    public static String readStream(InputStream in) {
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Reads the stream line by line (line breaks dropped) and closes it. */
    public static String changeStreamToString(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } finally {
            reader.close();
        }
        return sb.toString();
    }

    /** Writes content to the file at path (replacing it), making the parent folders first. */
    public static void saveAsFileWriter(String path, String content) {
        FileWriter writer = null;
        try {
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            writer = new FileWriter(file, false);
            writer.write(content == null ? "" : content);
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** The text of the asset fileName; "" when it cannot be read. */
    public static String getJson(String fileName, Context context) {
        try {
            String text = readStream(context.getAssets().open(fileName));
            return text == null ? "" : text;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Whether array holds value (compared with equals). */
    public static boolean contains(Object[] array, Object value) {
        if (array == null) {
            return false;
        }
        for (Object o : array) {
            if (o == null ? value == null : o.equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** Packs the four 0-255 components into one colour int. */
    public static int argb(int alpha, int red, int green, int blue) {
        return (alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | (blue & 0xFF);
    }

    /**
     * Limits the edit text to maxLength characters and drops typed special characters (anything
     * but letters, digits, CJK characters and spaces).
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText, int maxLength) {
        final Pattern special = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5\\s]");
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            if (source == null || !special.matcher(source).find()) {
                return null;
            }
            return special.matcher(source.subSequence(start, end)).replaceAll("");
        };
        editText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Shows the SMS SDK's failure text. data is the Throwable the SDK hands over; its message is a
     * JSON object whose "detail" field is the readable text.
     */
    public static void processSMSError(Object data) {
        String message = null;
        if (data instanceof Throwable) {
            String raw = ((Throwable) data).getMessage();
            if (!TextUtils.isEmpty(raw)) {
                try {
                    message = new JSONObject(raw).optString("detail");
                } catch (Exception e) {
                    message = raw;
                }
            }
        }
        if (TextUtils.isEmpty(message)) {
            message = "验证码发送失败，请稍后重试";
        }
        Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
