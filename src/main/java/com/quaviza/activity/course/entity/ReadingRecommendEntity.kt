/*
 * Holds the reading-page recommendation data that Gson maps from JSON under the annotated keys.
 */
package com.quaviza.activity.course.entity

import com.google.gson.annotations.SerializedName
import com.quaviza.entity.ProgramDetailItem
import com.quaviza.entity.ProgramMenu

/**
 * All fields are nullable and default to null, so an absent section stays null; waikan is a single
 * item, the others are lists.
 */
data class ReadingRecommendEntity(
    @SerializedName("reclist")
    val reclist: List<ProgramMenu>? = null,//精选电台

    @SerializedName("mzlist")
    val mzlist: List<ProgramMenu>? = null,//每周电台

    @SerializedName("waikan")
    val waikan: ProgramDetailItem? = null,//外刊速递

    @SerializedName("jingpin")
    val jingpin: List<ProgramMenu>? = null,//跟读精品

)
