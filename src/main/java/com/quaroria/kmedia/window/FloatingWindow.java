/*
 * Shows a view in a window of its own through the WindowManager, and moves it or changes its flags
 * there. The showing flag keeps add and remove calls paired, and updates made while hidden are
 * kept. The layout params are changed in place and applied at the next update or show.
 */
package com.quaroria.kmedia.window;

import android.content.Context;
import android.view.WindowManager;

import com.quaroria.kmedia.utils.L;

/**
 * A view shown in its own window above other apps, through the WindowManager.
 */
public class FloatingWindow {
    private final WindowManager windowManager;
    private final FloatingWindowView view;
    private final WindowManager.LayoutParams layoutParams;
    private boolean showing;

    public FloatingWindow(Context context, FloatingWindowView view, WindowManager.LayoutParams layoutParams) {
        // The WindowManager comes from the application context, not the given context.
        this.windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        this.view = view;
        this.layoutParams = layoutParams;
        // The view gets its reference to this window before it is ever shown.
        view.onSet(this);
    }

    public boolean show() {
        // A window already showing is not added again.
        if (showing) return true;
        try {
            windowManager.addView(view, layoutParams);
            showing = true;
        } catch (Exception e) {
            L.printStackTrace(e);
        }
        return showing;
    }

    public boolean hide() {
        if (!showing) return false;
        try {
            windowManager.removeView(view);
        } catch (Exception e) {
            L.printStackTrace(e);
        }
        // The flag is cleared even if the removal threw.
        showing = false;
        return true;
    }

    public boolean isShowing() {
        return showing;
    }

    public FloatingWindowView getView() {
        return view;
    }

    public WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    /**
     * @param absolute x and y are the new position when true, offsets to add when false
     * @param update   whether the window is moved at once
     */
    public void setLayoutParamsXY(int x, int y, boolean absolute, boolean update) {
        if (absolute) {
            layoutParams.x = x;
            layoutParams.y = y;
        } else {
            // Relative move: x = 100 with an offset of 20 gives 120.
            layoutParams.x += x;
            layoutParams.y += y;
        }
        // With update false, the change waits for a later updateLayout or show.
        if (update) updateLayout();
    }

    public void setLayoutParamsFlags(int flags) {
        layoutParams.flags = flags;
        updateLayout();
    }

    public void updateLayout() {
        // While hidden, changes stay in layoutParams and are applied by the next show.
        if (!showing) return;
        try {
            windowManager.updateViewLayout(view, layoutParams);
        } catch (Exception e) {
            L.printStackTrace(e);
        }
    }
}
