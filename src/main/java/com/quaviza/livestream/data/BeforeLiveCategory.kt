/*
 * Holds one past live session and turns its length in seconds into a padded clock label, built
 * once and cached in showTime so later calls return that text.
 */
package com.quaviza.livestream.data

/**
 * 直播分类
 */
data class BeforeLiveCategory(
    val end_time: Long,
    var hit: Int,
    val id: Int,
    val is_vip: Int,
    val length: Int,
    val play_url: String,
    val start_time: Long,
    val thumb: String,
    val title: String,
    var showTime: String?,
) {

    fun coverTimeTxt(): String {
        if (null == showTime || "" == showTime) {
            // 将时长（秒）格式化为 [HH:][mm:]ss
            var str = ""
            var l = length
            // Minutes are always shown once hours are. 3725 gives "01:02:05", exactly 3600 gives
            // "01:00:00", and exactly 60 gives "01:00".
            if (l >= 3600) {
                val i = l / 3600
                str = if (i > 9) "$i:" else "0$i:"
                l %= 3600
            }
            if (l >= 60 || str != "") {
                val i = l / 60
                str += if (i > 9) "$i:" else "0$i:"
                l %= 60
            }
            // A negative length skips both blocks above and leaves l negative, so the seconds
            // field falls back to "00".
            str += if (l >= 0) {
                if (l > 9) {
                    "" + l
                } else {
                    "0$l"
                }
            } else {
                "00"
            }
            // Once cached, a later change to length is not shown until showTime is reset to null
            // or empty.
            showTime = str
            return showTime ?: ""
        }
        return showTime ?: ""
    }
}
