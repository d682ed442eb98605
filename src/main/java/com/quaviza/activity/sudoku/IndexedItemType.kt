package com.quaviza.activity.sudoku

/**
 * Content type for a list position; every item shares the default (null) type.
 */
class IndexedItemType(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Still throws IndexOutOfBoundsException for an index outside items.
        items[index]
        return null
    }
}
