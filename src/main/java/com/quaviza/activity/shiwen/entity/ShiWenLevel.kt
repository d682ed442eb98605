/*
 * Pairs a level id with its title; by default the id is -1 and the title is empty.
 */
package com.quaviza.activity.shiwen.entity

data class ShiWenLevel(
    var level_id: Int = -1,
    var level_title: String = ""
)
