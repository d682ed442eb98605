/*
 * Posts a vocabulary-study reminder when its broadcast arrives. onReceive stores the Context in a
 * static field before calling showNotification, which reads that field. The order matters because
 * calling showNotification before any broadcast leaves the context null. The reminder uses id 0,
 * the same id as AlermReceiver's reminder. The setNotifyActivity and setNotifyType helpers mirror
 * AlermReceiver's helpers. They post under TO_DO_TASK on AlermReceiver's channel "1" through the
 * static m_NotificationManager, which must be assigned beforehand.
 */
package com.quaviza.receiver;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.quaviza.activity.InitActivity;
import com.velviria.R;

public class BackWordReceiver extends BroadcastReceiver {
    public static NotificationManager m_NotificationManager;
    public static int TO_DO_TASK = 10001111;
    /**
     * Holds the context from the most recent onReceive; it is the only context showNotification
     * uses.
     */
    static Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        BackWordReceiver.context = context;
        showNotification();
    }

    public static void showNotification() {
        Intent mIntent = new Intent();
        // Tapping opens InitActivity the same way the launcher icon does.
        mIntent.setClass(context, InitActivity.class);
        mIntent.setAction(Intent.ACTION_MAIN);
        mIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        PendingIntent appIntent = PendingIntent.getActivity(context, 0, mIntent, 0);

        NotificationManager mNotification = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification.Builder(context)

                .setSmallIcon(R.mipmap.ic_launcher)// 设置状态栏的通知图标
                .setContentTitle("学习时间到了...")// 通知首行标题
                .setWhen(0)// 通知产生的时间，会在通知信息里显示
                .setAutoCancel(true)// 设置这个标志当用户单击面板就可以让通知将自动取消
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_SOUND)
                // 使用当前的用户默认声音
                .setContentIntent(appIntent)// 必须设置通知表的PendingIntent
                .setTicker("背单词时间到了...")// 第一次提示信息
                .setContentText("背单词的时间到了，要加油哦~~~")// 提示内容
                .build();
        // Id 0 is also used by AlermReceiver.showNotification, so whichever reminder posts last
        // replaces the other.
        mNotification.notify(0, notification);
    }

    public static void setNotifyActivity(String tag, int nID, int iconId, String info, String content, Class<? extends Activity> activity, Context context, boolean sound) {
        Intent intent = new Intent(context, activity);
        // With SINGLE_TOP, an existing top instance of the activity receives the intent through
        // onNewIntent.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        setNotifyActivity(tag, nID, iconId, info, content, intent, context, sound);
    }

    public static void setNotifyActivity(String tag, int nID, int iconId, String info, String content, Intent intent, Context context, boolean sound) {
        // With request code 0 and no update flag, an earlier PendingIntent for an equal intent is
        // reused with its old extras.
        PendingIntent appIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        setNotifyType(tag, nID, iconId, info, content, appIntent, context, sound);
    }

    public static void setNotifyType(String tag, int nID, int iconId, String info, String content, PendingIntent appIntent, Context context, boolean sound) {

        Notification.Builder nb = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Shares AlermReceiver's channel "1", so notifications from both classes follow one
            // channel's user settings.
            m_NotificationManager.createNotificationChannel(new NotificationChannel(AlermReceiver.CHANNEL_ONE, "定时闹钟" + AlermReceiver.CHANNEL_ONE, NotificationManager.IMPORTANCE_HIGH));
            nb.setChannelId(AlermReceiver.CHANNEL_ONE);
        }
        Notification notification = nb
                .setSmallIcon(iconId)
                .setContentTitle(info)
                .setWhen(0)
                .setAutoCancel(true)
                .setOngoing(false)
                .setDefaults(sound ? Notification.DEFAULT_SOUND : 0)
                .setContentIntent(appIntent)
                .setTicker(content)
                .setContentText(content)
                .build();
        // TO_DO_TASK has the same value as AlermReceiver.TO_DO_TASK, so helper notifications from
        // both classes replace each other.
        m_NotificationManager.notify(TO_DO_TASK, notification);
    }
}
