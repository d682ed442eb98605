/*
 * Maps an index to the key function's result for items[index]; an index outside the list throws.
 */
package com.quaviza.activity.course.main

/**
 * 美剧口语项LazyRow的key参数
 */
class SpeakingItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
