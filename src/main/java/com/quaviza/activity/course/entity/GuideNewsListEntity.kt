/*
 * Holds a guide parsed by Gson from JSON: exam progress counts plus its nested units.
 */
package com.quaviza.activity.course.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so JSON keys that are absent keep 0, empty text or null.
 */
data class GuideNewsListEntity(
    @SerializedName("guide_id")
    val guideId: Int = 0,  // 导学 id
    @SerializedName("guide_title")
    val guideTitle: String = "",  // 导学标题
    @SerializedName("exam_total")
    val examTotal: Int = 0,  // 导学考试总个数
    @SerializedName("exam_completed")
    val examCompleted: Int = 0,  // 导学考试完成个数
    @SerializedName("list")
    val list: List<GuideUnitItem>? = null,  // 单元列表

)
