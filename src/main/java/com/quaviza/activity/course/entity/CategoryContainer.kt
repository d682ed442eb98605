/*
 * Gson-mapped category block with rating figures and periodical categories, shown as article
 * content.
 */
package com.quaviza.activity.course.entity

import com.google.gson.annotations.SerializedName
import com.quaviza.activity.articles.entity.IArticleContent

data class CategoryContainer(
    var avg_point: Int = 0,
    var title: String = "",
    var people_num: Int = 0,
    var point: Int = 0,
    var skip_type: Int = 0,
    var type_list: List<PeriodicalCategory> = ArrayList(),
    @SerializedName("type")
    val categoryType3type: Int = 0
) : IArticleContent {

    /**
     * Returns fixed type 7, whatever the JSON type field holds.
     */
    override fun getType(): Int {
        return 7
    }
}
