/*
 * Lazy holder singleton that keeps an IApp so this library can get a Context; getContext returns
 * null until setIApp has been called.
 */
package com.quaroria.libalioss;

import android.content.Context;

import com.quaviza.alioss.IApp;

public class OsSystem {
    private static class SingletonHolder {
        private static final OsSystem INSTANCE = new OsSystem();
    }

    public static OsSystem getInstance() {
        return OsSystem.SingletonHolder.INSTANCE;
    }

    private IApp iApp;

    public Context getContext() {
        return iApp == null ? null : iApp.getContext();
    }

    public void setIApp(IApp iApp) {
        this.iApp = iApp;
    }


}
