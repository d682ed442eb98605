/*
 * Groups VideoEntity items under a catname and string id; list defaults to an empty read-only
 * list.
 */
package com.quaviza.entity

import com.quaviza.activity.video.entity.VideoEntity

data class DifficultyList(
    var catname: String = "",
    var id: String = "",
    var list: List<VideoEntity> = listOf(),
)
