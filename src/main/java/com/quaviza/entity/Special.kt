/*
 * Mutable record of string and integer fields, each defaulting to empty or zero, so a partly
 * filled instance still holds no nulls.
 */
package com.quaviza.entity

data class Special(
    var back_img: String = "",
    var desc: String = "",
    var font_color_main: String = "",
    var font_color_main_night: String = "",
    var font_color_sub: String = "",
    var font_color_sub_night: String = "",
    var icon_img: String = "",
    var length: Int = 0,
    var tips: String = "",
    var title: String = "",
    var url_type: Int = 0
)
