package com.quaroria.kmedia.window;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Shows and hides one floating window; subclasses supply its view and layout parameters. The
 * window is built on the first show. Showing needs the "draw over other apps" permission.
 */
public abstract class FloatingWindowController {
    protected final Context context;
    protected FloatingWindow floatingWindow;

    public FloatingWindowController(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public abstract FloatingWindowView getFloatingWindowView();

    public abstract WindowManager.LayoutParams configFloatingWindowViewParams();

    /**
     * @return whether the window is showing now.
     */
    public boolean show() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            return false;
        }
        WindowManager.LayoutParams params = configFloatingWindowViewParams();
        if (floatingWindow == null) {
            floatingWindow = new FloatingWindow(context, getFloatingWindowView(), params);
        }
        return floatingWindow.show();
    }

    /**
     * @return true when a showing window was removed.
     */
    public boolean hide() {
        return floatingWindow != null && floatingWindow.hide();
    }

    public boolean isShowing() {
        return floatingWindow != null && floatingWindow.isShowing();
    }
}
