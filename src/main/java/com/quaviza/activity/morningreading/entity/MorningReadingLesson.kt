/*
 * Holds one reading lesson, with isSelect mutable so selection can change in place.
 */
package com.quaviza.activity.morningreading.entity

data class MorningReadingLesson(val period: Int, val catid: Int, val title: String, var isSelect: Boolean)
