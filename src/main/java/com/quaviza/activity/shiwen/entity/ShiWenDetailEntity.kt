/*
 * Holds one article's detail as mutable fields with defaults, and derives two values from them: a
 * CEFR label built from the min and max strings, and a count of finished entries in exam_list.
 */
package com.quaviza.activity.shiwen.entity

data class ShiWenDetailEntity(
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
    var cefr_min: String = "",
    var cefr_max: String = "",
    var vip_free: Int = 1,
    var is_pdf: Int = 0,
    var is_note: Int = 0,
    var exam_list: List<ShiWenExam> = listOf()
) {
    /**
     * For example, A1 and B2 give A1-B2, a blank min with B2 gives B2, and both blank give an
     * empty string.
     */
    fun getCefrText(): String {
        return when {
            cefr_min.isBlank() -> cefr_max
            cefr_max.isBlank() -> cefr_min
            else -> "$cefr_min-$cefr_max"
        }
    }

    // An exam counts as finished once it has a non-negative point
    fun getFinishedCount(): Int {
        return exam_list.count { it.point >= 0 }
    }
}
