/*
 * Controls a floating desktop-lyrics overlay that appears only while the app is in the background,
 * the user setting is on, and the player supports lyrics. A background/foreground bus event drives
 * show() and hide(). A lock setting read from preferences makes the window untouchable and posts
 * an ongoing notification. Tapping that notification sends a broadcast that this controller
 * receives to unlock again. The window's vertical position is saved on hide and restored when the
 * layout params are first built.
 */
package com.media.desklyric;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.WindowManager;
import android.widget.RemoteViews;

import com.quaroria.kmedia.assist.NotificationMgrHelper;
import com.quaroria.kmedia.utils.Metrics;
import com.quaroria.kmedia.window.FloatingWindowController;
import com.quaroria.kmedia.window.FloatingWindowView;
import com.quaviza.BaseApplication;
import com.quaviza.observa.RxStation;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.RU;
import com.quaviza.utils.SPUtil;
import com.velviria.R;
import com.media.desklyric.view.DeskLyricWindowView;
import com.media.desklyric.view.LyricFloatingWindowView;

/**
 * 桌面歌词 控制器
 */
public class DeskLyricController extends FloatingWindowController {

    private DeskLyricWindowView deskLyricWindowView;
    private LyricFloatingWindowView floatingWindowView;
    private WindowManager.LayoutParams layoutParams;
    private Notification notification;

    /**
     * True only between a background event and the next foreground event; show() refuses to
     * display while it is false.
     */
    private boolean isHome = false;
    private static final String DESKLRC_BROADCAST_NAME = "com.quaviza.desklrc.lock";
    /**
     * One fixed id lets a repeat notify replace the lock notification and cancel remove the same
     * one.
     */
    private final int NOTIFICATION_ID_LOCK = 6772805;
    private final NotificationMgrHelper notifHelper;

    public DeskLyricController(final Context context) {
        super(context);
        // A true value means the app went to the background, so the overlay is shown; false hides
        // it.
        RxStation.bus("appobserver_onbackground")
                .ofType(Boolean.class)
                .subscribe(new RxStation.BuSubscriber<Boolean>() {
                    @Override
                    public void onReceive(Boolean aBoolean) {
                        if (aBoolean) {
                            isHome = true;
                            show();
                            LogUtil.d(">>>>>>>>>>>>>>>>>>>切到后台  desk");
                        } else {
                            isHome = false;
                            hide();
                            LogUtil.d(">>>>>>>>>>>>>>>>>>>切到前台  desk");
                        }
                    }
                });
        // On API 33 and later the receiver is registered as not exported, so only broadcasts from
        // inside this app, such as the notification's PendingIntent, reach it.
        commonBroadcast broadcast = new commonBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction(DESKLRC_BROADCAST_NAME);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(broadcast, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(broadcast, filter);
        }
        notifHelper = new NotificationMgrHelper(context);
    }

    @Override
    public boolean show() {
        // The conditions short-circuit, so super.show() runs last and only adds the window when
        // the other three pass. On success deskLyricWindowView is dereferenced, so it relies on
        // getFloatingWindowView having created it.
        boolean currentShowStatus = SPUtil.get("setting_desk_lrc_enable", false);
        if (currentShowStatus
                && isHome
                && BaseApplication.getInstance().player.isSupportLrcShow()
                && super.show()) {
            deskLyricWindowView.setVisible(isHome);
            return true;
        }
        return false;
    }

    /**
     * 获取桌面歌词
     *
     * @return
     */
    public DeskLyricWindowView getDeskLyricWindowView() {
        return deskLyricWindowView;
    }

    @Override
    public FloatingWindowView getFloatingWindowView() {
        // Creates the wrapper view once. The lyric view is taken from it, so both fields are set
        // together.
        if (deskLyricWindowView == null) {
            floatingWindowView = new LyricFloatingWindowView(context);
            deskLyricWindowView = floatingWindowView.getDeskLyricWindowView();
        }
        return floatingWindowView;
    }

