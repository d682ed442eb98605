/*
 * Maps a serialized tag record by field name; every field has a default, so it can be built with
 * no arguments.
 */
package com.quaviza.activity.course.entity

import com.google.gson.annotations.SerializedName

data class TagItem(
    @SerializedName("id")
    val id: Int =0,
    @SerializedName("tag")
    val tag: String = "",
    @SerializedName("checked")
    val checked: Int=0
)
