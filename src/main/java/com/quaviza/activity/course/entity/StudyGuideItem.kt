/*
 * Describes one study guide decoded by Gson, pairing a total with a completed or earned count for
 * both exams and beans, plus an integer finish value.
 */
package com.quaviza.activity.course.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses, and keys
 * missing from the JSON keep these defaults.
 */
data class StudyGuideItem(
    @SerializedName("guide_id") val guideId: Int = 0,
    @SerializedName("guide_title") val guideTitle: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("study_level") val studyLevel: String = "",
    @SerializedName("cover") val cover: String = "",
    @SerializedName("vip_type") val vipType: Int = 0,
    @SerializedName("exam_total") val examTotal: Int = 0,
    @SerializedName("exam_completed") val examCompleted: Int = 0,
    @SerializedName("bean_total") val beanTotal: Int = 0,
    @SerializedName("bean_earned") val beanEarned: Int = 0,
    @SerializedName("finish") val finish: Int = 0
)
