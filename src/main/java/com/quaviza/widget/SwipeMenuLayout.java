/*
 * Lays out child 0 as the row content and the other visible children as a strip of menu buttons
 * just past its right edge (or left edge when leftSwipe is false). It reveals the strip by
 * scrolling the whole group sideways. onInterceptTouchEvent decides whether a sideways drag or a
 * tap on open content belongs to the row; onTouchEvent then follows the finger within the menu
 * width and, on release, animates to fully open or closed. The static openView tracks the open
 * row, so a touch on another row closes it first.
 */
package com.quaviza.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;

/**
 * List row with hidden menu buttons: the first child is the content, the other children are the
 * menu laid out beside it. Swiping the row sideways reveals the menu (from the right by default);
 * only one row in the app is open at a time, and a tap on an open row's content closes it.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * Weak, so a discarded row is not kept alive by this static; cleared when that row closes or
     * detaches.
     */
    private static WeakReference<SwipeMenuLayout> openView;

    private boolean swipeEnable = true;
    /** true: swipe left, menu on the right; false: swipe right, menu on the left. */
    private boolean leftSwipe = true;
    private Interpolator openInterpolator;
    private Interpolator closeInterpolator;

    /**
     * Minimum move in px before a touch counts as a swipe.
     */
    private final int touchSlop;
    /**
     * Sum of the visible menu children's widths, recomputed on each measure; it bounds the scroll.
     */
    private int menuWidth;
    private float downX;
    private float downY;
    /**
     * Previous x, used for per-event drag deltas; downX and downY stay fixed at the down event for
     * the slop test.
     */
    private float lastX;
    private boolean dragging;
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Being clickable lets the row take the down event itself and receive the rest of the
        // gesture when no child does.
        setClickable(true);
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    /** true (default): swipe left with the menu on the right; false: swipe right with the menu on the left. */
    public void setLeftSwipe(boolean leftSwipe) {
        if (this.leftSwipe != leftSwipe) {
            this.leftSwipe = leftSwipe;
            // Scroll offsets have opposite signs for the two sides, so the row is closed before it
            // is laid out again.
            scrollTo(0, 0);
            requestLayout();
        }
    }

    /** Animation curves of opening and closing (null: the default). */
    public void setInterpolators(Interpolator open, Interpolator close) {
        this.openInterpolator = open;
        this.closeInterpolator = close;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        if (count == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        // This first pass gives the content's natural height, which sets the row height unless the
        // height spec is exact.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        // Uses the spec's width, or the content's own width when the width is unconstrained.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? content.getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec);
        int height = content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        menuWidth = 0;
        // Every menu child is forced to the row's inner height, so the buttons fill it vertically.
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 1; i < count; i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = menu.getLayoutParams();
            // Exact width when the layout params give a positive pixel width; match_parent and
            // wrap_content both mean the natural width.
            int widthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            menu.measure(widthSpec, menuHeightSpec);
            menuWidth += menu.getMeasuredWidth();
        }
        int contentWidthSpec = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        // Second content pass at exactly the inner width and final inner height, so the content
        // fills the row and the menu lies wholly outside it.
        content.measure(contentWidthSpec, menuHeightSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int top = getPaddingTop();
        View content = getChildAt(0);
        int left = getPaddingLeft();
        content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        if (leftSwipe) {
            // Menus start at the content's right edge, outside the view's bounds, and come into
            // view with a positive scrollX.
            int x = left + content.getMeasuredWidth();
            for (int i = 1; i < count; i++) {
                View menu = getChildAt(i);
                if (menu.getVisibility() == GONE) {
                    continue;
                }
                menu.layout(x, top, x + menu.getMeasuredWidth(), top + menu.getMeasuredHeight());
                x += menu.getMeasuredWidth();
            }
        } else {
            int x = left;
            for (int i = 1; i < count; i++) {
                View menu = getChildAt(i);
                if (menu.getVisibility() == GONE) {
                    continue;
                }
                // Left-side menus go right to left from the content's left edge, the first nearest
                // the content; e.g. widths 80 and 60 give -80..0 and -140..-80, reached with a
                // negative scrollX.
                menu.layout(x - menu.getMeasuredWidth(), top, x, top + menu.getMeasuredHeight());
                x -= menu.getMeasuredWidth();
            }
        }
    }

    private boolean isOpen() {
        // Any nonzero scroll counts as open, mid-animation included.
        return getScrollX() != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // Touching any other row starts closing the one that is open.
                SwipeMenuLayout other = openView == null ? null : openView.get();
                if (other != null && other != this) {
                    other.smoothClose();
                }
                // Intercepting the down sends the whole gesture to onTouchEvent, whose up branch
                // then closes the row.
                if (isOpen() && isOnContent(ev.getX())) {
                    // a tap on the open row's content closes it instead of clicking
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Only a mostly sideways move past the slop is intercepted; vertical moves stay
                // with the children or go up, so an enclosing list can still scroll.
                if (swipeEnable && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    lastX = ev.getX();
                    // Stops the enclosing list from taking the gesture for its own scrolling.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean isOnContent(float x) {
        // Touch x is in view coordinates; adding scrollX gives the layout coordinate that child
        // bounds use, e.g. scrollX 120 and touch 30 give 150.
        float scrolledX = x + getScrollX();
        View content = getChildAt(0);
        return scrolledX >= content.getLeft() && scrolledX <= content.getRight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Catches drags that reach here directly, when no child took the down event and
                // the intercept path did not run.
                if (!dragging && swipeEnable && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // A finger moving left gives a positive delta and scrolls the content left,
                    // revealing a right-hand menu.
                    float delta = lastX - ev.getX();
                    lastX = ev.getX();
                    int target = (int) (getScrollX() + delta);
                    // Clamps to 0..menuWidth for a right-hand menu or -menuWidth..0 for a
                    // left-hand one; e.g. menuWidth 200, scrollX 190, delta 30 gives 220, clamped
                    // to 200.
                    target = leftSwipe ? Math.max(0, Math.min(menuWidth, target)) : Math.min(0, Math.max(-menuWidth, target));
                    scrollTo(target, 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Past half the menu width it snaps open, otherwise closed; e.g. with
                    // menuWidth 200, a scroll of 120 opens and 90 closes.
                    if (Math.abs(getScrollX()) > menuWidth / 2) {
                        smoothExpand();
                    } else {
                        smoothClose();
                    }
                    return true;
                }
                // A tap without a drag on an open row closes it instead of clicking; this pairs
                // with the intercepted down above.
                if (isOpen()) {
                    smoothClose();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void animateTo(int target, Interpolator interpolator) {
        if (animator != null) {
            // Cancels a running animation so two animators don't fight over scrollX; the new one
            // starts from the current scroll.
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getScrollX(), target);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.setDuration(250);
        animator.addUpdateListener(a -> scrollTo((int) a.getAnimatedValue(), 0));
        animator.start();
    }

    public void smoothExpand() {
        // Registers as the open row before animating, so a touch on another row during the
        // animation already closes this one.
        openView = new WeakReference<>(this);
        animateTo(leftSwipe ? menuWidth : -menuWidth, openInterpolator);
    }

    public void smoothClose() {
        // Clears the slot only if it holds this row, so closing one row does not forget a
        // different open one.
        if (openView != null && openView.get() == this) {
            openView = null;
        }
        animateTo(0, closeInterpolator);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        if (openView != null && openView.get() == this) {
            openView = null;
        }
        // Resets to closed, so the row starts closed if it is shown again later.
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }
}
