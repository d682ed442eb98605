/*
 * Holds the ids, integer fields and text labels of one kind entry.
 */
package com.quaviza.entity

/**
 * The integers default to zero and the strings to empty, so no argument is required.
 */
data class KindEntity(
    var kind_id: Int = 0,
    var child: Int = 0,
    var special: Int = 0,
    var term: Int = 0,
    var title_cn: String = "",
    var topic_id: Int = 0,
    var type: String = "",
)
