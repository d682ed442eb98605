/*
 * One unit entry keyed by several ids with counts; every field defaults, and only checked can
 * change.
 */
package com.quaviza.beidanci.entity

data class Child(
    val cid: Int = 0,
    val flower: Int = 0,
    val partid: Int = 0,
    val type: Int = 0,
    val unitid: Int = 0,
    val word_num: Int = 0,
    val unit_name: String = "",
    var checked: Boolean = false
)
