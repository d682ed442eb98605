/*
 * Pairs a list of RankEntity rows with one separate non-null RankEntity, my_sort.
 */
package com.quaviza.activity.morningreading.entity

data class ReadingRank(val lists: List<RankEntity>, val my_sort: RankEntity)
