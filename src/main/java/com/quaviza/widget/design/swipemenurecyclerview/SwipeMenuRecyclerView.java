/*
 * Keeps one swipe direction and one pair of open and close interpolators for the whole list and
 * pushes them into every row's SwipeMenuLayout. Each setter stores its value and reapplies it to
 * the rows attached now. onChildAttachedToWindow applies the current values to each row as it is
 * attached, so rows created or recycled later match.
 */
package com.quaviza.widget.design.swipemenurecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose rows are {@link SwipeMenuLayout}s: it gives every row the list's swipe
 * direction ({@link #DIRECTION_LEFT}: swipe left, menu on the right; {@link #DIRECTION_RIGHT}:
 * swipe right, menu on the left) and open/close animations.
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = -1;

    /**
     * Defaults to left swipe; interpolators stay null until set and are passed to rows as they
     * are.
     */
    private int direction = DIRECTION_LEFT;
    private Interpolator openInterpolator;
    private Interpolator closeInterpolator;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeDirection(int direction) {
        this.direction = direction;
        applyToRows();
    }

    public void setOpenInterpolator(Interpolator interpolator) {
        this.openInterpolator = interpolator;
        applyToRows();
    }

    public void setCloseInterpolator(Interpolator interpolator) {
        this.closeInterpolator = interpolator;
        applyToRows();
    }

    @Override
    public void onChildAttachedToWindow(@NonNull View child) {
        super.onChildAttachedToWindow(child);
        configure(child);
    }

    private void applyToRows() {
        for (int i = 0; i < getChildCount(); i++) {
            configure(getChildAt(i));
        }
    }

    private void configure(View view) {
        // The row view may be the SwipeMenuLayout itself or contain one; the search goes down
        // through nested groups and stops at the first SwipeMenuLayout on each branch.
        if (view instanceof com.quaviza.widget.SwipeMenuLayout) {
            com.quaviza.widget.SwipeMenuLayout row = (com.quaviza.widget.SwipeMenuLayout) view;
            // Any value other than DIRECTION_RIGHT, including 0, means a left swipe.
            row.setLeftSwipe(direction != DIRECTION_RIGHT);
            row.setInterpolators(openInterpolator, closeInterpolator);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                configure(group.getChildAt(i));
            }
        }
    }
}
