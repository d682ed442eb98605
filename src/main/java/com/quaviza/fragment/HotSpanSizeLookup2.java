package com.quaviza.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Spans of the hot list in the 2-column grid: the tab row (position 0) and the program grid
 * (position 1) take the full width, the posters after them one column each.
 */
public class HotSpanSizeLookup2 extends GridLayoutManager.SpanSizeLookup {
    private static final int SPAN_COUNT = 2;

    @Override
    public int getSpanSize(int position) {
        return position < 2 ? SPAN_COUNT : 1;
    }
}
