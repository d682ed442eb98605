/*
 * Immutable image reference whose width and height are stored as strings, not numbers.
 */
package com.quaviza.beikao.entity

data class Img(
    val height: String,
    val url: String,
    val width: String
)
