/*
 * Holds one dubbing album and its videos; video_num is stored apart from video_list and never
 * checked against its size.
 */
package com.quaviza.dubbing.entity

import com.quaviza.activity.video.entity.VideoEntity

data class DubbingAlbumEntity(
    val album_id: Int,
    val album_name: String,
    val intro: String,
    val is_book: Int,
    val is_vip: Int,
    val thumb: String,
    val cefr_min: String = "",
    val video_list: List<VideoEntity>,
    val video_num: Int
)
