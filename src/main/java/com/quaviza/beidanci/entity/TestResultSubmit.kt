/*
 * Bundles part, unit, type and counts with a list of WordsNum entries.
 */
package com.quaviza.beidanci.entity

data class TestResultSubmit(
    val partid: Int,
    val people_num: Int,
    val practice_num: Int,
    val type: Int,
    val unitid: Int,
    val words_num: List<WordsNum>
)
