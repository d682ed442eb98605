/*
 * Detects the soft keyboard by comparing each layout's bottom with the largest bottom seen so far.
 * The first layout takes its bottom as the full height and reports INIT. A later layout with a
 * smaller bottom reports SHOW, and a return to the full height after a SHOW reports HIDE once. The
 * values reach the listener as ints.
 */
package com.quaviza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root layout of screens with a text input that reports the soft keyboard: when the window
 * shrinks it reports {@link #KEYBOARD_STATE_SHOW}, when it grows back {@link #KEYBOARD_STATE_HIDE}.
 */
public class KeyboardListenRelativeLayout extends RelativeLayout {

    public static final byte KEYBOARD_STATE_SHOW = -3;
    public static final byte KEYBOARD_STATE_HIDE = -2;
    public static final byte KEYBOARD_STATE_INIT = -1;

    private boolean hasInit;
    private boolean hasKeyboard;
    private int height;
    private IOnKeyboardStateChangedListener onKeyboardStateChangedListener;

    public KeyboardListenRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnKeyboardStateChangedListener(IOnKeyboardStateChangedListener listener) {
        this.onKeyboardStateChangedListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!hasInit) {
            hasInit = true;
            // The first bottom is taken as the height with no keyboard.
            height = b;
            notifyState(KEYBOARD_STATE_INIT);
        } else {
            // Keeping the maximum means a window that grows raises the reference height.
            height = Math.max(height, b);
        }
        // SHOW is reported on every layout pass while the view is shorter, not just the first one.
        // Example: height 1800 and bottom 1100 give SHOW.
        if (hasInit && height > b) {
            hasKeyboard = true;
            notifyState(KEYBOARD_STATE_SHOW);
        }
        // hasKeyboard makes HIDE follow only a SHOW, so a plain relayout at full height reports
        // nothing.
        if (hasInit && hasKeyboard && height == b) {
            hasKeyboard = false;
            notifyState(KEYBOARD_STATE_HIDE);
        }
    }

    private void notifyState(int state) {
        if (onKeyboardStateChangedListener != null) {
            onKeyboardStateChangedListener.onKeyboardStateChanged(state);
        }
    }

    public interface IOnKeyboardStateChangedListener {
        void onKeyboardStateChanged(int state);
    }
}
