/*
 * Wraps the list of blocks carried in a paper result's data field.
 */
package com.quaviza.activity.paper.dictation.entity

import androidx.annotation.Keep

@Keep
data class Data(
    val block: List<Block>,
)
