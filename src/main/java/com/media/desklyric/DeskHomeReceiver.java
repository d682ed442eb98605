/*
 * Applies DeskHomeInterface calls to a DeskHomeWindow's layout params and pushes each change with
 * updateLayout. Every method does nothing, or returns 0, once the params are null.
 */
package com.media.desklyric;

class DeskHomeReceiver implements DeskHomeInterfaceReceiver.DeskHomeInterface {

    private DeskHomeWindow window;

    public DeskHomeReceiver(DeskHomeWindow window) {
        this.window = window;
    }

    @Override
    public void moveWindow(int x, int y, boolean doubleWindow, boolean left) {
        if (window.getLayoutParams() != null) {
            if (doubleWindow) {
                window.getLayoutParams().x += x;
            } else {
                window.getLayoutParams().x = x;
            }
            if (left) {
                window.getLayoutParams().y += y;
            } else {
                window.getLayoutParams().y = y;
            }
            window.updateLayout();
        }
    }

    @Override
    public int getWindowY() {
        // Reads 0 after a full release, since that release nulls the params.
        return window.getLayoutParams() != null ? window.getLayoutParams().y : 0;
    }

    @Override
    public void setWindowFlags(int flags) {
        if (window.getLayoutParams() != null) {
            window.getLayoutParams().flags = flags;
            window.updateLayout();
        }
    }
}
