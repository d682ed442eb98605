/*
 * Exposes a fixed icon resource, title and subtitle that every instance shares.
 */
package com.quaviza.activity.course.entity

import com.velviria.R

class FmEntity {
    val iconResId: Int = R.drawable.ic_fm
    val title: String = "FM电台"
    val subTitle: String = "24小时不间断播放全球新闻、音乐、体育、综合时讯，覆盖全球多个国家和地区。"
}
