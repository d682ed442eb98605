/*
 * One line of words together with an integer confidence value.
 */
package com.quaviza.activity.paper.dictation.entity

data class Line(
    val confidence: Int,
    val word: List<Word>,
)
