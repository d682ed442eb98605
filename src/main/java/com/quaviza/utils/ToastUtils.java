/*
 * Shows app-wide messages, either as a plain Toast or as a reused TipsToast with an icon, using
 * the application context captured when the class loads. Each plain message cancels the previous
 * plain one, so they replace rather than queue, and errors while showing are swallowed.
 */
package com.quaviza.utils;

import android.content.Context;
import android.widget.Toast;

import com.quaviza.BaseApplication;
import com.quaviza.widget.TipsToast;
import com.velviria.R;

/**
 * toast工具类
 */
public class ToastUtils {

    /**
     * The plain toast currently shown; replaced on each show call.
     */
    private static Toast mToast = null;
    /**
     * Created once with the first tip's text and a long duration; later calls reuse it and set the
     * icon and text each time.
     */
    private static TipsToast tipsToast = null;

    public static Context context = BaseApplication.getInstance();

    public static void showLongToast(String pMsg) {
        show(pMsg, Toast.LENGTH_LONG);
    }

    public static void showLongToast(int resId) {
        show(context.getResources().getString(resId), Toast.LENGTH_LONG);
    }

    public static void showShortToast(String pMsg) {
        show(pMsg, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(int resId) {
        show(context.getResources().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void show(int resId, int duration) {
        show(context.getResources().getString(resId), duration);
    }

    public static void show(String pMsg, int pDuration) {
        try {
            cancleCurToast(true);
            mToast = Toast.makeText(context, pMsg, pDuration);
            if (mToast != null) {
                mToast.show();
            }
        } catch (Exception e) {
        }
    }

    public static void showTipsDefault(String tips) {
        showTips(R.drawable.tips_k, tips);
    }

    public static void showTips(int resId, String tips) {

        try {
            cancleCurToast(false);
            if (tipsToast == null)
                tipsToast = TipsToast.makeText(BaseApplication.getInstance()
                        .getBaseContext(), tips, Toast.LENGTH_LONG);
            if (tipsToast != null) {
                tipsToast.show();
                tipsToast.setIcon(resId);
                tipsToast.setText(tips);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Cancels only the plain toast and leaves the tips toast as it is.
     */
    private static void cancleCurToast(boolean isContainTips) {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }
}
