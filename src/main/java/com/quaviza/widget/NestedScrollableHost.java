/*
 * Lets a scrolling child inside a ViewPager2 take gestures along the pager's axis while it can
 * still scroll that way. On each intercepted event it finds the nearest ViewPager2 ancestor and
 * checks whether the first child can scroll at all. On a down it forbids the parents to intercept.
 * On a move past the touch slop it either gives the gesture back to the parents or keeps it,
 * depending on direction. The event itself always continues through the normal FrameLayout
 * interception.
 */
package com.quaviza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Wraps a scrolling view (e.g. a horizontal list) that sits inside a ViewPager2 scrolling the
 * same way, so the inner view scrolls first and the pager only takes the gesture when the inner
 * view has reached its edge.
 */
public class NestedScrollableHost extends FrameLayout {

    private final int touchSlop;
    private float initialX;
    private float initialY;

    public NestedScrollableHost(Context context) {
        this(context, null);
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private ViewPager2 parentViewPager() {
        ViewParent v = getParent();
        while (v != null && !(v instanceof ViewPager2)) {
            v = v.getParent();
        }
        // Gives null when no ancestor is a ViewPager2.
        return (ViewPager2) v;
    }

    private View child() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canChildScroll(int orientation, float delta) {
        View child = child();
        if (child == null) {
            return false;
        }
        // A finger moving right or down (positive delta) scrolls the content toward its start,
        // which canScroll* expresses as a negative direction. Example: dx +40 asks whether the
        // child can scroll left.
        int direction = -(int) Math.signum(delta);
        return orientation == ViewPager2.ORIENTATION_HORIZONTAL ? child.canScrollHorizontally(direction) : child.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        handleInterceptTouchEvent(e);
        return super.onInterceptTouchEvent(e);
    }

    private void handleInterceptTouchEvent(MotionEvent e) {
        ViewPager2 pager = parentViewPager();
        if (pager == null) {
            return;
        }
        int orientation = pager.getOrientation();
        // A child that cannot scroll either way leaves every gesture to the pager.
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return;
        }
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            initialX = e.getX();
            initialY = e.getY();
            // Parents may not intercept until the gesture's direction is known.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = e.getX() - initialX;
            float dy = e.getY() - initialY;
            boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;
            // Movement along the pager's axis counts only half, so a gesture must lean clearly
            // that way to stay with the child. Example: horizontal pager, dx 30 and dy 20 give 15
            // and 20.
            float scaledDx = Math.abs(dx) * (isVpHorizontal ? .5f : 1f);
            float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1f : .5f);
            // Nothing is decided until one scaled distance passes the touch slop.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // gesture across the pager's direction: let the parents have it
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // Along the pager's axis the child keeps the gesture while it can still scroll
                    // in the finger's direction; at its edge the pager takes over.
                    getParent().requestDisallowInterceptTouchEvent(canChildScroll(orientation, isVpHorizontal ? dx : dy));
                }
            }
        }
    }
}
