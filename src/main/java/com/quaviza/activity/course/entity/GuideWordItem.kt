/*
 * Holds one word entry parsed by Gson: the word, its uk and us text, its meaning, and Long begin
 * and end values that default to 0.
 */
package com.quaviza.activity.course.entity

import com.google.gson.annotations.SerializedName

data class GuideWordItem(
    @SerializedName("word")
    val word: String = "",
    @SerializedName("uk")
    val uk: String = "",
    @SerializedName("us")
    val us: String = "",
    @SerializedName("meaning")
    val meaning: String = "",
    @SerializedName("begin")
    val begin: Long = 0L,
    @SerializedName("end")
    val end: Long = 0L,
)
