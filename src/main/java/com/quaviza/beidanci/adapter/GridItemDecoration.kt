package com.quaviza.beidanci.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quaviza.utils.toPx

/** Even gap around the letter keys of a special-test spelling keyboard. */
class GridItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val gap = 4.toPx()
        outRect.set(gap, gap, gap, gap)
    }
}
