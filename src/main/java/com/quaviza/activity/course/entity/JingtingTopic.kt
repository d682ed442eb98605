/*
 * Immutable topic record of ids, counters, flags, thumbnail and title.
 */
package com.quaviza.activity.course.entity

data class JingtingTopic(val catid: Int,val hits: Int,val id: Int,val is_book: Int,
                         val is_vip: Int,val thumb: String,val title: String,
                         val v_num: Int)
