/*
 * Immutable data holder that pairs a cid, name and sub_name with part_percent, five Int word
 * counts and a words_list of ReciteWord.
 */
package com.quaviza.beidanci.entity

data class WordTableEntity(
        val cid: Int,
        val name: String,
        val part_percent: Double,
        val sub_name: String,
        val word_complete: Int,
        val word_know_well: Int,
        val word_no_study: Int,
        val word_study: Int,
        val word_total: Int,
        val words_list: List<ReciteWord>
)
