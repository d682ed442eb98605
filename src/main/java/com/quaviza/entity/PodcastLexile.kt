/*
 * Holds one lexile option with its id; checked is mutable, false by default.
 */
package com.quaviza.entity

data class PodcastLexile(
    val lexile: String,
    val lexile_id: Int,
    var checked: Boolean = false,
)
