// Stand-in for the old Umeng feedback SDK (com.umeng.fb), which no registry serves; member names
// are the ones the app calls.
package com.umeng.fb.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.fb.SyncListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The user's feedback thread, kept in SharedPreferences. There is no feedback service behind this
 * build: a sync receives nothing, and the user's replies stay "not_sent".
 */
public class Conversation {
    private static final String PREFS = "umeng_fb_conversation";
    private static final String KEY = "replies";
    private static Conversation defaultConversation;

    private final SharedPreferences prefs;
    private final List<Reply> replies = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private Conversation(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        load();
    }

    public static synchronized Conversation defaultConversation(Context context) {
        if (defaultConversation == null) defaultConversation = new Conversation(context);
        return defaultConversation;
    }

    /**
     * The replies, oldest first.
     */
    public List<Reply> a() {
        return Collections.unmodifiableList(replies);
    }

    /**
     * Adds a reply of the user, not yet sent.
     */
    public void a(String content) {
        replies.add(new Reply(content, Reply.TYPE_USER_REPLY, System.currentTimeMillis(), Reply.STATUS_NOT_SENT));
        save();
    }

    /**
     * Syncs with the (absent) service and answers on the main thread.
     */
    public void a(SyncListener listener) {
        main.post(() -> {
            listener.a(new ArrayList<>());
            listener.b(new ArrayList<>());
        });
    }

    private void load() {
        try {
            JSONArray array = new JSONArray(prefs.getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                replies.add(new Reply(o.optString("content"), o.optString("type"), o.optLong("time"),
                        o.optString("status")));
            }
        } catch (JSONException e) {
            replies.clear();
        }
    }

    private void save() {
        JSONArray array = new JSONArray();
        try {
            for (Reply reply : replies) {
                array.put(new JSONObject().put("content", reply.g).put("type", reply.j)
                        .put("time", reply.k).put("status", reply.l));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        prefs.edit().putString(KEY, array.toString()).apply();
    }
}
