/*
 * Holds a topic record, each field defaulting to zero or empty.
 */
package com.quaviza.activity.shiwen.entity

data class ShiWenTopic(
    var topic_id: Int = 0,
    var topic_title: String = "",
    var url: String = "",
    var w: Int = 0,
    var h: Int = 0
)
