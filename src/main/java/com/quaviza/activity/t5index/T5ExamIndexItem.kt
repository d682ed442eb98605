/*
 * One entry of the index list, with point defaulting to -1 and an optional image.
 */
package com.quaviza.activity.t5index

data class T5ExamIndexItem(
    val title: String? = null,
    val subtitle: String? = null,
    val mode: Int = 0,
    val point: Int = -1,
    val img: T5ExamIndexImg? = null
)
