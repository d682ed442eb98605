/*
 * One sentence with its text, span values, overall score and Detail list.
 */
package com.quaviza.oral.entity

data class Sentence(
    val details: List<Detail>,
    val end: Int,
    val overall: Int,
    val sentence: String,
    val start: Int,
    val beginIndex: Int,
    val endIndex: Int
)
