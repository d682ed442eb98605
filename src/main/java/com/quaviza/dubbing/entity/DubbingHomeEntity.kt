/*
 * Bundles five read-only lists: albums and hot items as VideoEntity, banners, topic groups and
 * icons; none has a default.
 */
package com.quaviza.dubbing.entity

import com.quaviza.activity.video.entity.VideoEntity
import com.quaviza.entity.RecommendPic

data class DubbingHomeEntity(
    val album_list: List<VideoEntity>,
    val banner_list: List<RecommendPic>,
    val hot_list: List<VideoEntity>,
    val topic_list: List<DubbingTopicList>,
    val icon_list:List<Icon>
)
