/*
 * Immutable record of one writing exercise: its texts, ids, share image and two lists of Question.
 */
package com.quaviza.beikao.entity

data class BeikaoEssayEntity(
    val analyze: String,
    val bookid: Int,
    val comment: String,
    val content: List<Question>,
    val question: List<Question>,
    val share_image: String,
    val unitid: Int,
    val write_title: String,
    val writeid: Int
)
