/*
 * Reads a file from the app's assets into a String. It returns an empty string when the context is
 * null and null when opening or reading fails.
 */
package com.quaviza.manager;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetsUtils {
    public static String getAssetsString(Context context, String assetsName) {
        if (context == null) {
            return "";
        }

        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(assetsName);
            return inputStream2String(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally on both the success path and the failure path.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static String inputStream2String(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int b;
        // Copies one byte at a time until the end of the stream; the stream is not closed here, so
        // the caller remains its owner.
        while ((b = in.read()) != -1) {
            out.write(b);
        }

        // Bytes are decoded with the platform's default charset.
        return out.toString();
    }
}
