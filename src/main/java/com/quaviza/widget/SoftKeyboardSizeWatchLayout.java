/*
 * Infers when the soft keyboard opens or closes from layout passes and notifies registered
 * listeners. On each global layout it reads the window's visible frame and goes on only if the
 * visible height changed. It then takes the gap between the root view's height and the frame's
 * bottom as the keyboard height. A gap over one fifth of the root height counts as open and is
 * reported through OnSoftPop each time it changes; a close is reported once, only after an open.
 */
package com.quaviza.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Root layout that watches the window's visible area and tells its listeners when the soft
 * keyboard pops up (with its height) or closes.
 */
public class SoftKeyboardSizeWatchLayout extends RelativeLayout {

    public interface OnResizeListener {
        void OnSoftPop(int height);

        void OnSoftClose();
    }

    private final List<OnResizeListener> listeners = new ArrayList<>();
    private final Rect rect = new Rect();
    /**
     * -1 keeps the first layout pass from being skipped as unchanged.
     */
    private int oldHeight = -1;
    private boolean softOpen;

    public SoftKeyboardSizeWatchLayout(Context context) {
        this(context, null);
    }

    public SoftKeyboardSizeWatchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Context c = getContext();
            if (c instanceof Activity) {
                ((Activity) c).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            } else {
                getWindowVisibleDisplayFrame(rect);
            }
            int screenHeight = getRootView().getHeight();
            int visible = rect.bottom - rect.top;
            if (oldHeight == visible) {
                return;
            }
            oldHeight = visible;
            int keyboardHeight = screenHeight - rect.bottom;
            // Example: root 2000 px, frame bottom 1200 gives 800, which is over 400, so the
            // keyboard counts as open; a 100 px gap does not.
            if (keyboardHeight > screenHeight / 5) {
                softOpen = true;
                // Iterates over a copy, so a listener can add listeners during the callback
                // without a ConcurrentModificationException.
                for (OnResizeListener l : new ArrayList<>(listeners)) {
                    l.OnSoftPop(keyboardHeight);
                }
            } else if (softOpen) {
                softOpen = false;
                for (OnResizeListener l : new ArrayList<>(listeners)) {
                    l.OnSoftClose();
                }
            }
        });
    }

    public void addOnResizeListener(OnResizeListener listener) {
        listeners.add(listener);
    }
}
