// Stand-in for MobTech MobPush (com.mob.pushsdk), which no registry serves.
package com.mob.pushsdk;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Reads the push that opened the app from its launch intent: the extra "msg" holding the push's
 * JSON array (the payload object, then the message id and the channel). Without one the array is
 * empty; no push service delivers to this build, so that is the usual answer.
 */
public class MobPushUtils {
    private MobPushUtils() {
    }

    public static JSONArray parseMainPluginPushIntent(Intent intent) {
        String data = intent == null ? null : intent.getStringExtra("msg");
        if (data == null) return new JSONArray();
        try {
            return new JSONArray(data);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }
}
