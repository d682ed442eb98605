/*
 * Base root view of a floating window: each constructor chains into the three-argument one, which
 * runs the subclass's initialize hook once. getFloatingWindow returns the window stored by onSet,
 * and null before onSet has run.
 */
package com.quaroria.kmedia.window;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root view of a floating window. Subclasses build their content in initialize and learn their
 * window in onSet.
 */
public abstract class FloatingWindowView extends FrameLayout {
    protected FloatingWindow floatingWindow;

    public FloatingWindowView(Context context) {
        this(context, null);
    }

    public FloatingWindowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs inside the superclass constructor, so a subclass's own field initializers have
        // not run yet when initialize builds the content; defStyleRes is always passed as 0.
        initialize(attrs, defStyleAttr, 0);
    }

    protected abstract void initialize(AttributeSet attrs, int defStyleAttr, int defStyleRes);

    protected void onSet(FloatingWindow window) {
        this.floatingWindow = window;
    }

    public FloatingWindow getFloatingWindow() {
        return floatingWindow;
    }
}
