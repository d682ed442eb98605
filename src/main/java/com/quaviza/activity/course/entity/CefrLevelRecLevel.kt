/*
 * Level attached to a recommendation item: id, tag and level text, all defaulted.
 */
package com.quaviza.activity.course.entity

import com.google.gson.annotations.SerializedName

data class CefrLevelRecLevel(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("tag")
    val tag: String = "",
    @SerializedName("level")
    val level: String = "",
)
