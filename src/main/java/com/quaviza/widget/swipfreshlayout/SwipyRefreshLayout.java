/*
 * Extends the platform pull-to-refresh with a bottom pull, detected in two ways. One is a plain
 * touch drag upward past the touch slop while the content cannot scroll further down. The other is
 * a nested scroll whose leftover upward distance adds up. Either way ends in triggerBottom, which
 * moves the spinner below the content and reports BOTTOM; the next touch down while idle moves the
 * spinner back to the top offsets saved at construction. Top pulls stay with the base class and
 * reach the listener through the wrapped base listener.
 */
package com.quaviza.widget.swipfreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout that can also be pulled up at the bottom of its content. Pulling down at
 * the top reports {@link SwipyRefreshLayoutDirection#TOP}, pulling up at the end reports
 * {@link SwipyRefreshLayoutDirection#BOTTOM} (the spinner then shows at the bottom); which
 * edges react is set with {@link #setDirection}.
 */
public class SwipyRefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    private SwipyRefreshLayoutDirection direction = SwipyRefreshLayoutDirection.TOP;
    private OnRefreshListener listener;
    private final int touchSlop;
    /**
     * The upward pull needed to fire a bottom refresh: 64 dp, e.g. 192 px at density 3.
     */
    private final int bottomTrigger;
    /**
     * Captured before any bottom refresh moves the spinner, so spinnerToTop can restore them.
     */
    private final int topStartOffset;
    private final int topEndOffset;
    /**
     * True while the spinner sits at the bottom edge.
     */
    private boolean spinnerAtBottom;

    private float initialDownY;
    private boolean bottomDragging;
    /**
     * Sum of the upward distance the nested child could not scroll during the current nested
     * gesture.
     */
    private int nestedBottomPull;

    public SwipyRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        bottomTrigger = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getResources().getDisplayMetrics());
        topStartOffset = getProgressViewStartOffset();
        topEndOffset = getProgressViewEndOffset();
        // Pulls detected by the base class are always top pulls, so they are passed on as TOP.
        super.setOnRefreshListener(() -> {
            if (listener != null) {
                listener.onRefresh(SwipyRefreshLayoutDirection.TOP);
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setDirection(SwipyRefreshLayoutDirection direction) {
        this.direction = direction;
    }

    /** Shows the top spinner and asks the listener for a refresh, as a pull down would. */
    public void autoRefresh() {
        if (isRefreshing()) {
            return;
        }
        // Makes sure the spinner shows at the top even if the last refresh was at the bottom.
        spinnerToTop();
        setRefreshing(true);
        if (listener != null) {
            listener.onRefresh(SwipyRefreshLayoutDirection.TOP);
        }
    }

    private boolean topAllowed() {
        // Any direction except BOTTOM allows the top edge.
        return direction != SwipyRefreshLayoutDirection.BOTTOM;
    }

    private boolean bottomAllowed() {
        return direction != SwipyRefreshLayoutDirection.TOP;
    }

    @Override
    public boolean canChildScrollUp() {
        // with the top edge off, pretend the content can always scroll up so no pull starts there
        return !topAllowed() || super.canChildScrollUp();
    }

    /**
     * Asks the first child that is not the spinner, which is taken as the content; with no such
     * child nothing counts as scrollable.
     */
    private boolean canChildScrollDown() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getClass().getName().endsWith("CircleImageView")) {
                continue; // the spinner
            }
            return child.canScrollVertically(1);
        }
        return false;
    }

    private void spinnerToTop() {
        if (spinnerAtBottom) {
            spinnerAtBottom = false;
            setProgressViewOffset(false, topStartOffset, topEndOffset);
        }
    }

    private void triggerBottom() {
        if (isRefreshing() || !isEnabled()) {
            return;
        }
        // The bottom spinner travels the same distance as the top one, from the bottom edge
        // upward: with top offsets -40 and 64 it goes from getHeight() to getHeight() - 104.
        int size = topEndOffset - topStartOffset;
        spinnerAtBottom = true;
        setProgressViewOffset(false, getHeight(), getHeight() - size);
        setRefreshing(true);
        if (listener != null) {
            listener.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only while idle, so the spinner of a running bottom refresh stays where it is.
        if (!isRefreshing() && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            spinnerToTop();
        }
        if (isEnabled() && bottomAllowed() && !isRefreshing()) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    initialDownY = ev.getY();
                    bottomDragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // initialDownY minus the current y is the upward distance, e.g. a down at 500
                    // and a move to 480 give 20 px. That starts a bottom drag once it exceeds
                    // touchSlop and the content is at its end, and returning true takes the
                    // gesture from the child.
                    if (!bottomDragging && initialDownY - ev.getY() > touchSlop && !canChildScrollDown()) {
                        bottomDragging = true;
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (bottomDragging) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP) {
                bottomDragging = false;
                // Only a release further than bottomTrigger refreshes, e.g. 100 px up against a
                // 192 px trigger does nothing.
                if (initialDownY - ev.getY() > bottomTrigger) {
                    triggerBottom();
                }
            } else if (action == MotionEvent.ACTION_CANCEL) {
                bottomDragging = false;
            }
            // The whole bottom drag is consumed here, so the base class never moves the top
            // spinner for it.
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes) {
        super.onNestedScrollAccepted(child, target, axes);
        // Each nested gesture starts its count from zero.
        nestedBottomPull = 0;
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                               int type, @NonNull int[] consumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        // Only finger-driven leftovers count, not flings; a positive dyUnconsumed is downward
        // scroll the content could not take, i.e. a pull up at its end.
        if (type == ViewCompat.TYPE_TOUCH && dyUnconsumed > 0 && bottomAllowed()) {
            nestedBottomPull += dyUnconsumed;
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull View target) {
        super.onStopNestedScroll(target);
        // The count is reset after the check, whether or not it fired, so the next gesture starts
        // fresh.
        if (nestedBottomPull > bottomTrigger) {
            triggerBottom();
        }
        nestedBottomPull = 0;
    }
}
