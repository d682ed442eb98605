/*
 * Holds one upcoming live session and builds a label of month-day plus start and end clock times
 * from second-based timestamps, cached in showTime.
 */
package com.quaviza.livestream.data

import java.text.SimpleDateFormat

/**
 * 即将开始直播分类
 */
data class WillStartLiveCategory(
    val end_time: Long,
    val id: Int,
    val start_time: Long,
    var subscribe_type: Int,
    val thumb: String,
    val title: String,
    var showTime: String?,
    var subscribe_num: Int
) {

    fun coverTimeTxt(): String {
        if (showTime == null || "" == showTime) {
            val format = SimpleDateFormat("MM月dd日")
            val format1 = SimpleDateFormat("HH:mm")
            // Seconds times 1000 gives milliseconds, and both formats use the device's default
            // time zone.
            showTime = format.format(start_time * 1000) + " " + format1.format(start_time * 1000) + "-" + format1.format(end_time * 1000)
        }
        return showTime!!
    }
}
