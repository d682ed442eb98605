/*
 * Index-to-contentType adapter: looks up items[index] and returns whatever the item-based
 * contentType function gives for it.
 */
package com.quaviza.activity.course.main

/**
 * 美剧口语项LazyRow的contentType参数
 */
class SpeakingItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
