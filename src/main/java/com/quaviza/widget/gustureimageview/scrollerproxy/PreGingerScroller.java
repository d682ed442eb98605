/*
 * ScrollerProxy backed by the plain Scroller, which has no overscroll, for platforms before
 * Gingerbread.
 */
package com.quaviza.widget.gustureimageview.scrollerproxy;

import android.content.Context;
import android.widget.Scroller;

public class PreGingerScroller extends ScrollerProxy {

    private final Scroller scroller;

    public PreGingerScroller(Context context) {
        scroller = new Scroller(context);
    }

    @Override
    public boolean updateScroll() {
        // Returns true while the fling is running and updates the position read by getCurrentX and
        // getCurrentY.
        return scroller.computeScrollOffset();
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY,
                      int minX, int maxX, int minY, int maxY,
                      int overX, int overY) {
        // Scroller.fling has no overscroll parameters, so overX and overY are dropped and the
        // fling stops at the min and max bounds.
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    @Override
    public void forceFinish(boolean finished) {
        scroller.forceFinished(finished);
    }

    @Override
    public boolean isFinished() {
        return scroller.isFinished();
    }

    @Override
    public int getCurrentX() {
        return scroller.getCurrX();
    }

    @Override
    public int getCurrentY() {
        return scroller.getCurrY();
    }


}
