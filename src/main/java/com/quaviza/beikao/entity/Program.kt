/*
 * Holds one category entry with its counts, type flags and thumbnail for a home list.
 */
package com.quaviza.beikao.entity

data class Program(
    val catid: Int,
    val catname: String,
    val dir_type: Int,
    val exam_type: Int,
    val guanzhu: Int,
    val is_book: Int,
    val num: Int,
    val skip_type: Int,
    val story_type: Int,
    val subject: Int,
    val type: Int,
    val videothumb: String,
    val vip_type: Int
) : IBeikaoHome {
    /**
     * Returns the constant 4, which tags every Program among IBeikaoHome items.
     */
    override fun itemType(): Int {
        return 4
    }
}
