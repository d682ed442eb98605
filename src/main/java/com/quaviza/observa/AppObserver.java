package com.quaviza.observa;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the app's activities and sends RxBusKey.APPOBSERVER_ONBACKGROUND: true when the last
 * started activity stops (the app went to the background), false when one starts again.
 */
public class AppObserver implements Application.ActivityLifecycleCallbacks {
    private int started;

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            RxStation.bus(RxBusKey.APPOBSERVER_ONBACKGROUND).send(false);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A configuration change stops and restarts the same screen: that is no trip to the background.
        if (started > 0 && --started == 0 && !activity.isChangingConfigurations()) {
            RxStation.bus(RxBusKey.APPOBSERVER_ONBACKGROUND).send(true);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
