/*
 * Holds one listening-comprehension item parsed by Gson. SerializedName maps the JSON's snake_case
 * keys to these properties, and the item's exam questions are carried in list.
 */
package com.quaviza.activity.course.main

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON keeps its default: stemStatus 1,
 * audioNum -1, and list null rather than empty.
 */
data class ListeningComprehensionData(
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
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("is_listen")
    val is_listen: Int = 0,
    @SerializedName("playurl")
    val playurl: String = "",
    @SerializedName("guide_id")
    val guideId: Int = 0,
    @SerializedName("sub_id")
    val subId: Int = 0,
    @SerializedName("stem_status")
    val stemStatus: Int = 1,
    @SerializedName("audio_num")
    val audioNum: Int = -1,
    @SerializedName("list")
    val list: List<ExamQuestion>? = null
)
