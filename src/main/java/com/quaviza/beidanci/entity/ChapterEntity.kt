/*
 * Groups one unit's Child entries under that unit's name and id.
 */
package com.quaviza.beidanci.entity

data class ChapterEntity(
    val child: List<Child>,
    val unit_name: String,
    val unitid: Int
)
