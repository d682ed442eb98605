/*
 * Result of the index request; noteNum reads the JSON key note_num, and gold defaults to -1.
 */
package com.quaviza.activity.t5index

import com.google.gson.annotations.SerializedName

data class T5ExamIndex(
    val total: Int = 0,
    val finish: Int = 0,
    val gold: Int = -1,
    @SerializedName("note_num") val noteNum: Int = 0,
    val list: List<T5ExamIndexItem>? = null
)
