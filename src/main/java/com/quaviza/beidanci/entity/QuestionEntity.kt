/*
 * Holds one question's fixed content (prompt, options, audio, picture and word) alongside mutable
 * fields tracking the user's answers, checked and playing state, correctness and error count.
 */
package com.quaviza.beidanci.entity

/**
 * The mutable answer fields take part in the generated equals and hashCode, so changing them
 * changes equality.
 */
data class QuestionEntity(
    val answer: String = "",
    val cid: Int = 0,
    val cn: String = "",
    val en: String = "",
    val source: String = "",
    val id: Int = 0,
    val meaning: String = "",
    val option: List<Option> = arrayListOf(),
    val picture: String = "",
    val question: String = "",
    val question_desc: String = "",
    val sid: Int = 0,
    val type: Int = 0,
    val voice_url: String = "",
    val voice_us: String = "",
    val word: String = "",

    var checked: Boolean = false,
    var playing: Boolean = false,
    var userAnswer: String = "",
    var userAnswerList: ArrayList<UserAnswer>? = null,
    var correct: Boolean = false,
    var error_num: Int = 0

)
