package com.quaviza.activity.morningreading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that sits inside another scrolling container (an outer RecyclerView or a refresh layout):
 * while a drag goes in a direction this list can still scroll, the parents are asked not to take the touch
 * stream, so the inner list scrolls first; at its edge the parent gets the gesture back.
 */
public class RecyclerViewAtRecycleView extends RecyclerView {

    private final int touchSlop;
    private float downX;
    private float downY;

    public RecyclerViewAtRecycleView(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerViewAtRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewAtRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                    break;
                }
                boolean canScroll;
                if (Math.abs(dy) >= Math.abs(dx)) {
                    // Dragging down (dy > 0) scrolls the content towards its start.
                    canScroll = canScrollVertically(dy > 0 ? -1 : 1);
                } else {
                    canScroll = canScrollHorizontally(dx > 0 ? -1 : 1);
                }
                getParent().requestDisallowInterceptTouchEvent(canScroll);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