    @Override
    public WindowManager.LayoutParams configFloatingWindowViewParams() {
        // Params are built only once and then reused; later calls only re-apply the lock state
        // below.
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            layoutParams.format = PixelFormat.RGBA_8888;
            // Leaves a 20dp margin. For example, on a 1080px-wide screen where 20dp is 60px, the
            // width is 1020px.
            layoutParams.width =
                    Metrics.widthPx(context) - Metrics.dp2px(context, 20);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

            // A saved y of 0 is treated as unset, so a window at y 0 keeps the default position.
            int lastY = SPUtil.get("setting_desk_lrc_window_y", 0);
            if (lastY != 0) {
                layoutParams.y = lastY;
            }
            layoutParams.format = PixelFormat.RGBA_8888;
        }
        // Lock state is applied only once the view exists. Passing true to the notification
        // methods skips their view updates because the flags are already set here.
        if (deskLyricWindowView != null) {
            boolean isLocked = SPUtil.get("setting_desk_lrc_lock_status", false);
            if (isLocked) {
                deskLyricWindowView.myFloatingWindowViewTouch.isLocked = true;
                layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
                sendNotification(true);
            } else {
                deskLyricWindowView.myFloatingWindowViewTouch.isLocked = false;
                layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
                cancelNotification(true);
            }
        }
        return layoutParams;
    }

    @Override
    public boolean hide() {
        // Saving y only succeeds when super.hide() did and the view exists. Because params are
        // built once, the saved value is read back only on a later fresh build.
        if (super.hide() && deskLyricWindowView != null) {
            deskLyricWindowView.setVisible(false);
            if (layoutParams != null) {
                SPUtil.put("setting_desk_lrc_window_y", layoutParams.y);
            }
            return true;
        }
        return false;
    }

    /**
     * With openLock false, the view is locked and the window flags are set directly, adding
     * FLAG_NOT_TOUCHABLE. With true, only the notification is posted.
     */
    public void sendNotification(boolean openLock) {
        if (!openLock && deskLyricWindowView != null) {
            deskLyricWindowView.setLockWithView(true);
            deskLyricWindowView.floatingWindow.setLayoutParamsFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        // Built once and reused. Its tap sends DESKLRC_BROADCAST_NAME, which commonBroadcast turns
        // into an unlock. FLAG_IMMUTABLE is used from API 23.
        if (notification == null) {
            Intent intent = new Intent(DESKLRC_BROADCAST_NAME);
            PendingIntent pendingIntent = PendingIntent
                    .getBroadcast(context, 0, intent,
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                    ? PendingIntent.FLAG_IMMUTABLE : 0);
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                    com.velviria.R.layout.view_notification_custom);
            remoteViews.setImageViewResource(com.velviria.R.id.custom_icon,
                    R.drawable.desk_lyric_unlocked);
            remoteViews.setTextViewText(
                    com.velviria.R.id.tv_custom_title, "点击解锁桌面歌词-示例应用");
            remoteViews.setTextViewText(
                    com.velviria.R.id.tv_custom_content, "桌面歌词已锁定");

            notification = notifHelper.builderCompat()
                    .setSmallIcon(R.drawable.desk_lyric_unlocked)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setContent(remoteViews)
                    .setContentIntent(pendingIntent)
                    .setOngoing(true)
                    .build();
            // Uses the same custom layout for the expanded notification as for the collapsed one.
            notification.bigContentView = remoteViews;
        }
        notifHelper.notify(NOTIFICATION_ID_LOCK, notification);
    }

    /**
     * With openLock false, the view is unlocked and the window gets touchable flags back; in both
     * cases the lock notification is removed.
     */
    public void cancelNotification(boolean openLock) {
        if (!openLock && deskLyricWindowView != null) {
            deskLyricWindowView.setLockWithView(false);
            deskLyricWindowView.floatingWindow.setLayoutParamsFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        notifHelper.cancel(NOTIFICATION_ID_LOCK);
    }

    private class commonBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only when RU.isClickAllowed(RU.BEAR) returns true; otherwise the tap is
            // ignored.
            if (RU.isClickAllowed(RU.BEAR)) {
                String action = intent.getAction();
                switch (action) {
                    case DESKLRC_BROADCAST_NAME:
                        cancelNotification(false);
                        break;
                }
            }
        }
    }
}
