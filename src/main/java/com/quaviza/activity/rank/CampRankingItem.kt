package com.quaviza.activity.rank

import com.google.gson.annotations.SerializedName

/**
 * 排行榜列表项
 */
data class CampRankingItem(
    @SerializedName("user_name")
    val userName: String = "",

    @SerializedName("point")
    val point: Int = 0,

    @SerializedName("user_id")
    val userId: Int = 0,

    @SerializedName("level")
    val level: Int = 0,

    @SerializedName("icon")
    val icon: String = "",

    @SerializedName("rank")
    val rank: Int = 0
)
