/*
 * Pairs a text string with an image that may be null.
 */
package com.quaviza.beikao.entity

data class Question(
    val cn: String,
    val img: Img?
)
