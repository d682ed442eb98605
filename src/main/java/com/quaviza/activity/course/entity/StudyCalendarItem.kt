/*
 * Holds one calendar entry decoded from JSON, keeping weekday, month and day as strings and the
 * study time as an integer.
 */
package com.quaviza.activity.course.entity

import com.google.gson.annotations.SerializedName

data class StudyCalendarItem(
    @SerializedName("weekday") val weekday: String = "",
    @SerializedName("month") val month: String = "",
    @SerializedName("day") val day: String = "",
    @SerializedName("study_time") val studyTime: Int = 0
)
