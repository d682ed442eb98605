/*
 * Holds one unit within a guide, parsed by Gson, grouping its articles; list stays null when the
 * JSON omits it.
 */
package com.quaviza.activity.course.entity

import com.google.gson.annotations.SerializedName

data class GuideUnitItem(
    @SerializedName("sub_id")
    val subId: Int = 0,  // 单元 id
    @SerializedName("sub_title")
    val subTitle: String = "",  // 单元标题
    @SerializedName("sub_desc")
    val sub_desc: String = "",  // 单元描述
    @SerializedName("list")
    val list: List<GuideNewsItem>? = null,  // 文章
)
