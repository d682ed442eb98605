/*
 * Wraps one view and its layout params as a floating window that is added to and removed from the
 * system WindowManager. The constructor registers an inner DeskHomeReceiver with the given
 * interface receiver, so outside callers move the window through that interface, which edits
 * layoutParams and calls updateLayout. The expected order is construct, addToWindow, any number of
 * updates, then release.
 */
package com.media.desklyric;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

public class DeskHomeWindow {
    /**
     * Built with the field initializers, before the constructor body, so it can be handed to
     * interfaceReceiver below.
     */
    private DeskHomeInterfaceReceiver.DeskHomeInterface receiver = new DeskHomeReceiver(this);

    private Context context;
    private WindowManager windowManager;

    private DeskHomeInterfaceReceiver interfaceReceiver;

    private View view;
    private WindowManager.LayoutParams layoutParams;

    public DeskHomeWindow(Context context, View view, WindowManager.LayoutParams params, DeskHomeInterfaceReceiver receiver) {
        // If context, view or params is null, no field is set and addToWindow becomes a no-op.
        if (context != null && view != null && params != null) {
            this.context = context;
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            this.view = view;
            this.layoutParams = params;
            if (receiver != null) {
                this.interfaceReceiver = receiver;
                this.interfaceReceiver.setHomeInterface(this.receiver);
            }
        }
    }

    public void addToWindow() {
        if (windowManager != null && view != null && layoutParams != null)
            try {
                windowManager.addView(view, layoutParams);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
    }

    public WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    /**
     * A partial release only detaches the view and keeps view, params and manager, so addToWindow
     * can attach it again. A full release also unregisters the interface and drops those
     * references.
     */
    public void release(boolean full) {
        if (interfaceReceiver != null && full) {
            interfaceReceiver.setHomeInterface(null);
            interfaceReceiver = null;
        }
        try {
            windowManager.removeView(view);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        if (full) {
            view = null;
            layoutParams = null;
            windowManager = null;
        }
    }

    /**
     * WindowManager throws IllegalArgumentException for a view that is not attached. In that case
     * the view is added with the current params, so a move after a partial release re-attaches it.
     */
    public void updateLayout() {
        try {
            windowManager.updateViewLayout(view, layoutParams);
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
            try {
                windowManager.addView(view, layoutParams);
            } catch (Exception exception1) {
                exception1.printStackTrace();
            }
        }
    }
}
