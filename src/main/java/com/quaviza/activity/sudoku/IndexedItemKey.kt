package com.quaviza.activity.sudoku

/**
 * Maps a list position to the key produced by [key] for that index and item.
 */
class IndexedItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // An index outside items throws IndexOutOfBoundsException before key runs.
        return key.invoke(index, items[index])
    }
}
