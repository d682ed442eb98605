/*
 * Immutable snapshot of the sign screen: the defaults show loading with a 15-minute plan, and the
 * view model emits new copies instead of changing fields.
 */
package com.quaviza.activity.course.main

import com.quaviza.activity.course.entity.StudyCalendarItem

data class HearSignUiState(
    val loading: Boolean = true,

    val todayMinutes: Int = 0,
    val planMinutes: Int = 15,

    val totalSign: Int = 0,
    val totalPeople: Int = 0,
    val monthMinutes: Int = 0,

    val signRule: String = "",
    val studyCalendar: List<StudyCalendarItem> = emptyList(),

    val signing: Boolean = false,
    val signed: Boolean = false,
    val error: String? = null,
)
