/*
 * Holds one calendar day's date and weekday text, plus whether it is signed.
 */
package com.quaviza.activity.course.entity

data class SignCalendar(
    var date: String = "",
    var sign: Boolean = false,
    var weekday: String = ""
) {
}
