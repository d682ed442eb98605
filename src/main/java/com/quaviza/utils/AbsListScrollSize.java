package com.quaviza.utils;

import android.view.View;
import android.widget.AbsListView;

/** How far a list has been scrolled, from its first visible row. */
public class AbsListScrollSize {

    /**
     * The scrolled distance in pixels: the rows above the first visible one (taken at its height)
     * plus the part of that row scrolled off the top; 0 for an empty list.
     */
    public static int calculateOffset(AbsListView listView) {
        View first = listView.getChildAt(0);
        if (first == null) {
            return 0;
        }
        return listView.getFirstVisiblePosition() * first.getHeight() - first.getTop();
    }
}
