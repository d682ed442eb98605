/*
 * Turns an index into a key by passing items[index] to the item-based key function, so
 * out-of-range indices throw.
 */
package com.quaviza.activity.course.main

/**
 * 指导方案LazyColumn的key参数，按下标取项后交给key函数
 */
class GuideItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
