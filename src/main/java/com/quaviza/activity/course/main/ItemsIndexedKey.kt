/*
 * Makes a list key by passing the index and its item to key.
 */
package com.quaviza.activity.course.main

class ItemsIndexedKey(
    val key: (Int, Any?) -> Any,
    val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(it: Int): Any {
        return key(it, items[it])
    }

}
