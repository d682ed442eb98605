/*
 * Item-to-key function that returns null for every item, whatever value is passed.
 */
package com.quaviza.activity.course.main

object GuideNoKey : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
