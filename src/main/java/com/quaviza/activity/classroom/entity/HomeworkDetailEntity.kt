/*
 * Holds one homework's detail as decoded from JSON by Gson, with each property bound to its wire
 * key through @SerializedName rather than its Kotlin name. HomeworkDetailEntity carries the
 * assignment-level values, and planDetail nests a list of PlanDetailItem entries beneath it. The
 * types only hold data, so nothing in them needs calls in any order.
 */
package com.quaviza.activity.classroom.entity

import com.google.gson.annotations.SerializedName

/**
 * Assignment-level values such as title, average score, star count, start and end values and
 * requirement text, plus the optional list of plan entries. remarkContent, workRequire and
 * planDetail are nullable, so a response without those keys still decodes and readers must handle
 * null, for example a missing plan_detail list rather than an empty one.
 */
data class HomeworkDetailEntity(
    @SerializedName("avg_score")
    val avgScore: Double,
    @SerializedName("work_flag")
    val workFlag: Int,
    @SerializedName("work_type")
    val workType: Int,
    @SerializedName("remark_content")
    val remarkContent: String?,
    @SerializedName("work_title")
    val workTitle: String,
    @SerializedName("work_start")
    val workStart: Long,
    @SerializedName("work_end")
    val workEnd: Long,
    @SerializedName("work_require")
    val workRequire: String?,
    @SerializedName("star_num")
    val starNum: Int,

    @SerializedName("plan_detail")
    val planDetail: List<PlanDetailItem>?
) {
    /**
     * One plan entry whose properties are all nullable. An entry can hold unit and book ids, media
     * fields, level and score values, or news fields, and any key the JSON lacks stays null. Pairs
     * such as book_id and bookid, or unit_id and unitid, are distinct keys and fill separate
     * properties.
     */
    data class PlanDetailItem(
        @SerializedName("point")
        val point: Int?,
        @SerializedName("finish_flag")
        val finishFlag: Int?,
        @SerializedName("join_flag")
        val joinFlag: Int?,
        @SerializedName("top_unit_id")
        val topUnitId: String?,
        @SerializedName("top_title")
        val topTitle: String?,
        @SerializedName("three_unit_id")
        val threeUnitId: String?,
        @SerializedName("three_unit_name")
        val threeUnitName: String?,
        @SerializedName("book_id")
        val bookId: String?,
        @SerializedName("two_unit_id")
        val twoUnitId: String?,
        @SerializedName("bookid")
        val bookid: String?,
        @SerializedName("unitid")
        val unitid: String?,
        @SerializedName("unit_name")
        val unitName: String?,
        @SerializedName("partid")
        val partid: String?,
        @SerializedName("part_name")
        val partName: String?,
        @SerializedName("new_flag")
        val newFlag: Int?,
        @SerializedName("words_str")
        val wordsStr: String?,
        @SerializedName("top_unit_name")
        val topUnitName: String?,

        @SerializedName("title")
        val title: String?,
        @SerializedName("exam_type")
        val examType: String?,
        @SerializedName("imgid")
        val imgid: String?,
        @SerializedName("sub_title")
        val subTitle: String?,
        @SerializedName("back_thumb")
        val backThumb: String?,
        @SerializedName("img_mp3")
        val imgMp3: String?,

        @SerializedName("unit_id")
        val unitId: String?,
        @SerializedName("two_unit_title")
        val twoUnitTitle: String?,
        @SerializedName("sentence_num")
        val sentenceNum: Int?,
        @SerializedName("vid")
        val vid: String?,
        @SerializedName("two_unit_name")
        val twoUnitName: String?,
        @SerializedName("fromid")
        val fromid: String?,
        @SerializedName("level")
        val level: Int?,
        @SerializedName("mode")
        val mode: Int?,
        @SerializedName("level_title")
        val levelTitle: String?,
        @SerializedName("point1")
        val point1: Double?,
        @SerializedName("point2")
        val point2: Double?,

        @SerializedName("news_id")
        val newsId: String?,
        @SerializedName("news_title")
        val newsTitle: String?,
        @SerializedName("thumb")
        val thumb: String?,
        @SerializedName("catid")
        val catid: String?,
        @SerializedName("catname")
        val catname: String?

    )
}
