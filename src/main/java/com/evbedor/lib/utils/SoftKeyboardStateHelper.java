/*
 * Infers the soft keyboard's state from layout passes. On each global layout of the root view, it
 * compares the window's visible frame with the root view's height. Listeners are notified only
 * when the state crosses the quarter-height threshold, and the open flag keeps repeated layouts in
 * one state silent.
 */
package com.evbedor.lib.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * Watches a window's root view and tells its listeners when the soft keyboard opens (with the
 * keyboard height) or closes. A height difference of more than a quarter of the view counts as
 * the keyboard.
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new LinkedList<>();
    private final View activityRootView;
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateHelper(View activityRootView) {
        this.activityRootView = activityRootView;
        // Registration happens in the constructor, so listeners added later hear only later
        // transitions.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        final Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = activityRootView.getRootView().getHeight();
        // Example: a 2000-pixel root view with a visible frame from 0 to 1200 gives a difference
        // of 800. That is above 2000 / 4 = 500, so it counts as open with height 800.
        final int heightDiff = screenHeight - (r.bottom - r.top);
        if (!isSoftKeyboardOpened && heightDiff > screenHeight / 4) {
            isSoftKeyboardOpened = true;
            notifyOnSoftKeyboardOpened(heightDiff);
        } else if (isSoftKeyboardOpened && heightDiff < screenHeight / 4) {
            isSoftKeyboardOpened = false;
            notifyOnSoftKeyboardClosed();
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    public void removeSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.remove(listener);
    }

    private void notifyOnSoftKeyboardOpened(int keyboardHeightInPx) {
        // Iterates over a copy so a listener may add or remove listeners during its callback; null
        // entries are skipped.
        for (SoftKeyboardStateListener listener : new LinkedList<>(listeners)) {
            if (listener != null) {
                listener.onSoftKeyboardOpened(keyboardHeightInPx);
            }
        }
    }

    private void notifyOnSoftKeyboardClosed() {
        for (SoftKeyboardStateListener listener : new LinkedList<>(listeners)) {
            if (listener != null) {
                listener.onSoftKeyboardClosed();
            }
        }
    }
}
