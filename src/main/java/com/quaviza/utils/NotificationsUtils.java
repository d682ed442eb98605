/*
 * Checks whether the app may post notifications. It also guesses whether the notification shade is
 * dark by rendering a test notification layout and measuring how far its title text color is from
 * black. isDarkNotificationBar calls areNotificationsEnabled first and recomputes the shared
 * static flag only when notifications are on. Otherwise it returns the previous value, which
 * starts as false.
 */
package com.quaviza.utils;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.velviria.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationsUtils {

    /**
     * Last computed result, shared by all instances; it keeps its old value while notifications
     * are disabled.
     */
    public static boolean isDarkNotificationBar = false;
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

    private Context mContext;
    private NotificationManager mNotificationManager;

    public NotificationsUtils(Context context) {
        mContext = context;
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public boolean areNotificationsEnabled() {
        // From API 24 the platform answers directly. Older versions reach the hidden
        // checkOpNoThrow method and OP_POST_NOTIFICATION field of AppOpsManager through
        // reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return mNotificationManager.areNotificationsEnabled();
        } else {

            AppOpsManager mAppOps = (AppOpsManager) mContext.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = mContext.getApplicationInfo();
            String pkg = mContext.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            Class appOpsClass;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE,
                        String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

                // The field is static, so the argument passed to get is ignored.
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                // Counts as enabled only when the app-op mode is MODE_ALLOWED; any reflection
                // failure falls through to return true.
                return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return true;
    }
    /**
     * Largest RGB distance from black that still counts as similar; the farthest color, white, is
     * about 441.7 away.
     */
    private static final double COLOR_THRESHOLD = 180.0;
    public static boolean isDarkNotificationBar(Context context) {
        boolean isEnable = new NotificationsUtils(context).areNotificationsEnabled();
        if (isEnable) {
            isDarkNotificationBar = !isColorSimilar(getNotificationColor(context));
        }
        return isDarkNotificationBar;
    }

    private static int getNotificationColor(Context context) {
        return getNotificationColorInternal(context);
    }

    /**
     * Alpha is forced opaque and the Euclidean RGB distance to black is compared with the
     * threshold. White text gives sqrt(3*255*255) ≈ 441.7, which is not similar, so the bar counts
     * as dark. Black text gives 0, which is similar, so the bar counts as light.
     */
    private static boolean isColorSimilar(int color) {
        int baseColor = Color.BLACK;
        int simpleBaseColor = baseColor | 0xFF000000;
        int simpleColor = color | 0xFF000000;
        int baseRed = Color.red(simpleBaseColor) - Color.red(simpleColor);
        int baseGreen = Color.green(simpleBaseColor) - Color.green(simpleColor);
        int baseBlue = Color.blue(simpleBaseColor) - Color.blue(simpleColor);
        double value = Math.sqrt(baseRed * baseRed + baseGreen * baseGreen + baseBlue * baseBlue);
        return value < COLOR_THRESHOLD;
    }

    /**
     * Inflates the custom content view into a throwaway FrameLayout to read the title color. A
     * layout without the title view yields 0, which isColorSimilar treats as opaque black.
     */
    private static int getNotificationColorInternal(Context context) {
        RemoteViews mRemoteViews=new RemoteViews(context.getPackageName(), R.layout.test_notify_title_color);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setCustomContentView(mRemoteViews);
        Notification notification = builder.build();
        ViewGroup notificationRootView = (ViewGroup) notification.contentView.apply(context, new FrameLayout(context));
        TextView title = (TextView) notificationRootView.findViewById(cn.smssdk.R.id.title);
        if(title==null){
            return 0;
        }
        return title.getCurrentTextColor();
    }

}
