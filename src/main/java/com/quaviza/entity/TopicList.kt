/*
 * Mutable record of category fields plus a VideoTopEntity list that defaults to empty rather than
 * null.
 */
package com.quaviza.entity

import com.quaviza.activity.articles.entity.VideoTopEntity

data class TopicList(
    var catname: String = "",
    var icon: String = "",
    var id: Int = 0,
    var img: String = "",
    var list: List<VideoTopEntity> = listOf()
)
