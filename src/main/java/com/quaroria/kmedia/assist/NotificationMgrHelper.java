/*
 * Wraps the system NotificationManager with one low-importance channel created at construction,
 * builders bound to that channel, and notify and cancel calls that tolerate null.
 */
package com.quaroria.kmedia.assist;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Posts and cancels notifications on the module's own channel.
 */
public class NotificationMgrHelper {
    private static final String CHANNEL_ID = "com.quaroria.kmedia.silent";
    private final Context context;
    private final NotificationManager notificationManager;

    public NotificationMgrHelper(Context context) {
        // Keeps the application context when there is one, so the helper does not hold on to an
        // Activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; on older versions none is made and builders ignore the
        // channel id. Creating an existing channel id again leaves the user's settings for it in
        // place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "播放控制", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public NotificationCompat.Builder builderCompat() {
        return new NotificationCompat.Builder(context, CHANNEL_ID);
    }

    public void notify(int id, android.app.Notification notification) {
        // Ignores a null notification or a missing manager instead of throwing.
        if (notificationManager != null && notification != null) notificationManager.notify(id, notification);
    }

    public void cancel(int id) {
        if (notificationManager != null) notificationManager.cancel(id);
    }
}
