/*
 * Maps a list index to a content type by applying the per-item function to items[index].
 */
package com.quaviza.activity.course.main

import com.quaviza.entity.ProgramMenu

private class ProgramListContentType(
    private val contentType: (ProgramMenu) -> Any?,
    private val items: List<ProgramMenu>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
