/*
 * Key function that returns null for every item, whatever is passed in.
 */
package com.quaviza.activity.course.main

object SpeakingNoKey : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
