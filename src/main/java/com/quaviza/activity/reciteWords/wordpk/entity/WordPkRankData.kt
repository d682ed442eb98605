/*
 * Pairs a list of Rank entries with a separate my_sort Rank.
 */
package com.quaviza.activity.reciteWords.wordpk.entity

data class WordPkRankData(val list: List<Rank>, val my_sort: Rank)
