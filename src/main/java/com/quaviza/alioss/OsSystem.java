/*
 * Singleton created on the first getInstance call; getContext returns null until setIApp registers
 * a non-null IApp.
 */
package com.quaviza.alioss;

import android.content.Context;

public class OsSystem {
    private IApp iApp;

    public Context getContext() {
        if (iApp == null) return null;
        return iApp.getContext();
    }

    public void setIApp(IApp iApp) {
        this.iApp = iApp;
    }

    private static class SingletonHolder{
        private static final OsSystem INSTANCE=new OsSystem();
    }

    public static OsSystem getInstance() {
        return SingletonHolder.INSTANCE;
    }
}
