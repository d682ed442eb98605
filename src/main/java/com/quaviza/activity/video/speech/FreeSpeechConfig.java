/*
 * Keeps, per logged-in user, a pipe-separated list of video ids in private shared preferences. It
 * appends to that list on save and splits it on read, either to test whether an id is in it or to
 * count its entries. The single instance comes from a holder class, so it is created the first
 * time getInstance runs. Every preference key is suffixed with the current userId, so each user
 * keeps a separate list.
 */
package com.quaviza.activity.video.speech;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaviza.BaseApplication;
import com.quaviza.http.JVolleyUtils;

import java.util.Locale;

public class FreeSpeechConfig {
    /**
     * Only a key prefix: each method passes it through getKey, so the stored key also holds the
     * user id.
     */
    private final static String VIDEO_IDS = "VIDEO_IDS_SPLIT";
    private final SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences("FreeSpeechConfig", Context.MODE_PRIVATE);

    private FreeSpeechConfig() {
    }

    static private class SingletonHolder {
        private final static FreeSpeechConfig INSTANCE = new FreeSpeechConfig();
    }

    public static FreeSpeechConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static String getKey(String pre) {
        // For example, a userId of 42 yields the key "VIDEO_IDS_SPLIT_42".
        return String.format(Locale.getDefault(), "%s_%s", pre, JVolleyUtils.getInstance().userId);
    }

    public void saveVideoId(int videoId) {
        String videoIdStrings = preferences.getString(getKey(VIDEO_IDS), null);
        if (videoIdStrings == null) {
            videoIdStrings = String.valueOf(videoId);
        } else {
            // No duplicate check: saving 5 twice stores "5|5", which getSpeechFreeIdCount counts
            // as two.
            videoIdStrings += ("|" + videoId);
        }
        // apply writes to disk in the background, but later reads through the same preferences
        // already see the new value.
        preferences.edit()
                .putString(getKey(VIDEO_IDS), videoIdStrings)
                .apply();
    }

    public boolean videoIsSpeech(int videoId) {
        String videoIdStrings = preferences.getString(getKey(VIDEO_IDS), null);
        if (videoIdStrings == null) {
            return false;
        }
        String[] strings = videoIdStrings.split("\\|");
        for (String string : strings) {
            // Entries written by saveVideoId are always integers, so parseInt succeeds on them.
            if (Integer.parseInt(string) == videoId) {
                return true;
            }
        }
        return false;
    }

    public int getSpeechFreeIdCount() {
        String videoIdStrings = preferences.getString(getKey(VIDEO_IDS), null);
        if (videoIdStrings == null) {
            return 0;
        }
        String[] strings = videoIdStrings.split("\\|");
        // For example, "3|7|7" gives 3 entries.
        return strings.length;
    }
}
