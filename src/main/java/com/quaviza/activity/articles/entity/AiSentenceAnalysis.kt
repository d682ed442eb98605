/*
 * Holds a question, its answer, an id string and two integer fields.
 */
package com.quaviza.activity.articles.entity

data class AiSentenceAnalysis(
    var answer: String = "",
    var id: String = "",
    var praise: Int = 0,
    var question: String = "",
    var is_show: Int = 0
)
