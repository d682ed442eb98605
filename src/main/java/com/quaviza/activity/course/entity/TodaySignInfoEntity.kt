/*
 * Holds today's sign-in summary with its calendar list and rule text; every field is mutable and
 * defaults to zero, empty text or an empty list.
 */
package com.quaviza.activity.course.entity

data class TodaySignInfoEntity(
    var deskmate_status: Int = 0,
    var month_time: Int = 0,
    var plan_time: Int = 0,
    var sign_calendar: List<SignCalendar> = emptyList(),
    var sign_rule: String = "",
    var today_time: Int = 0,
    var total_people: Int = 0,
    var total_sign: Int = 0
)
