package com.quaviza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Selectable sentence text inside an {@link EWListView} row: while the reader selects words in
 * it, the list and the pager around it leave the touches to it.
 */
public class EWListViewChildET extends AppCompatTextView {

    public EWListViewChildET(Context context) {
        this(context, null);
    }

    public EWListViewChildET(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextIsSelectable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (hasSelection() && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }
}
