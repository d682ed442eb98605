package com.quaviza.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Status bar helpers: a transparent bar over the content, and dark (light-mode) or white status bar
 * icons on MIUI, Flyme and Android 6.0+. {@link #StatusBarLightMode} reports which of the three ways
 * worked so that {@link #StatusBarDarkMode} can undo it the same way.
 */
public class StatusBarUtil {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_MIUI = 1;
    public static final int TYPE_FLYME = 2;
    public static final int TYPE_M = 3;

    /** Lets the content draw under a transparent status bar. */
    public static void transparencyBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Paints the status bar with the color resource colorId. */
    public static void setWindowStatusBarColor(Activity activity, int colorId) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
    }

    /**
     * Dark status bar icons (for a light bar background).
     *
     * @return TYPE_MIUI, TYPE_FLYME or TYPE_M for the way that worked, TYPE_NONE when none did
     */
    public static int StatusBarLightMode(Activity activity) {
        int result = TYPE_NONE;
        if (MIUISetStatusBarLightMode(activity, true)) {
            result = TYPE_MIUI;
        } else if (FlymeSetStatusBarLightMode(activity.getWindow(), true)) {
            result = TYPE_FLYME;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setLightStatusBarFlag(activity.getWindow(), true);
            result = TYPE_M;
        }
        return result;
    }

    /** White status bar icons again, undone in the way type (from StatusBarLightMode) names. */
    public static void StatusBarDarkMode(Activity activity, int type) {
        if (type == TYPE_MIUI) {
            MIUISetStatusBarLightMode(activity, false);
        } else if (type == TYPE_FLYME) {
            FlymeSetStatusBarLightMode(activity.getWindow(), false);
        } else if (type == TYPE_M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setLightStatusBarFlag(activity.getWindow(), false);
        }
    }

    private static void setLightStatusBarFlag(Window window, boolean dark) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** Flyme's own dark-icon flag on the window attributes; false when the system is not Flyme. */
    private static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            value = dark ? (value | bit) : (value & ~bit);
            meizuFlags.setInt(lp, value);
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** MIUI's extra window flag for dark icons; false when the system is not MIUI. */
    private static boolean MIUISetStatusBarLightMode(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        if (window == null) {
            return false;
        }
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
            // MIUI 9 and later also need the standard flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setLightStatusBarFlag(window, dark);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
