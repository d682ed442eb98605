/*
 * An exercise category used as article content of type 8. The JSON field "type" is read into
 * mtype, which is separate from getType, and point defaults to -1.
 */
package com.quaviza.waikan.entity

import com.google.gson.annotations.SerializedName
import com.quaviza.activity.articles.entity.IArticleContent

data class WaikanExerciseCate(
    val kouyu_type: Int = 0,
    var name: String = "",
    var intro: String = "",
    val point: Int = -1,
    var iconResource: Int = 0,
    @SerializedName("type")
    val mtype: Int = 0,
) :
    IArticleContent {
    override fun getType(): Int {
        return 8
    }
}
