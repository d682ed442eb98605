/*
 * Ranking screen arguments, made Parcelable so they can travel inside an intent.
 */
package com.quaviza.activity.rank

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 排行榜页面参数（通过 Intent 传递）
 */
@Parcelize
data class CampRankingParams(
    val guideId: String,
    val subId: String,
    val newsId: String,
    val catId: String = "",
    val rankingType: String  // enum 名称字符串，如 "LISTENING_COMPREHENSION"
) : Parcelable {

    /**
     * valueOf throws IllegalArgumentException when rankingType matches no constant name exactly.
     */
    fun toRankingType(): CampRankingType = CampRankingType.valueOf(rankingType)
}
