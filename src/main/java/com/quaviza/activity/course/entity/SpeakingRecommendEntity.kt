/*
 * Holds the speaking-page recommendation data that Gson fills from the annotated keys, mixing
 * SpecialItem, ProgramMenu and DubbingAlbumEntity lists.
 */
package com.quaviza.activity.course.entity

import com.google.gson.annotations.SerializedName
import com.quaviza.dubbing.entity.DubbingAlbumEntity
import com.quaviza.entity.ProgramMenu

/**
 * Each list is nullable with a null default, so callers must handle an absent section.
 */
data class SpeakingRecommendEntity(
    @SerializedName("specials")
    val specials: List<SpecialItem>? = null,    //精选专辑

    @SerializedName("reclist")
    val reclist: List<ProgramMenu>? = null,//精选配音

    @SerializedName("albumlist")
    val albumlist: List<DubbingAlbumEntity>? = null,//名著配音

    @SerializedName("jingpin")
    val jingpin: List<ProgramMenu>? = null, //精彩配音

    @SerializedName("mjkouyu")
    val mjkouyu: List<ProgramMenu>? = null, //名家口语
)
