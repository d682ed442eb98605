/*
 * Maps a list index to a key by applying the per-item key function to items[index].
 */
package com.quaviza.activity.course.main

import com.quaviza.entity.ProgramMenu

private class ProgramListKey(
    private val key: (ProgramMenu) -> Any,
    private val items: List<ProgramMenu>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
