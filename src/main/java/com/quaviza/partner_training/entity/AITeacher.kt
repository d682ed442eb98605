/*
 * Holds one teacher record as mutable properties that all have defaults, so an instance can be
 * built with no arguments and then changed in place, including the playing flag.
 */
package com.quaviza.partner_training.entity

data class AITeacher(
    var avatar: String = "",
    var avatar_tp: String = "",
    var hits: Int = 0,
    var intro_cn: String = "",
    var intro_en: String = "",
    var language: String = "",
    var name: String = "",
    var tid: Int = 0,
    var video: String = "",
    var video_smile: String = "",
    var video_show: String = "",
    var video_show_smile: String = "",
    var playing: Boolean = false,
    var color: String = "",
    var font_color: String = ""
)
