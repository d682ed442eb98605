package com.quaviza.activity.paper.dictation.entity

/**
 * One recognized word of a line: its text.
 */
data class Word(
    val content: String,
)
