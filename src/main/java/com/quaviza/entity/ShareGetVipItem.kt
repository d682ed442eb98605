/*
 * Mutable record whose fields all default to empty strings or zero, so it can be built with no
 * arguments.
 */
package com.quaviza.entity

data class ShareGetVipItem(
    var hits: String = "",
    var id: Int = 0,
    var logo: String = "",
    var rank: Int = 0,
    var share_intro: String = "",
    var share_type: String = "",
    var subtitle: String = "",
    var title: String = ""
)
