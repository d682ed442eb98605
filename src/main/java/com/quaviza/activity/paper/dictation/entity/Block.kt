package com.quaviza.activity.paper.dictation.entity

/**
 * Groups a list of lines, each holding words and a confidence, under a type label.
 */
data class Block(
    val line: List<Line>,
    val type: String,
)
