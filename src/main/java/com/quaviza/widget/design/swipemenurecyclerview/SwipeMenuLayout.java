package com.quaviza.widget.design.swipemenurecyclerview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Row of a {@link SwipeMenuRecyclerView}: content plus menu buttons revealed by a sideways swipe;
 * the list sets the swipe direction and animation of its rows.
 */
public class SwipeMenuLayout extends com.quaviza.widget.SwipeMenuLayout {

    public SwipeMenuLayout(Context context) {
        super(context);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
