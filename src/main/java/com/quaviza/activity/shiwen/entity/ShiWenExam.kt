/*
 * One exam entry, whose default point of -1 counts as unfinished.
 */
package com.quaviza.activity.shiwen.entity

data class ShiWenExam(
    var type: Int = 0,
    var name: String = "",
    var point: Int = -1
)
