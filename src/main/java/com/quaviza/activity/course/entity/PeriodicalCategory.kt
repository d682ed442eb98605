/*
 * Category record exposed as IArticleContent, reporting content type 8.
 */
package com.quaviza.activity.course.entity

import com.google.gson.annotations.SerializedName
import com.quaviza.activity.articles.entity.IArticleContent

data class PeriodicalCategory(val is_support: Int, val name: String, val plan_time: Int,var point:Int, var subtitle: String, @SerializedName("type")val category_type: Int, var params: Params):IArticleContent {
    /**
     * Fixed code, unaffected by the deserialized category_type value.
     */
    override fun getType(): Int {
        return 8
    }
}
