/*
 * Pairs two nullable, mutable strings, cn and en, as one sentence.
 */
package com.quaviza.activity.course.periodical

data class Sentence(
    var cn: String?,
    var en: String?
)
