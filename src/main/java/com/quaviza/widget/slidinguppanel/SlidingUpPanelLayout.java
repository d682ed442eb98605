package com.quaviza.widget.slidinguppanel;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The sliding-up panel of com.sothree (umano), with a single replaceable slide listener and the
 * {@link #onlyTouchScroll} switch: when it is on, a gesture that starts on the panel's scrollable
 * view only scrolls that view and never drags the panel.
 */
public class SlidingUpPanelLayout extends com.sothree.slidinguppanel.SlidingUpPanelLayout {

    /** When true, touches on the scrollable view scroll it only; the panel moves by its other parts. */
    public boolean onlyTouchScroll;

    private PanelSlideListener panelSlideListener;
    private View scrollableView;
    private boolean gestureOnScrollable;
    private final Rect hitRect = new Rect();

    public SlidingUpPanelLayout(Context context) {
        super(context);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Replaces the slide listener set before (null removes it). */
    public void setPanelSlideListener(PanelSlideListener listener) {
        if (panelSlideListener != null) {
            removePanelSlideListener(panelSlideListener);
        }
        panelSlideListener = listener;
        if (listener != null) {
            addPanelSlideListener(listener);
        }
    }

    /**
     * Sets the anchor point without the relayout {@link #setAnchorPoint(float)} does, so the
     * panel stays where it is (e.g. the anchor follows the panel while it is dragged).
     */
    public void setAnchorPointNo(float anchorPoint) {
        if (anchorPoint <= 0 || anchorPoint > 1) {
            return;
        }
        try {
            java.lang.reflect.Field field = com.sothree.slidinguppanel.SlidingUpPanelLayout.class.getDeclaredField("mAnchorPoint");
            field.setAccessible(true);
            field.setFloat(this, anchorPoint);
        } catch (ReflectiveOperationException e) {
            setAnchorPoint(anchorPoint);
        }
    }

    @Override
    public void setScrollableView(View scrollableView) {
        super.setScrollableView(scrollableView);
        this.scrollableView = scrollableView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            gestureOnScrollable = onlyTouchScroll && isTouchEnabled() && scrollableView != null && isUnder(scrollableView, ev);
        }
        if (!gestureOnScrollable) {
            return super.dispatchTouchEvent(ev);
        }
        // while touch is off the panel hands every event straight to its children
        setTouchEnabled(false);
        try {
            return super.dispatchTouchEvent(ev);
        } finally {
            setTouchEnabled(true);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                gestureOnScrollable = false;
            }
        }
    }

    private boolean isUnder(View view, MotionEvent ev) {
        if (!view.isShown()) {
            return false;
        }
        int[] viewLocation = new int[2];
        int[] parentLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        getLocationOnScreen(parentLocation);
        int x = parentLocation[0] + (int) ev.getX();
        int y = parentLocation[1] + (int) ev.getY();
        hitRect.set(viewLocation[0], viewLocation[1], viewLocation[0] + view.getWidth(), viewLocation[1] + view.getHeight());
        return hitRect.contains(x, y);
    }
}
