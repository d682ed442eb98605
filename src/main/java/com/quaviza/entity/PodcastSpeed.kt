/*
 * Holds one speed option with its id; checked is mutable, false by default.
 */
package com.quaviza.entity

data class PodcastSpeed(
    val speed: String,
    val speed_id: Int,
    var checked: Boolean = false,
)
