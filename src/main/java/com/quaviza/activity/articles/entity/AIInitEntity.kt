/*
 * Bundles question strings, Talk entries, a tip string and QuestionType entries.
 */
package com.quaviza.activity.articles.entity

data class AIInitEntity(
    var rec_questions: List<String> = emptyList(),
    var talkList: List<Talk> = emptyList(),
    var talk_tip: String = "",
    val question_type: List<QuestionType>
)
