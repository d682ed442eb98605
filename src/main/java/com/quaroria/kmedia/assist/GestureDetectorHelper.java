/*
 * Turns raw touch events on a view into taps and classified scrolls. onTouchEvent records the view
 * and offers each event to both proxies' onTouchEvent and then to a GestureDetector. That
 * detector's listener picks a scroll kind on the first move of a gesture and sends every step to
 * the given proxy first, and to the default proxy only when the given proxy is absent or returns
 * false. A copy of the last scroll event is kept so that callbacks see both the previous and the
 * current event. Lifting or cancelling the finger ends the scroll and notifies both proxies.
 */
package com.quaroria.kmedia.assist;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Sorts the gestures on a video: taps, and scrolls that are vertical on the left half,
 * vertical on the right half, or horizontal. Each goes to the proxy; the default proxy takes
 * whatever the given proxy leaves (returns false for).
 */
public class GestureDetectorHelper {

    /**
     * Gesture callbacks; every method returns whether it handled the gesture. In the scroll
     * callbacks e1 is the down event, e2 the previous event and e3 the current one.
     */
    public static class SimpleGestureListenerExtendProxy {
        public boolean onTouchEvent(MotionEvent e) {
            return false;
        }

        public boolean onSingleTapConfirmed(MotionEvent e) {
            return false;
        }

        public boolean onDoubleTap(MotionEvent e) {
            return false;
        }

        public boolean onScrollLongitudinalLeft(MotionEvent e1, MotionEvent e2, MotionEvent e3, float distanceX, float distanceY) {
            return false;
        }

        public boolean onScrollLongitudinalRight(MotionEvent e1, MotionEvent e2, MotionEvent e3, float distanceX, float distanceY) {
            return false;
        }

        public boolean onScrollTransverse(MotionEvent e1, MotionEvent e2, MotionEvent e3, float distanceX, float distanceY) {
            return false;
        }

        /** The finger was lifted after a scroll. */
        public boolean onScrollEnd(MotionEvent e) {
            return false;
        }
    }

    /**
     * SCROLL_NONE means that no kind has been chosen yet for the current gesture.
     */
    private static final int SCROLL_NONE = 0, SCROLL_LEFT = 1, SCROLL_RIGHT = 2, SCROLL_TRANSVERSE = 3;

    private final GestureDetector detector;
    private final SimpleGestureListenerExtendProxy defaultProxy;
    private SimpleGestureListenerExtendProxy proxy;
    /**
     * Set on each onTouchEvent call; its width splits left from right. While it is null the width
     * is 0, so every vertical scroll counts as right.
     */
    private View view;
    private int scrollType = SCROLL_NONE;
    /**
     * The helper's own copy, made with MotionEvent.obtain because the framework reuses the events
     * it passes; it is recycled whenever it is replaced or cleared.
     */
    private MotionEvent previous;

    public GestureDetectorHelper(Context context, SimpleGestureListenerExtendProxy defaultProxy) {
        this.defaultProxy = defaultProxy;
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new press clears the scroll kind and starts the previous-event chain from the
                // down event.
                scrollType = SCROLL_NONE;
                recyclePrevious();
                previous = MotionEvent.obtain(e);
                // Returning true makes the down count as handled, which a view needs in order to
                // keep receiving the rest of the gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return (proxy != null && proxy.onSingleTapConfirmed(e))
                        || (defaultProxy != null && defaultProxy.onSingleTapConfirmed(e));
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return (proxy != null && proxy.onDoubleTap(e))
                        || (defaultProxy != null && defaultProxy.onDoubleTap(e));
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (e1 == null) return false;
                // The kind is chosen once per gesture and kept until the finger lifts. Ties go
                // horizontal. For example, distanceX 2 and distanceY 8 from x 100 on a 300-wide
                // view gives SCROLL_LEFT, since 100 < 150.
                if (scrollType == SCROLL_NONE) {
                    if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                        scrollType = SCROLL_TRANSVERSE;
                    } else {
                        int width = view != null ? view.getWidth() : 0;
                        scrollType = e1.getX() < width / 2f ? SCROLL_LEFT : SCROLL_RIGHT;
                    }
                }
                // On the first step this is the down copy; e1 is used only if no copy exists.
                MotionEvent prev = previous != null ? previous : e1;
                boolean handled = dispatchScroll(proxy, e1, prev, e2, distanceX, distanceY)
                        || dispatchScroll(defaultProxy, e1, prev, e2, distanceX, distanceY);
                // The current event becomes the previous one for the next step.
                recyclePrevious();
                previous = MotionEvent.obtain(e2);
                return handled;
            }
        });
    }

    private boolean dispatchScroll(SimpleGestureListenerExtendProxy p, MotionEvent e1, MotionEvent e2, MotionEvent e3, float dx, float dy) {
        if (p == null) return false;
        switch (scrollType) {
            case SCROLL_LEFT:
                return p.onScrollLongitudinalLeft(e1, e2, e3, dx, dy);
            case SCROLL_RIGHT:
                return p.onScrollLongitudinalRight(e1, e2, e3, dx, dy);
            case SCROLL_TRANSVERSE:
                return p.onScrollTransverse(e1, e2, e3, dx, dy);
            default:
                return false;
        }
    }

    private void recyclePrevious() {
        if (previous != null) {
            previous.recycle();
            previous = null;
        }
    }

    public void setProxy(SimpleGestureListenerExtendProxy proxy) {
        this.proxy = proxy;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        this.view = view;
        boolean handled = proxy != null && proxy.onTouchEvent(event);
        handled |= defaultProxy != null && defaultProxy.onTouchEvent(event);
        handled |= detector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A tap never chose a kind, so its up sends no onScrollEnd. Both proxies are told whatever
        // the other returns.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scrollType != SCROLL_NONE) {
            if (proxy != null) proxy.onScrollEnd(event);
            if (defaultProxy != null) defaultProxy.onScrollEnd(event);
            scrollType = SCROLL_NONE;
            recyclePrevious();
        }
        return handled;
    }
}
