/*
 * Groups VideoEntity items under a string category id and name; every field has a default.
 */
package com.quaviza.dubbing.entity

import com.quaviza.activity.video.entity.VideoEntity

data class DubbingTopicList(
    var catid: String = "",
    var catname: String = "",
    var list: List<VideoEntity> = arrayListOf()
)
