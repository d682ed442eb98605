/*
 * Rank option with a name and a checked flag; its type defaults to -1, not 0.
 */
package com.quaviza.home.entity

data class Rank(
        var name: String = "",
        var type: Int = -1,
        var checked: Boolean = false
)
