/*
 * Adapts a list of ProgramMenu into the index-based composable item lambda a lazy grid calls,
 * drawing the entry at each index with the activity's GridDramaCard.
 */
package com.quaviza.activity.course.main

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.quaviza.entity.ProgramMenu

private class ProgramGridContent(
    private val items: List<ProgramMenu>,
    private val activity: ListeningProgramListActivity
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        val menu = items[index]
        activity.GridDramaCard(menu)
    }
}
