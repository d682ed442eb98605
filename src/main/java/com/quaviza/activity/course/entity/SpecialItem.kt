/*
 * Carries one item decoded by Gson from JSON, with the optional nested SpecialDetailItem left null
 * when the "detail" key is absent.
 */
package com.quaviza.activity.course.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys case-sensitively, so landscapeWidth is filled only from the key spelled
 * exactly as in its annotation.
 */
data class SpecialItem(
    @SerializedName("name") val name: String = "",
    @SerializedName("type") val type: Int = 0,
    @SerializedName("catid") val catid: Int = 0,
    @SerializedName("is_child") val isChild: Int = 0,
    @SerializedName("length") val length: Int = 0,
    @SerializedName("url") val url: String = "",
    @SerializedName("w") val w: Int = 0,
    @SerializedName("h") val h: Int = 0,
    @SerializedName("landscape_url") val landscapeUrl: String = "",
    @SerializedName("landscape_Width") val landscapeWidth: Int = 0,
    @SerializedName("landscape_height") val landscapeHeight: Int = 0,
    @SerializedName("detail") val detail: SpecialDetailItem? = null
)
