/*
 * Adapts an (index, item) key function into an index-only one, so invoke(2) returns key(2,
 * items[2]).
 */
package com.quaviza.activity.rank

internal class ItemKeyLookup(
    private val key: (Int, CampRankingItem) -> Any,
    private val items: List<CampRankingItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
