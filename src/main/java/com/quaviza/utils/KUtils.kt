package com.quaviza.utils

import android.content.Context
import android.content.res.Resources

/*
 * Small Kotlin helpers: dp to pixels for numbers, the mini-program jump, the age of a timestamp
 * as text, and text to number.
 */

/** This many dp in whole pixels (rounded), with the system display density. */
fun Number.toPx(): Int = (toFloat() * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** Same as [toPx], as a property. */
val Number.toPx: Int
    get() = toPx()

/** [dp] dp in whole pixels. */
@JvmName("toPxOf")
fun toPx(dp: Number): Int = dp.toPx()

/** [dp] dp in whole pixels. */
fun px(dp: Number): Int = dp.toPx()

/** This many dp in pixels, unrounded. */
fun Number.toFloatPx(): Float = toFloat() * Resources.getSystem().displayMetrics.density

/** [dp] dp in pixels, unrounded. */
@JvmName("toFloatPxOf")
fun toFloatPx(dp: Number): Float = dp.toFloatPx()

/** Opens [path] in the app's WeChat mini program. */
fun goWXMini(context: Context, path: String?) {
    WXMiniProgramUtils.openMiniApp(context, path)
}

/** The text as a whole number, 0 when it is none. */
fun String?.asInt(): Int = this?.trim()?.toIntOrNull() ?: 0

/**
 * How long ago the timestamp [seconds] was: "刚刚" within a minute, then minutes, hours and days
 * ago up to a week, and the date after that.
 */
fun coverUpDateTimeTxt(seconds: Long): String {
    val diff = System.currentTimeMillis() / 1000 - seconds
    return when {
        diff < 60 -> "刚刚"
        diff < 3600 -> "${diff / 60}分钟前"
        diff < 24 * 3600 -> "${diff / 3600}小时前"
        diff < 7 * 24 * 3600 -> "${diff / (24 * 3600)}天前"
        else -> DateTools.getStrTime_y_m_d(seconds)
    }
}
