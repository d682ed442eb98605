/*
 * Holds three optional lists, each filled by Gson from the JSON key named in its annotation.
 */
package com.quaviza.activity.course.entity

import com.google.gson.annotations.SerializedName
import com.quaviza.activity.articles.entity.VideoTopEntity
import com.quaviza.entity.ProgramMenu

/**
 * Each list defaults to null and is nullable, so callers must null-check before iterating.
 */
data class ListeningRecommendEntity(
        @SerializedName("reclist")
        val reclist: List<ProgramMenu>?=null,
        @SerializedName("topiclist")
        val topiclist: List<VideoTopEntity>?=null,
        @SerializedName( "jingpin")
        val jingpin: List<ProgramMenu>?=null
)
