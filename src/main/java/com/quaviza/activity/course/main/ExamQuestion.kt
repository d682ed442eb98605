package com.quaviza.activity.course.main

import com.google.gson.annotations.SerializedName

/**
 * 试题数据模型
 */
data class ExamQuestion(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("news_id")
    val newsId: Int = 0,

    @SerializedName("grade")
    val grade: Int = 1,

    @SerializedName("type")
    val type: Int = 0,

    @SerializedName("question_desc")
    val questionDesc: String = "",

    @SerializedName("question")
    val question: String = "",

    @SerializedName("picture")
    val picture: String = "",

    @SerializedName("is_picture")
    val isPicture: Int = 0,

    @SerializedName("option")
    val option: List<String>? = null,

    @SerializedName("answer")
    val answer: String = "",

    @SerializedName("analyze")
    val analyze: String = "",

    @SerializedName("translate")
    val translate: String = "",

    @SerializedName("voice_url")
    val voiceUrl: String = "",

    @SerializedName("is_listen")
    val isListen: Int = 0,

    @SerializedName("info")
    val info: String? = null,

    @SerializedName("begin")
    val begin: Int = 0,

    @SerializedName("end")
    val end: Int = 0,

    @SerializedName("question_extra")
    val question_extra: String = ""
)
