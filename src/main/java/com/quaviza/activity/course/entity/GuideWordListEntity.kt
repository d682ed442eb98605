/*
 * Holds one guide's word list as parsed by Gson. Each property is bound to the JSON key named in
 * its SerializedName annotation, and the nested list carries the word items.
 */
package com.quaviza.activity.course.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and keys absent
 * from the JSON keep their zero, empty or null defaults.
 */
data class GuideWordListEntity (
    @SerializedName("catid")
    val catid: Int = 0,
    
    @SerializedName("news_id")
    val newsId: Int = 0,
    
    @SerializedName("title")
    val title: String = "",
    
    @SerializedName("material")
    val material: String = "",
    
    @SerializedName("lang")
    val lang: String = "",
    
    @SerializedName("type")
    val type: Int = 0,
    
    @SerializedName("playurl")
    val playurl: String = "",
    
    @SerializedName("guide_id")
    val guideId: Int = 0,
    
    @SerializedName("sub_id")
    val subId: Int = 0,
    @SerializedName("list")
    val list: List<GuideWordItem>? = null)
