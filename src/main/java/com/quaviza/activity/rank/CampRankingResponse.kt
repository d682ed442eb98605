package com.quaviza.activity.rank

import com.google.gson.annotations.SerializedName

/**
 * 排行榜接口响应
 */
data class CampRankingResponse(
    @SerializedName("title")
    val title: String = "",

    @SerializedName("list")
    val list: List<CampRankingItem> = emptyList(),

    @SerializedName("my_sort")
    val mySort: CampRankingItem? = null,

    @SerializedName("people_num")
    val peopleNum: Int = 0,

    @SerializedName("avg_used_time")
    val avgUsedTime: Int = 0,

    @SerializedName("avg_point")
    val avgPoint: Int = 0
)
