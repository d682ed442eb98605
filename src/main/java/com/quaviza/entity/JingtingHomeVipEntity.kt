/*
 * Bundles six lists of audio courses, banners, categories, difficulty entries, daily videos and
 * topics into one mutable value object.
 */
package com.quaviza.entity

import com.quaviza.activity.articles.entity.VideoTopEntity
import com.quaviza.activity.video.entity.VideoEntity

/**
 * Every list defaults to empty, so the class can be built with no arguments and read without null
 * checks.
 */
data class JingtingHomeVipEntity(
    var audio_list: List<CourseEntity> = emptyList(),
    var banner_list: List<RecommendPic> = emptyList(),
    var cate_list: List<VideoTopEntity> = emptyList(),
    var difficulty_list: List<DifficultyList> = emptyList(),
    var everyday_list: List<VideoEntity> = emptyList(),
    var topic_list: List<TopicList> = emptyList()
)
