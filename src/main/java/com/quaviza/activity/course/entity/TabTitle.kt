/*
 * Holds one tab's title, rank and value; only checked can change after construction.
 */
package com.quaviza.activity.course.entity

data class TabTitle(val rank: Int, val operation_value: Int, val title: String, var checked: Boolean)
