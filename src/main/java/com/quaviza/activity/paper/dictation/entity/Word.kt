package com.quaviza.activity.paper.dictation.entity

import androidx.annotation.Keep

/**
 * One recognized word of a line: its text.
 */
@Keep
data class Word(
    val content: String,
)
