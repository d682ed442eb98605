/*
 * Describes one menu entry: its video link, thumbnail, title, level and VIP flag.
 */
package com.quaviza.activity.course.entity

/**
 * Only is_finish is a var, so an entry's finished state can change in place.
 */
data class JingtingMenu(
    val catid: Int,
    val id: Int,
    val is_vip: Int,
    val length: String,
    val level: Int,
    val mp4url: String,
    val source: String,
    val thumb: String,
    val title: String,
    val topicid: Int,
    var is_finish: Int
)
