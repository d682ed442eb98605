/*
 * Bundles an Info, a list of items and a my_sort item, each defaulting to an empty instance.
 */
package com.quaviza.activity.rank.entity

data class VideoDubbingRankEntity(
        var info: Info = Info(),
        var list: List<VideoDubbingRankEntityItem> = emptyList(),
        var my_sort: VideoDubbingRankEntityItem = VideoDubbingRankEntityItem()
)
