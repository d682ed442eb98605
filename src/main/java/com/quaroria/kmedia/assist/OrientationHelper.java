/*
 * Keeps one current orientation and moves the activity to it with setRequestedOrientation, then
 * tells the inner listener and the screen's listener. Manual requests and sensor readings both end
 * in apply, which does nothing when the target equals the current orientation, so listeners hear
 * only real changes. A manual request holds off the sensor until the device is held on the same
 * axis. From then on, sensor readings drive the screen while system auto-rotate is on. After
 * release the activity is dropped and later calls return early.
 */
package com.quaroria.kmedia.assist;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.provider.Settings;
import android.view.OrientationEventListener;

/**
 * Turns an activity between portrait and landscape: on request (goLandscape / goPortrait) or,
 * when enabled, following the device's sensor while the system's auto-rotate is on.
 */
public class OrientationHelper {

    public enum Orientation {
        PORTRAIT, LANDSCAPE, REVERSE_PORTRAIT, REVERSE_LANDSCAPE
    }

    public interface OrientationChangeListener {
        void onPortrait(boolean fromSensor);

        void onLandscape(boolean fromSensor);

        void onReversePortrait(boolean fromSensor);

        void onReverseLandscape(boolean fromSensor);
    }

    private Activity activity;
    private OrientationEventListener sensorListener;
    private OrientationChangeListener listener;
    /** The player view's own listener; called before the one set by the screen. */
    private OrientationChangeListener innerListener;
    private Orientation current;
    /** Set by goLandscape / goPortrait; the sensor is ignored until it agrees again. */
    private Orientation requested;

    public OrientationHelper(Activity activity) {
        this.activity = activity;
        int o = activity.getResources().getConfiguration().orientation;
        // Any configuration other than landscape, including an undefined one, starts as portrait.
        current = o == Configuration.ORIENTATION_LANDSCAPE ? Orientation.LANDSCAPE : Orientation.PORTRAIT;
    }

    public void setOrientationChangeListener(OrientationChangeListener listener) {
        this.listener = listener;
    }

    public void setInnerOrientationChangeListener(OrientationChangeListener innerListener) {
        this.innerListener = innerListener;
    }

    public Orientation getCurrentOrientation() {
        return current;
    }

    public void enableFromSensorOrientationChange(boolean enable) {
        if (activity == null) return;
        if (enable) {
            // Created once and kept, so disabling and enabling again reuses the same sensor
            // listener.
            if (sensorListener == null) {
                sensorListener = new OrientationEventListener(activity) {
                    @Override
                    public void onOrientationChanged(int degrees) {
                        onSensorChanged(degrees);
                    }
                };
            }
            // On a device whose sensor cannot detect orientation nothing is enabled, and the
            // screen turns only on request.
            if (sensorListener.canDetectOrientation()) sensorListener.enable();
        } else if (sensorListener != null) {
            sensorListener.disable();
        }
    }

    private void onSensorChanged(int degrees) {
        if (degrees == OrientationEventListener.ORIENTATION_UNKNOWN || activity == null) return;
        if (!isAutoRotateOn()) return;
        Orientation target;
        // Only readings within 20 degrees of the four axes count, and gaps such as 21..69 are
        // dropped, so a tilted device keeps its orientation. For example, 95 gives
        // REVERSE_LANDSCAPE and 45 returns here.
        if (degrees >= 340 || degrees <= 20) target = Orientation.PORTRAIT;
        else if (degrees >= 70 && degrees <= 110) target = Orientation.REVERSE_LANDSCAPE;
        else if (degrees >= 160 && degrees <= 200) target = Orientation.REVERSE_PORTRAIT;
        else if (degrees >= 250 && degrees <= 290) target = Orientation.LANDSCAPE;
        else return;
        if (requested != null) {
            // After a manual turn the sensor takes over only once the device is held that way.
            if (isLandscape(requested) == isLandscape(target)) requested = null;
            // The reading that ends the hold is not applied itself; only a later matching reading
            // turns the screen.
            return;
        }
        // A reading of upside-down portrait is dropped, so the sensor leaves the screen as it is
        // in that position.
        if (target == Orientation.REVERSE_PORTRAIT) return;
        apply(target, true);
    }

    private boolean isAutoRotateOn() {
        try {
            // A setting that cannot be read counts as auto-rotate off, which stops sensor-driven
            // turns.
            return Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean isLandscape(Orientation o) {
        return o == Orientation.LANDSCAPE || o == Orientation.REVERSE_LANDSCAPE;
    }

    public void goLandscape() {
        // requested is set even when the screen is already landscape, so the sensor is held off
        // even though apply below then does nothing.
        requested = Orientation.LANDSCAPE;
        apply(Orientation.LANDSCAPE, false);
    }

    public void goPortrait() {
        requested = Orientation.PORTRAIT;
        apply(Orientation.PORTRAIT, false);
    }

    private void apply(Orientation target, boolean fromSensor) {
        if (activity == null || target == current) return;
        // Written before the activity call, so getCurrentOrientation already returns the new value
        // inside the listeners.
        current = target;
        switch (target) {
            case LANDSCAPE:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case REVERSE_LANDSCAPE:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
            case REVERSE_PORTRAIT:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                break;
            default:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
        }
        // The inner listener is told before the screen's listener, and both get fromSensor so they
        // can tell sensor turns from requested ones.
        dispatch(innerListener, target, fromSensor);
        dispatch(listener, target, fromSensor);
    }

    private static void dispatch(OrientationChangeListener l, Orientation target, boolean fromSensor) {
        if (l == null) return;
        switch (target) {
            case LANDSCAPE:
                l.onLandscape(fromSensor);
                break;
            case REVERSE_LANDSCAPE:
                l.onReverseLandscape(fromSensor);
                break;
            case REVERSE_PORTRAIT:
                l.onReversePortrait(fromSensor);
                break;
            default:
                l.onPortrait(fromSensor);
                break;
        }
    }

    public void release() {
        // Dropping activity makes enableFromSensorOrientationChange, apply and sensor handling
        // return early, so the helper cannot be used again after this.
        if (sensorListener != null) sensorListener.disable();
        sensorListener = null;
        listener = null;
        innerListener = null;
        activity = null;
    }
}
