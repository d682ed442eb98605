/*
 * Immutable data record of an exam case with an icon, question_desc, num, study_num and type.
 */
package com.quaviza.beidanci.entity

data class ExamCase(
    val icon: String,
    val num: Int,
    val question_desc: String,
    val study_num: Int,
    val type: Int
)
