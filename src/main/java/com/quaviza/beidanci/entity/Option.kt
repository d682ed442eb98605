/*
 * Option record whose option_cn and option_en texts default to empty and whose mutable status
 * starts at 0.
 */
package com.quaviza.beidanci.entity

data class Option(
    val option_cn: String = "",
    val option_en: String = "",
    var status: Int = 0
)
