/*
 * One user's ranking entry, where only praise_num can change after construction.
 */
package com.quaviza.waikan.entity

data class WaikanRank(
    val flag: Int,
    val icon: String,
    val level: Int,
    val point: Int,
    var praise_num: Int,
    val rank: Int,
    val user_id: Int,
    val user_name: String
)
