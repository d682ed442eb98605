package com.quaviza.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Spans of the hot list in the 3-column grid (pad in landscape): the tab row (position 0) and the
 * program grid (position 1) take the full width, the posters after them one column each.
 */
public class HotSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private static final int SPAN_COUNT = 3;

    @Override
    public int getSpanSize(int position) {
        return position < 2 ? SPAN_COUNT : 1;
    }
}
