/*
 * Reads the item at the index, then returns null as its content type.
 */
package com.quaviza.activity.course.main

class ItemsIndexedContentType(val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        items[p1]
        return null
    }
}
