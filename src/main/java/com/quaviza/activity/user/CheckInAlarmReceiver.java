/*
 * Handles the daily check-in alarm broadcast by posting a reminder notification that opens
 * SignActivity, then scheduling the next alarm one day later through
 * CheckInAlarmActivity.setAlarm. The notification is posted only when a user id is stored and that
 * user's last recorded sign-in falls before the start of today. The channel id and ring flag come
 * from the broadcast's extras. showNotification is static and needs no receiver instance, so the
 * same reminder can be posted outside a broadcast.
 */
package com.quaviza.activity.user;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.quaviza.activity.SignActivity;
import com.quaviza.utils.DateTools;
import com.quaviza.utils.SPUtil;
import com.velviria.R;

import java.util.Calendar;

public class CheckInAlarmReceiver extends BroadcastReceiver {
    public static final String CHANNEL_THREE = "3";//定时闹钟
    /**
     * Set from the "music" extra on each delivery, defaulting to false when the extra is absent.
     */
    boolean music = false;//是否响铃

    @Override
    public void onReceive(Context context, Intent intent) {
        // With a null intent the channel id stays null and music keeps whatever value it held
        // before.
        String channelId = null;
        if (intent != null) {
            channelId = intent.getStringExtra("channelId");
            music = intent.getBooleanExtra("music", false);
        }
        showNotification(context, channelId);


        // Rescheduling runs whether or not a notification was shown, so the chain continues daily;
        // the calendar passed on is one calendar day after this delivery, with month and year
        // rolled over by Calendar.add (e.g. 31 Jan becomes 1 Feb).
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.DATE, 1);
        CheckInAlarmActivity.setAlarm(context, calendar);

    }

    public static void showNotification(Context context, String channelId) {
        String userId = SPUtil.get("set_user_id", "");
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // The stored sign date is in seconds and is scaled to milliseconds before comparison; the
        // default 0 (never signed) compares as earlier than any positive midnight, so the reminder
        // is shown.
        long last_sign = SPUtil.get("sign_history_date_" + userId, 0L);
        if (DateTools.getTodayZero() < last_sign * 1000L) {
            // 今天已签到
            return;
        }

        Intent notificationIntent = new Intent();
        notificationIntent.setClass(context, SignActivity.class);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);

        //1.创建一个通知管理者对象
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        // Notification channels exist only from Android O; creating one again with the same id
        // does not add a second channel, so this can run on every alarm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, "定时闹钟" + channelId,

                    NotificationManager.IMPORTANCE_HIGH);

            notificationManager.createNotificationChannel(channel);

            builder.setChannelId(channelId);

        }
        //2.创建一个通知
        builder.setSmallIcon(R.mipmap.notice_icon)
                .setContentTitle("签到提醒")
                .setWhen(0)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher)).setOngoing(false)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentIntent(pendingIntent)
                .setTicker("签到提醒")
                .setContentText("亲，可可英语的签到时间到了!");

        //3.发送通知
        notificationManager.notify(0, builder.build());

    }

}
