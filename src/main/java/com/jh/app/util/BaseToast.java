package com.jh.app.util;

import android.content.Context;
import android.widget.Toast;

/** One reused toast: a new text replaces the one shown instead of queueing behind it. */
public class BaseToast {
    private static BaseToast instance;
    private final Toast toast;

    private BaseToast(Context context) {
        toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
    }

    /** The shared toast, set to the text resource resId. */
    public static synchronized BaseToast getInstance(Context context, int resId) {
        if (instance == null) {
            instance = new BaseToast(context);
        }
        instance.toast.setText(resId);
        return instance;
    }

    public void show() {
        toast.show();
    }
}
