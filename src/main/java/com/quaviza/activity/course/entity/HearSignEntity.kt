/*
 * Carries a listening sign-in summary parsed by Gson: listening-time totals, sign counts, the rule
 * text, a deskmate status and calendar entries.
 */
package com.quaviza.activity.course.entity

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so absent keys read as 0 or an empty string, while studyCalendar
 * stays null rather than an empty list when missing.
 */
data class HearSignEntity (
        @SerializedName("plan_time") //计划听力时长
    val planTime: Int = 0,
        
        @SerializedName("today_time") //今日听力时长
    val todayTime: Int = 0,
            @SerializedName("month_time") //月听力时长
    val monthTime: Int = 0,
            @SerializedName("week_time") //周听力时长
    val weekTime: Int = 0,
            @SerializedName("total_sign") //累计打卡
    val totalSign: Int = 0,
        
        @SerializedName("total_people") //总打卡人数
    val totalPeople: Int = 0,
        
        @SerializedName("sign_rule") //打卡规则
    val signRule: String = "",
    @SerializedName("deskmate_status") //同桌
    val deskmateStatus: Int = 0,
        @SerializedName("study_calendar")
    val studyCalendar: List<StudyCalendarItem>? = null)
