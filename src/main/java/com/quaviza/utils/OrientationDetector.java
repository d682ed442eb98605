/*
 * Snaps raw sensor angles to the nearest quarter turn. When auto-rotate is on and the snapped
 * angle changes, it hands the activity's orientation back to the system.
 */
package com.quaviza.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

public class OrientationDetector extends OrientationEventListener {
    private Activity mActivity;
    //记录屏幕方向角度
    private int mOrientation = -1;

    public OrientationDetector(Activity a) {
        super(a);
        this.mActivity = a;
    }

    @Override
    public void onOrientationChanged(int rotation) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        int currentOrient = mOrientation;
        if (rotation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            mOrientation = OrientationEventListener.ORIENTATION_UNKNOWN;
            return;
        }
        // Each quarter turn gets a window of about ±10 degrees, so 95 snaps to 90. Angles between
        // windows, such as 45, leave the last value unchanged.
        if (rotation > 350 || rotation < 10) {
            mOrientation = 0;
        } else if (rotation > 80 && rotation < 100) {
            mOrientation = 90;
        } else if (rotation > 170 && rotation < 190) {
            mOrientation = 180;
        } else if (rotation > 260 && rotation < 280) {
            mOrientation = 270;
        }
        // A missing auto-rotate setting is logged and treated as on.
        try {
            //判断是否开启了自动旋转
            boolean autoRotateOn = (Settings.System.getInt(mActivity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) != 0);
            if (!autoRotateOn) {
                return;
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        //如果相等不作任何操作
        if (currentOrient != mOrientation) {
            // UNSPECIFIED lets the system choose the orientation again, replacing any fixed
            // orientation requested on the activity.
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }
}
