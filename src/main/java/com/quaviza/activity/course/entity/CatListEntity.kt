/*
 * Holds one category's id, title, operation type and tab titles.
 */
package com.quaviza.activity.course.entity

data class CatListEntity(
    val cate_id: Int, val content: List<TabTitle>, val operation_type: Int, val title: String
)
