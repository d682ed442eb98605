/*
 * Groups ability, column and video lists, each later list with its name, plus exam_date.
 */
package com.quaviza.beikao.entity

data class BeikaoCateHome(
    val ability: List<Ability>,
    val column_name: String,
    val column: List<Ability2>,
    val videos_name: String,
    val videos: List<Program>,
    val exam_date: Long
)
