/*
 * Recommendation node that can nest further recommendation items through list, forming a tree of
 * any depth.
 */
package com.quaviza.activity.course.entity

import com.google.gson.annotations.SerializedName

data class CefrLevelRecItem(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("child")
    val child: Int = 0,
    @SerializedName("level")
    val level: CefrLevelRecLevel? = null,
    @SerializedName("list")
    var list: List<CefrLevelRecItem>? = null
)
