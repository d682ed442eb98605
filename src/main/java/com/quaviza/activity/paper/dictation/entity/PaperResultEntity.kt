/*
 * Top-level paper result with a code, a description, a sid and the block data.
 */
package com.quaviza.activity.paper.dictation.entity

import androidx.annotation.Keep

@Keep
data class PaperResultEntity(
    val code: String,
    val data: Data,
    val desc: String,
    val sid: String,
)
