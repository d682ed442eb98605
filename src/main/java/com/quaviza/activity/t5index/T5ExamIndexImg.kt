/*
 * Holds an optional url with integer w and h, both defaulting to zero.
 */
package com.quaviza.activity.t5index

data class T5ExamIndexImg(
    val url: String? = null,
    val w: Int = 0,
    val h: Int = 0
)
