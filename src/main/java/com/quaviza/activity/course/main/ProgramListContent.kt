/*
 * Adapts a list of ProgramMenu into the index-based composable item lambda a lazy list calls,
 * drawing the entry at each index with the activity's ProgramListItem.
 */
package com.quaviza.activity.course.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.quaviza.entity.ProgramMenu

private class ProgramListContent(
    private val items: List<ProgramMenu>,
    private val activity: ListeningProgramListActivity
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val menu = items[index]
        activity.ProgramListItem(menu)
    }
}
