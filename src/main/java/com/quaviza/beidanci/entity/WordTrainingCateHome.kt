/*
 * Immutable data holder that pairs cid, name and sub_name with a TrainCase list.
 */
package com.quaviza.beidanci.entity

data class WordTrainingCateHome(
        val cid: Int,
        val name: String,
        val sub_name: String,
        val train_list: List<TrainCase>
)
