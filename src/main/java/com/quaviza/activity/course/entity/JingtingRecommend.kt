/*
 * Describes one recommended category with its name, picture, level and rank.
 */
package com.quaviza.activity.course.entity

data class JingtingRecommend(
    val catid: Int,
    val catname: String,
    val id: Int,
    val level: Int,
    val lmpic: String,
    val rank: Int
)
