/*
 * Holds one class playlist record parsed by Gson from JSON, with each property bound to its
 * snake_case key through @SerializedName.
 */
package com.quaviza.activity.classroom.entity

import com.google.gson.annotations.SerializedName

/**
 * Only image is declared nullable; start, end and dateline are kept as Long values.
 */
data class ClassPlayListEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("uid")
    val uid: Int,
    @SerializedName("class_num")
    val classNum: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("start")
    val start: Long,
    @SerializedName("end")
    val end: Long,
    @SerializedName("dateline")
    val dateline: Long,
    @SerializedName("article_num")
    val articleNum: Int,
    @SerializedName("status")
    val status: Int,
)
