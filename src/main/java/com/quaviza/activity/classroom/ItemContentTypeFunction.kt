package com.quaviza.activity.classroom

/**
 * LazyColumn item 的 contentType 函数
 * 未指定 contentType，始终返回 null
 */
private class ItemContentTypeFunction(
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Still indexes items, so an out-of-range index throws instead of returning null.
        items[index]
        return null
    }
}
