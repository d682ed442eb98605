/*
 * Bundles a position, two category lists, a question list and usedTime; every field is required.
 */
package com.quaviza.beidanci.entity

class ReciteWordTestArchive(
    val position: Int,
    val allWordCategories: ArrayList<QuestionCategory>,
    val questionCategories: List<QuestionCategory>,
    val questionList: ArrayList<QuestionEntity>,
    val usedTime: Int
)
