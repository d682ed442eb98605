/*
 * Holds a nullable DeskHomeInterface so that touch code can move and reconfigure the floating
 * window; DeskHomeWindow sets it on construction and clears it on a full release.
 */
package com.media.desklyric;

public class DeskHomeInterfaceReceiver {
    public interface DeskHomeInterface {
        int getWindowY();

        void setWindowFlags(int flags);

        void moveWindow(int x, int y, boolean doubleWindow, boolean flag);
    }

    private DeskHomeInterface homeInterface;

    public DeskHomeInterface getHomeInterface() {
        return homeInterface;
    }

    public void setHomeInterface(DeskHomeInterface homeInterface) {
        this.homeInterface = homeInterface;
    }
}
