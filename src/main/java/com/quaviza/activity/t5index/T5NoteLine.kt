/*
 * Holds one note line: an optional image, its text and the styled ranges in that text.
 */
package com.quaviza.activity.t5index

data class T5NoteLine(
    val imageUrl: String? = null,
    val text: String = "",
    val spans: List<HandoutSpan> = emptyList(),
)
