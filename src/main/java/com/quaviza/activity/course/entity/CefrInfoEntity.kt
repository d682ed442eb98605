/*
 * Gson model for a CEFR response: level choices, tingli and kouyu tag lists, an evaluation link
 * with remaining count, and level recommendations.
 */
package com.quaviza.activity.course.entity

import com.google.gson.annotations.SerializedName

data class CefrInfoEntity(
    @SerializedName("cefr")
    val cefr: List<CefrLevelItem>? = null,
    @SerializedName("tingli")
    val tingli: List<TagItem>? = null,
    @SerializedName("kouyu")
    val kouyu: List<TagItem>? = null,
    @SerializedName("eval_url")
    val evalUrl: String = "",
    @SerializedName("eval_num_remain")
    val evalNumRemain: Int = 0,
    @SerializedName("cefr_level_des")
    val cefrLevelDes: String = "",
    @SerializedName("cefr_level_rec")
    val cefrLevelRec: List<CefrLevelRecItem>? = null
)
