package com.quaviza.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid of spanCount columns for the subscription lists, whose items are reordered and removed
 * while shown: a layout pass that meets the RecyclerView's transient inconsistency
 * (IndexOutOfBoundsException) is dropped instead of crashing.
 */
public class CustomLinearLayoutManager extends GridLayoutManager {
    public CustomLinearLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
