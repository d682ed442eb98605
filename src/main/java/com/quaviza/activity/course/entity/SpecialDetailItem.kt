/*
 * Describes one entry of a special, mapped by Gson from the annotated keys, where several Int
 * fields act as flags or modes.
 */
package com.quaviza.activity.course.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and a key missing from
 * the JSON leaves its field at "" or 0. For example, with no videothumb key, videothumb stays
 * empty.
 */
data class SpecialDetailItem(
    @SerializedName("catname")
    val catname: String = "",//标题

    @SerializedName("subhead")
    val subhead: String = "",//描述

    @SerializedName("catid")
    val catid: Int = 0,//真实课程id

    @SerializedName("lmpic")
    val lmpic: String = "",//封面

    @SerializedName("index_lmpic")
    val index_lmpic: String = "",//封面

    @SerializedName("videothumb")
    val videothumb: String = "",//视频缩略图，有值表示是视频。取值参考index_lmpic或lmpic

    @SerializedName("playcost")
    val playcost: Int = 0,//题数（听力题或词汇题）

    @SerializedName("type")
    val type: Int = 0,//播放模式。类型：1-顺序；0-模拟考试

    @SerializedName("is_book")
    val is_book: Int = 0,//是否有书籍

    @SerializedName("is_web")
    val is_web: Int = 0,//是否有文章

    @SerializedName("num")
    val num: Int = 0,//播放次数

    @SerializedName("url")
    val url: String = "",//网页地址

    @SerializedName("dir_type")
    val dir_type: Int = 0,//跳转的目录id

    @SerializedName("skip_type")
    val skip_type: Int = 0,//1-播放列表才允许跳转

    @SerializedName("vip_type")
    val vip_type: Int = 0,//vip可tingting，0否不可以，1是可以

)
