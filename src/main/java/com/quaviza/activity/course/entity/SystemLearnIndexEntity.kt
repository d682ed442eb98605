/*
 * Holds a learning index summary decoded from JSON: sign-in total and status, today's study time,
 * a CEFR id, level and tag, and further integer status fields.
 */
package com.quaviza.activity.course.entity

import com.google.gson.annotations.SerializedName

/**
 * The guide_id property keeps the JSON key's spelling, but Gson binds by the annotation, so
 * renaming the property alone leaves the JSON format unchanged.
 */
data class SystemLearnIndexEntity(
    @SerializedName("sign_total_day") val signTotalDay: Int = 0,
    @SerializedName("is_sign") val isSign: Int = 0,
    @SerializedName("today_study_time") val todayStudyTime: Int = 0,
    @SerializedName("cefr_id") val cefrId: Int = 0,
    @SerializedName("cefr_level") val cefrLevel: String = "",
    @SerializedName("cefr_tag") val cefrTag: String = "",
    @SerializedName("is_first") val isFirst: Int = 0,
    @SerializedName("deskmate_status") val deskmateStatus: Int = 0,
    @SerializedName("guide_id") val guide_id: Int = 0
)
