/*
 * Adapts a per-item span function to the index-based form a lazy grid calls, passing the span
 * scope through and looking up the entry at items[index].
 */
package com.quaviza.activity.course.main

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.quaviza.entity.ProgramMenu

private class ProgramGridSpan(
    private val span: (LazyGridItemSpanScope, ProgramMenu) -> GridItemSpan,
    private val items: List<ProgramMenu>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span(scope, items[index])
}
