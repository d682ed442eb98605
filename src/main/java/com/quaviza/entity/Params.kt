/*
 * Category id as a string and an integer rank, defaulting to empty and zero.
 */
package com.quaviza.entity

data class Params(
        var catid: String = "",
        var rank: Int = 0
)
