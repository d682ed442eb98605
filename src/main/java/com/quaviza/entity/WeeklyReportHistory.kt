/*
 * Groups week numbers, Long start and end values, two sign counts and a ktoken; no field has a
 * default, so all must be supplied.
 */
package com.quaviza.entity

data class WeeklyReportHistory(
    val ting_sign_num: Int,
    val week: Int,
    val week_end: Long,
    val week_end_dateline: Long,
    val week_num: Int,
    val week_start: Long,
    val week_start_dateline: Long,
    val word_sign_num: Int,
    val ktoken: String
)
