/*
 * Every field is mutable and defaults to 0 or empty, so an instance can be built with no
 * arguments.
 */
package com.quaviza.entity

data class PushInfoEntity(
    var type: Int = 0,
    var dir_type: Int = 0,
    var catid: String="",
    var is_book: Int=0,
    var catname: String="",
    var lmpic: String="",
    var videothumb: String="",
    var playcost: Int=0,

    )
