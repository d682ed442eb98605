/*
 * Holds one start-to-end range with a bold flag and an integer color.
 */
package com.quaviza.activity.t5index

data class HandoutSpan(
    val start: Int,
    val end: Int,
    val bold: Boolean,
    val color: Int
)
