/*
 * Holds one ranking response: article title, thumb and counts, the full rank list, and the
 * viewer's own rank entries.
 */
package com.quaviza.activity.speech.entity

data class ArticleSpeechRankingEnity(
    val title: String,
    val thumb: String,
    val people_num: Int,
    val sentence_num: Int,
    val word_num: Int,
    val my_num: Int,
    val list:ArrayList<RankEntity>,
    val my_sort:ArrayList<RankEntity>
)
