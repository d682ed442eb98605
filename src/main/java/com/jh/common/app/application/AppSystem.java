package com.jh.common.app.application;

import android.content.Context;

import com.quaviza.BaseApplication;

/** Gives library code the application's context. */
public class AppSystem {
    private static final AppSystem instance = new AppSystem();

    public static AppSystem getInstance() {
        return instance;
    }

    private AppSystem() {
    }

    /** The application context; null before the application was created. */
    public Context getContext() {
        return BaseApplication.getInstance();
    }
}
