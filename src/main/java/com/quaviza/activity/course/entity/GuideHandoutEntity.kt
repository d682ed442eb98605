/*
 * Maps one JSON object onto eleven Gson-bound fields. news_id, guide_id and sub_id are renamed to
 * camelCase, while every other key keeps its JSON spelling. Each constructor default is zero or an
 * empty string.
 */
package com.quaviza.activity.course.entity

import com.google.gson.annotations.SerializedName

data class GuideHandoutEntity(
    @SerializedName("catid")
    val catid: Int = 0,
    @SerializedName("news_id")
    val newsId: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("material")
    val material: String = "",
    @SerializedName("lang")
    val lang: String = "",
    @SerializedName("theme")
    val theme: String = "",
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("playurl")
    val playurl: String = "",
    @SerializedName("guide_id")
    val guideId: Int = 0,
    @SerializedName("sub_id")
    val subId: Int = 0,
    @SerializedName("info")
    val info: String = ""
)
