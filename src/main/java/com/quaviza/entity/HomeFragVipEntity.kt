/*
 * Groups several lists of programs, banners, categories, specials and videos with one VipInfo into
 * a single mutable value object.
 */
package com.quaviza.entity

import com.quaviza.activity.video.entity.VideoEntity

/**
 * Every property has a default, so the class can be built with no arguments and each list starts
 * empty.
 */
data class HomeFragVipEntity(
    var american_list: List<ProgramMenu> = emptyList(),
    var banner_list: List<RecommendPic> = emptyList(),
    var excellent_cate: List<ExcellentCate> = emptyList(),
    var foreign_info: List<ProgramDetailItem> = emptyList(),
    var hot_menu: List<ProgramMenu> = emptyList(),
    var listen_list: List<VideoEntity> = emptyList(),
    var masterwork_list: List<ProgramMenu> = emptyList(),
    var menu_list: List<ProgramCollect> = emptyList(),
    var special_list: List<Special> = emptyList(),
    var vip_info: VipInfo = VipInfo()
)
