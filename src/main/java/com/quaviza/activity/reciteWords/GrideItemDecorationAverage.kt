/*
 * Sets item insets for a grid RecyclerView so that each row has a gap below it and each column
 * gets space at its sides. getItemOffsets takes an item's column as its layout position modulo the
 * span count. It then sets the left and right insets from spacePxH and the bottom inset from
 * spacePxV. Layout managers that are not grids get the base class offsets.
 */
package com.quaviza.activity.reciteWords

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GrideItemDecorationAverage(var spacePxH: Int, var spacePxV: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager is GridLayoutManager) {
            val layoutManager = parent.layoutManager as GridLayoutManager
            val spanCount = layoutManager.spanCount
            // With two columns, the left item gets spacePxH on its right and the right item gets
            // spacePxH on its left, so the gap between them is 2 × spacePxH.
            if (spanCount == 2) {
                if (parent.getChildLayoutPosition(view) % spanCount == 0) {
                    outRect.right = spacePxH
                }
                if (parent.getChildLayoutPosition(view) % spanCount == 1) {
                    outRect.left = spacePxH
                }
            } else {
                // With n columns every item loses (n - 1)/n of spacePxH, truncated to whole pixels,
                // and each gap is a full spacePxH; e.g. three columns and spacePxH 30 give 0+20,
                // 10+10 and 20+0.
                if (parent.getChildLayoutPosition(view) % spanCount == 0) {
                    outRect.right = spacePxH * (spanCount - 1) / spanCount
                }
                if (parent.getChildLayoutPosition(view) % spanCount != 0 && parent.getChildLayoutPosition(view) % spanCount != spanCount - 1) {
                    outRect.left = spacePxH * (parent.getChildLayoutPosition(view) % spanCount) / spanCount
                    outRect.right = spacePxH * (spanCount - 1 - parent.getChildLayoutPosition(view) % spanCount) / spanCount
                }
                // With one column, both this test and the first one match, and both sides work out
                // to 0.
                if (parent.getChildLayoutPosition(view) % spanCount == spanCount - 1) {
                    outRect.left = spacePxH * (spanCount - 1) / spanCount
                }
            }
            // Every item gets spacePxV below it, including items in the last row.
            outRect.bottom = spacePxV
        } else {
            // The base ItemDecoration leaves the rect at zero, so these items get no spacing.
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
