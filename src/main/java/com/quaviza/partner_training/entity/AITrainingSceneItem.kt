package com.quaviza.partner_training.entity

/**
 * AI陪练场景条目
 */
data class AITrainingSceneItem(
    var catid: Int = 0, // 分类ID
    var img: String = "", // 图片URL
    var intro: String = "", // 介绍
    var term: Int = 0,
    var title_cn: String = "", // 场景名称
    var tips: String = "", // 提示文本
    var title_en: String = "",
    var topic_id: Int = 0, // 主题ID
    var special: Int = 0,
    var child: Int = 0,
    var vip: Int = 0, // isVip
    var hits: Int = 0, // 点击量
    var sentence: Int = 0 // 句子数量
)
