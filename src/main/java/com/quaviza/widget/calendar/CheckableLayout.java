/*
 * Frame layout that carries a checked flag into drawable state. setChecked and toggle store the
 * flag, refresh the drawable state and pass it on to direct children that are Checkable, and
 * onCreateDrawableState adds state_checked while it is set.
 */
package com.quaviza.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * Calendar cell that can be checked; the checked state shows in its own and its children's
 * drawable states (state_checked).
 */
public class CheckableLayout extends FrameLayout implements Checkable {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private boolean checked;

    public CheckableLayout(Context context) {
        super(context);
    }

    public CheckableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        // Repeated calls with the same value do nothing, so children are not touched again.
        if (this.checked != checked) {
            this.checked = checked;
            // Triggers onCreateDrawableState so selectors show the new state.
            refreshDrawableState();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof Checkable) {
                    ((Checkable) child).setChecked(checked);
                }
            }
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so mergeDrawableStates has room for state_checked.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }
}
