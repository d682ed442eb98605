/*
 * Daily study reminder built as a chain of alarms. When the broadcast arrives, onReceive stores
 * the channelId and music extras in instance fields and calls showNotification. showNotification
 * first calls setAlarm, which reads the stored hour and minute and schedules the next exact
 * broadcast back to this receiver on channel "1". It then posts a fixed reminder under id 0 that
 * opens InitActivity when tapped. Each firing therefore arms the next one. The setNotiActivity and
 * setNotifyType helpers post arbitrary notifications under TO_DO_TASK through the static
 * m_NotificationManager, which must be assigned before they are called.
 */
package com.quaviza.receiver;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.quaviza.activity.InitActivity;
import com.quaviza.utils.SPUtil;
import com.velviria.R;

import java.util.Calendar;

public class AlermReceiver extends BroadcastReceiver {
    public static NotificationManager m_NotificationManager;
    public static int TO_DO_TASK = 10001111;
    public static final String taskName = "AbsMainActivity";

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (intent != null) {
            channelId = intent.getStringExtra("channelId");
            music = intent.getBooleanExtra("music", false);
        }
        showNotification(context, channelId);
    }

    public final static String CHANNEL_ONE = "1";
    public final static String CHANNEL_TWO = "2";
    String channelId;
    boolean music;

    public static void showNotification(final Context context, String channelId) {
        // The alarm is one-shot, so it is re-armed here before posting; if no time is stored, no
        // further alarm is scheduled.
        setAlarm(context);
        Intent mIntent = new Intent();
        mIntent.setClass(context, InitActivity.class);
        mIntent.setAction(Intent.ACTION_MAIN);
        mIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Tapping opens InitActivity the same way the launcher icon does.
        PendingIntent appIntent = PendingIntent.getActivity(context, 0, mIntent, PendingIntent.FLAG_IMMUTABLE);

        NotificationManager mNotification = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // Channels exist only on API 26 and later. Re-creating an existing channel id is allowed.
        // The id comes from the broadcast, so it is "1" when the alarm from setAlarm fires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotification.createNotificationChannel(new NotificationChannel(channelId, "定时闹钟" + channelId, NotificationManager.IMPORTANCE_HIGH));
            builder.setChannelId(channelId);
        }
        Notification notification = builder.setSmallIcon(R.mipmap.ic_launcher)//设置状态栏的通知图标
                .setContentTitle("学习时间到了...")// 通知首行标题
                .setWhen(0)// 通知产生的时间，会在通知信息里显示
                .setAutoCancel(true)// 设置这个标志当用户单击面板就可以让通知将自动取消
                .setOngoing(false)// ture，设置他为一个正在进行的通知。他们通常是用来表示一个后台任务,用户积极参与(如播放音乐)或以某种方式等待,因此占用设备(如一个文件下载,同步操作,主动网络连接)
                .setDefaults(Notification.DEFAULT_SOUND)// 使用当前的用户默认声音
                .setContentIntent(appIntent)// 必须设置通知表的PendingIntent
                .setTicker("可可英语学习提醒")// 第一次提示信息
                .setContentText("学习时间到了，要加油哦~~~").build();// 提示内容
        // Id 0 is fixed, so each reminder replaces the previous one instead of stacking.
        mNotification.notify(0, notification);
    }

    /**
     * 程序恢复设置定时器
     */
    private static void setAlarm(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am == null) return;
        // Both values are stored as strings, and an empty default means no time is set. A
        // non-numeric value makes Integer.parseInt throw, and nothing here catches it.
        String h = SPUtil.get("study_TIME_settinghour", "");
        String m = SPUtil.get("study_TIME_settingmin", "");
        // 时间已设定
        if (!TextUtils.isEmpty(h) && !TextUtils.isEmpty(m)) {
            int min = Integer.parseInt(m);
            int hr = Integer.parseInt(h);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Example: stored "7" and "30" turn the calendar into today at 07:30:00.000.
            calendar.set(Calendar.HOUR_OF_DAY, hr);
            calendar.set(Calendar.MINUTE, min);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            Intent intent = new Intent(context, AlermReceiver.class);
            intent.putExtra("music", true);
            intent.putExtra("channelId", CHANNEL_ONE);
            // PendingIntent matching ignores extras. This intent and request code 0 are the same
            // on every call, so scheduling again replaces the earlier alarm instead of adding a
            // second one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            long offset = 0;
            // Example: at 08:00 with 07:30 stored, today's 07:30 is in the past, so INTERVAL_DAY
            // (24 h) is added and the alarm fires tomorrow at 07:30. A time equal to now is not
            // pushed forward.
            if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                offset = AlarmManager.INTERVAL_DAY;
            }
            // RTC_WAKEUP with setExactAndAllowWhileIdle fires at the wall-clock time even in Doze,
            // and only once.
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + offset, pendingIntent);
        }
    }

    /**
     * FLAG_ACTIVITY_SINGLE_TOP delivers the tap to an existing top instance of the activity
     * through onNewIntent instead of creating a new one.
     */
    public static void setNotiActivity(String tag, int nID, int iconId, String info, String content, Class<? extends Activity> activity, Context context, boolean sound) {
        Intent intent = new Intent(context, activity);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        setNotiActivity(tag, nID, iconId, info, content, intent, context, sound);
    }

    /**
     * 显示通知栏点击跳转
     */
    public static void setNotiActivity(String tag, int nID, int iconId, String info, String content, Intent intent, Context context, boolean sound) {
        // With request code 0 and no update flag, an earlier PendingIntent for an equal intent is
        // returned as is, keeping its old extras.
        PendingIntent appIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        setNotifyType(tag, nID, iconId, info, content, appIntent, context, sound);
    }

    /**
     * m_NotificationManager is static and is not assigned in this class, so it must be set before
     * this runs. Every call posts under TO_DO_TASK, so each notification replaces the last.
     */
    public static void setNotifyType(String tag, int nID, int iconId, String info, String content, PendingIntent appIntent, Context context, boolean sound) {
        Notification.Builder nb = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            m_NotificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ONE, "定时闹钟" + CHANNEL_ONE, NotificationManager.IMPORTANCE_HIGH));
            nb.setChannelId(CHANNEL_ONE);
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
        m_NotificationManager.notify(TO_DO_TASK, notification);
    }
}
