/*
 * Immutable value holder of counts and identifiers, such as parts, unit, studied and total words,
 * a percentage and used time, with only generated data class behaviour.
 */
package com.quaviza.beidanci.entity

data class ReciteWordHomeData(
    val cid: Int,
    val flower: Int,
    val flowers_count: Int,
    val name: String,
    val part_num: Int,
    val part_pass: Int,
    val part_percent: Double,
    val partid: Int,
    val review_word_num: Int,
    val sub_name: String,
    val type: Int,
    val unitid: Int,
    val used_time: Int,
    val word_no_study: Int,
    val word_num: Int,
    val word_study: Int,
    val word_total: Int,
    val redo_num: Int,
    val redo_part: Int
)
