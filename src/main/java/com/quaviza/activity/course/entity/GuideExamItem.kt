/*
 * Maps one JSON object onto typed fields through Gson, with each property bound to its key by
 * @SerializedName so snake_case keys such as bean_num and plan_time become camelCase properties.
 */
package com.quaviza.activity.course.entity

import com.google.gson.annotations.SerializedName

data class GuideExamItem(
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("desc")
    val desc: String = "",

    @SerializedName("point")
    val point: Int = -1,
    @SerializedName("bean_num")
    val beanNum: Int = 0,
    @SerializedName("bean_res")
    val beanRes: Int = 0,

    @SerializedName("plan_time")
    val planTime: String = ""
)
