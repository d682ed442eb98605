package com.quaviza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * Picture grid inside a list item: shows all its rows, and a touch on the blank space beside the
 * pictures is not taken by the grid, so the item around it gets the click.
 */
public class BlankTouchGridView extends GridView {

    public BlankTouchGridView(Context context) {
        super(context);
    }

    public BlankTouchGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                && pointToPosition((int) event.getX(), (int) event.getY()) == INVALID_POSITION) {
            return false;
        }
        return super.onTouchEvent(event);
    }
}
