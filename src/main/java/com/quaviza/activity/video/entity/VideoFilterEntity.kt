/*
 * Groups Filter entries under cate_id and cate_name; itemType defaults to 1.
 */
package com.quaviza.activity.video.entity

import androidx.annotation.Keep

@Keep
data class VideoFilterEntity(
    val cate_id: Int,
    val cate_name: String,
    val itemType: Int = 1,
    val list: List<Filter>
)
