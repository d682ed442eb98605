package com.quaviza.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The id the server knows this device by: the system's ANDROID_ID, or a random UUID where that is
 * missing or the known broken value. It is kept in the preferences so it stays the same.
 */
public class DevicesId {
    private static final String KEY_DEVICE_ID = "KEKE_DEVICE_ID";
    /** The ANDROID_ID many devices of one old Android version share. */
    private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";

    @SuppressLint("HardwareIds")
    public static String getDevicesId(Context context) {
        String id = SPUtil.get(KEY_DEVICE_ID, "");
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            id = null;
        }
        if (TextUtils.isEmpty(id) || BROKEN_ANDROID_ID.equals(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
        }
        SPUtil.put(KEY_DEVICE_ID, id);
        return id;
    }
}
