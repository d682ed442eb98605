/*
 * One selectable CEFR level with id, tag, level text and an integer checked flag.
 */
package com.quaviza.activity.course.entity

import com.google.gson.annotations.SerializedName

data class CefrLevelItem(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("tag")
    val tag: String = "",
    @SerializedName("level")
    val level: String = "",
    @SerializedName("checked")
    val checked: Int = 0,
)
