/*
 * Returns null as the content type for every in-range index, while an out-of-range index throws.
 */
package com.quaviza.activity.rank

internal class ItemTypeLookup(
    private val items: List<CampRankingItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
