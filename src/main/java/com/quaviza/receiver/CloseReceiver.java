/*
 * Any broadcast delivered here, whatever its action or extras, calls close() on the shared
 * CloseAppManager instance.
 */
package com.quaviza.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quaviza.manager.CloseAppManager;

/**
 * 关闭app
 */
public class CloseReceiver extends BroadcastReceiver {

    @Override
    public void onReceive( Context context , Intent intent ) {
        CloseAppManager.getCloseAppManager().close();
    }
}
