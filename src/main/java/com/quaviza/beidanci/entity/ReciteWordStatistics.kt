/*
 * Holds word-study counters, chart items and a TestResult list; every field has a default, so a
 * no-argument instance is zeros and empty lists.
 */
package com.quaviza.beidanci.entity

class ReciteWordStatistics(
    //背单词天数
    val total_day: Int = 0,
    //学习的单词数
    val word_complete: Int = 0,
    val word_know_well: Int = 0,
    //正在学习的
    val word_study: Int = 0,
    var list: ArrayList<ChartItemData> = arrayListOf(),
    var errorList: List<TestResult> = arrayListOf(),
    val cid: Int = 0,
    val reviewCount: Int = 0
)
