// Stand-in for MobTech MobPush (com.mob.pushsdk), which no registry serves.
package com.mob.pushsdk;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Builds the notification shown for a push message, in place of the default one.
 */
public abstract class MobPushTailorNotification {
    public abstract Notification getNotification(Context context, NotificationManager notificationManager, MobPushNotifyMessage message);
}
