/*
 * One ranking entry. Every field has a default, so VideoDubbingRankEntityItem() can be built with
 * no arguments.
 */
package com.quaviza.activity.rank.entity

data class VideoDubbingRankEntityItem(
        var dateline: Int = 0,//更新时间
        var end_time: Int = 0,//结束时间
        var icon: String = "",
        var id: String = "",
        var is_changxue: Int = 0,//是否是畅学会员
        var is_platinum: Int = 0,//是否是铂金会员
        var is_vip: Int = 0,
        var level: Int = 0,
        var point: Int = 0,
        var praise_num: Int = 0,
        var isPraise: Int = 0,//是否点赞
        var user_id: Int = 0,
        var user_name: String = ""
)
