/*
 * Holds one record of flat fields: text, identifiers, media strings and integer codes.
 */
package com.quaviza.activity.articles.entity

/**
 * Every property has a default, so a no-argument instance holds only zeros and empty strings.
 */
data class AISentenceDetail(

    var ai_type: Int = 0,
    var answer: String = "",
    var reasoning: String = "",
    var cap_id: Int = 0,
    var catid: String = "",
    var catname: String = "",
    var mp3: String = "",
    var news_id: String = "",
    var question: String = "",
    var skip_type: Int = 0,
    var talk_id: String = "",
    var thumb: String = "",
    var title: String = "",
    var type: Int = 0,
    var vip_free: Int = 0,
    var vip_type: Int = 0
)
