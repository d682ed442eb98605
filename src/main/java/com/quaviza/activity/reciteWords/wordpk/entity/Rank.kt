package com.quaviza.activity.reciteWords.wordpk.entity

/**
 * One row of a word-PK ranking: rank rows carry rank_title (and the user's own place as sort, 0 = not
 * ranked), week rows only the win count.
 */
data class Rank(
    val user_name: String = "",
    val icon: String = "",
    val rank_title: String? = null,
    val sort: Int = 0,
    val win_cnt: Int = 0
)
