/*
 * Describes one entry by id, name and sysInfo, plus its Example list.
 */
package com.quaviza.activity.articles.entity

data class QuestionType(
    val example: List<Example>,

    val id: Int,

    val name: String,

    val sysInfo: String
)
