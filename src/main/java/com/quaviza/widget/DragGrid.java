package com.quaviza.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The chosen entries of an "add more" page: a {@link DragGridView} (long press to reorder) that
 * shows all its rows, the page around it scrolls.
 */
public class DragGrid extends DragGridView {

    public DragGrid(Context context) {
        super(context);
    }

    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
