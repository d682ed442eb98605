/*
 * Option text with an int type; both have defaults, allowing no-argument construction.
 */
package com.quaviza.beidanci.entity

data class SpellOption(
    val option_cn: String = "",
    val type: Int = 0
)
