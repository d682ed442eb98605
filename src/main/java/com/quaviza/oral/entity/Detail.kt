/*
 * Holds one word with its start, end, scores and WordPart list.
 */
package com.quaviza.oral.entity

data class Detail(
    val charType: Int,
    val end: Int,
    val overall: Int,
    val prominence: Int,
    val start: Int,
    val word: String,
    val word_parts: List<WordPart>
)
