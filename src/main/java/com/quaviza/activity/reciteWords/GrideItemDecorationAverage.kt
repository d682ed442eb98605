package com.quaviza.activity.reciteWords

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds horizontal gaps between grid columns and a bottom gap of spacePxV under every item. Other
 * layout managers get the default offsets.
 */
class GrideItemDecorationAverage(var spacePxH: Int, var spacePxV: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager is GridLayoutManager) {
            val layoutManager = parent.layoutManager as GridLayoutManager
            val spanCount = layoutManager.spanCount
            // Truncated to whole pixels, e.g. spacePxH 30 gives small 10 and middle 20.
            val small = (spacePxH * (1.0 / 3)).toInt()
            val middle = (spacePxH * (2.0 / 3)).toInt()
            // In two columns each side gives spacePxH, so the gap between them is 2 × spacePxH.
            if (spanCount == 2) {
                // The column comes from layout position modulo spanCount, which assumes every item
                // takes exactly one span.
                if (parent.getChildLayoutPosition(view) % spanCount == 0) {
                    outRect.right = spacePxH
                }
                if (parent.getChildLayoutPosition(view) % spanCount == 1) {
                    outRect.left = spacePxH
                }
            } else {
                // With three columns every item loses 2/3 of spacePxH and each gap is a full
                // spacePxH.
                if (parent.getChildLayoutPosition(view) % spanCount == 0) {
                    outRect.right = middle
                }
                if (parent.getChildLayoutPosition(view) % spanCount != 0 && parent.getChildLayoutPosition(view) % spanCount != spanCount - 1) {
                    outRect.left = small
                    outRect.right = small
                }
                if (parent.getChildLayoutPosition(view) % spanCount == spanCount - 1) {
                    outRect.left = middle
                }
            }
            outRect.bottom = spacePxV
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
