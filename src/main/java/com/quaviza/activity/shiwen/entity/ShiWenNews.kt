/*
 * Holds one news entry with empty or zero defaults, and builds display text for its audio length
 * and its difficulty range.
 */
package com.quaviza.activity.shiwen.entity

data class ShiWenNews(

    var catid: Int = 0,
    var catname: String = "",
    var news_id: Int = 0,
    var title: String = "",
    var en_title: String = "",
    var dir_type: Int = 0,
    var vip_type: Int = 1,
    var level_id: Int = -1,
    var topic_id: Int = 0,
    var thumb: String = "",
    var word_num: Int = 0,
    var cefr_min: String = "",  // 难度
    var cefr_max: String = "",
    var mp3len: String = "",  // 音频时间
) {
    fun getMp3lenText(): String {
        return if (mp3len == "0") "" else mp3len
    }

    fun getCefrText(): String {
        if (cefr_min.isNullOrBlank()) {
            return cefr_max
        } else if (cefr_max.isNullOrBlank()) {
            return cefr_min
        }
        // Both bounds present, e.g. A2 and B1, give "A2-B1"; both blank returns the blank max.
        return "$cefr_min-$cefr_max"
    }
}
