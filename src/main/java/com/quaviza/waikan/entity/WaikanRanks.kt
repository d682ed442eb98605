/*
 * A list of ranking entries plus an optional my_sort entry that defaults to null.
 */
package com.quaviza.waikan.entity

data class WaikanRanks(val list: List<WaikanRank>,val my_sort: WaikanRank? =null)
