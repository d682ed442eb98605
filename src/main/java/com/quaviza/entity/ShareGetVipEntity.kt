/*
 * Holds two URL strings that default to empty, plus a required list of ShareGetVipItem.
 */
package com.quaviza.entity

data class ShareGetVipEntity(
    var miniUrl: String ="",
    var guideUrl: String ="",
    var lists: List<ShareGetVipItem>
)
