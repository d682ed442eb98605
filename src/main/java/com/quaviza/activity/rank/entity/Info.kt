/*
 * Summary data whose fields all default to 0 or an empty string.
 */
package com.quaviza.activity.rank.entity

data class Info(
        var exam_num: Int = 0,
        var level: Int = 0,
        var read_num: Int = 0,
        var thumb: String = "",
        var title: String = "",
        var word_num: Int = 0
)
