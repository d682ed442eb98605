/*
 * Describes one image together with its size.
 */
package com.quaviza.entity

/**
 * The sizes default to zero and img to an empty string.
 */
data class Img(
    var h: Int = 0,
    var img: String = "",
    var w: Int = 0
)
