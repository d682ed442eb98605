package com.quaviza.ai.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps between the items of a wrapping (Flexbox) list: horizontalSpacing (px) right of every item,
 * verticalSpacing (px) below it, so items of a line and the lines themselves stand apart.
 */
class FlexboxSpacingDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, horizontalSpacing, verticalSpacing)
    }
}
