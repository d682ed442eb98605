/*
 * Groups one exercise page: a channel, the menu, topic and recommendation lists, a title and a
 * type code.
 */
package com.quaviza.activity.course.entity

data class JingtingExercise(
    val channel: String,
    val menu_list: List<JingtingMenu>,
    val topic_list: List<JingtingTopic>,
    val recommend_list: List<JingtingRecommend>,
    val title: JingtingTitle,
    val type: Int
)
