/*
 * One part of a word: its text, charType and begin and end indexes.
 */
package com.quaviza.oral.entity

data class WordPart(
    val beginIndex: Int,
    val charType: Int,
    val endIndex: Int,
    val part: String
)
