package com.quaviza.activity.course.entity

import com.google.gson.annotations.SerializedName

/**
 * 课程的课文信息
 */
data class GuideNewsItem(
    @SerializedName("news_id")
    val newsId: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("catid")
    val catid: Int = 0,
    @SerializedName("dir_type")
    val dirType: Int = 0,
    @SerializedName("vip_type")
    val vipType: Int = 0,
    @SerializedName("vip_free")
    val vipFree: Int = 0,
    @SerializedName("thumb")
    val thumb: String = "",
    @SerializedName("theme")
    val theme: String = "",
    @SerializedName("sentence_num")
    val sentenceNum: Int = 0,
    @SerializedName("mp3len")
    val mp3len: String = "",
    @SerializedName("material")
    val material: String = "",
    @SerializedName("lang")
    val lang: String = "",
    @SerializedName("point")
    val point: Int = 0,
    @SerializedName("bean_total")
    val beanTotal: Int = 0,
    @SerializedName("bean_earned")
    val beanEarned: Int = 0,
    @SerializedName("finish")
    val finish: Int = 0,
    @SerializedName("is_note")
    val is_note: Int = 0,
    @SerializedName("exam_list")
    val examList: List<GuideExamItem>? = null,
)
