/*
 * Holds one article record as a flat set of mutable properties, each defaulting to an empty
 * string, 0 or 0.0, so an instance can be built with no arguments and filled in later.
 */
package com.quaviza.myupload.entity

/**
 * As a data class, equals, hashCode and copy use every property, so changing a field after an
 * instance is stored in a hash set or map key changes its hash.
 */
data class MyUploadArticle(
    var catid: String = "",
    var catname: String = "",
    var check_status: Int = 0,
    var dateline: Long = 0,
    var dir_type: Int = 0,
    var download: String = "",
    var downloadcost: Int = 0,
    var hits: String = "",
    var id: String = "",
    var is_free: String = "",
    var ismp4srt: String = "",
    var level_title: String = "",
    var mp3byte: String = "",
    var mp3len: String = "",
    var mp3size: Double = 0.0,
    var news_id: String = "",
    var playcost: Int = 0,
    var playurl: String = "",
    var read_type: Int = 0,
    var shareurl: String = "",
    var skip_type: Int = 0,
    var source_name: String = "",
    var speaker_icon: String = "",
    var speaker_name: String = "",
    var switch: Int = 0,
    var thumb: String = "",
    var title: String = "",
    var total: Int = 0,
    var type: String = "",
    var updatetime: String = "",
    var video_thumb: String = "",
    var vip_free: Int = 0,
    var vip_type: Int = 0,
    var word_num: Int = 0
)
