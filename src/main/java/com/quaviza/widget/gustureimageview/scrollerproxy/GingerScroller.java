/*
 * ScrollerProxy backed by OverScroller, so flings can pass their bounds by an overscroll distance
 * and spring back. Callers start a fling, then call updateScroll each frame and read getCurrentX
 * and getCurrentY until it returns false or forceFinish stops it.
 */
package com.quaviza.widget.gustureimageview.scrollerproxy;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class GingerScroller extends ScrollerProxy {

    protected final OverScroller scroller;
    private boolean needsRefresh = false;

    public GingerScroller(Context context) {
        scroller = new OverScroller(context);
    }

    @Override
    public boolean updateScroll() {
        if (needsRefresh) {
            scroller.computeScrollOffset();
            needsRefresh = false;
        }
        // computeScrollOffset moves the current position forward to the present time and returns
        // true while the animation is still running.
        return scroller.computeScrollOffset();
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY,
                      int minX, int maxX, int minY, int maxY,
                      int overX, int overY) {
        // overX and overY are how far past the min or max bounds the fling may travel before it
        // springs back.
        scroller.fling(startX, startY, velocityX, velocityY,
                minX, maxX, minY, maxY,
                overX, overY);
    }

    @Override
    public void forceFinish(boolean finished) {
        // Passing true stops the animation at its current position, so isFinished reports true.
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
