/*
 * Adapts an item-based contentType function to the index-based form: the index is used to read
 * items[index], and an index outside the list throws.
 */
package com.quaviza.activity.course.main

/**
 * 指导方案LazyColumn的contentType参数，按下标取项后交给contentType函数
 */
class GuideItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
