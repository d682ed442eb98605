/*
 * Groups one word's know, spell and complement question lists with its meaning and level, plus
 * mutable fields that record whether any of its questions was answered wrongly.
 */
package com.quaviza.beidanci.entity

data class QuestionCategory(
    val is_black: Int = 0,
    var level: Int = 0,
    val meaning: String = "",
    val sid: Int = 0,
    val word: String = "",
    val know_question: ArrayList<QuestionEntity>,
    val spell_question: ArrayList<QuestionEntity>,
    val complement_question: ArrayList<QuestionEntity>,
    //这个分类下是否有题目选错了
    var choiceQuestionError: Boolean = false,
    var blankQuestionError: Boolean = false,
    var errorCount: Int = 0
)
