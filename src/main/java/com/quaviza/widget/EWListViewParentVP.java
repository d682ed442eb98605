/*
 * A ViewPager that stops intercepting touches, and so stops paging, while any EWListViewChildET
 * among its descendants has a text selection; otherwise it intercepts as a normal ViewPager.
 */
package com.quaviza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of article tabs holding {@link EWListView}s: it does not swipe away while a sentence in
 * the current page has selected text.
 */
public class EWListViewParentVP extends ViewPager {

    public EWListViewParentVP(Context context) {
        super(context);
    }

    public EWListViewParentVP(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (hasSelectedText(this)) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private static boolean hasSelectedText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EWListViewChildET && ((EWListViewChildET) child).hasSelection()) {
                return true;
            }
            // The search descends only into shown groups, so selections inside hidden subtrees do
            // not block paging. The whole tree is walked on every touch event that reaches
            // onInterceptTouchEvent.
            if (child instanceof ViewGroup && child.isShown() && hasSelectedText((ViewGroup) child)) {
                return true;
            }
        }
        return false;
    }
}
