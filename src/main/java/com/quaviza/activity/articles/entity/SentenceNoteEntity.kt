/*
 * Holds one sentence note record as a mutable data class and exposes it as article content through
 * IArticleContent. Every property except stickies has a default value.
 */
package com.quaviza.activity.articles.entity

import com.quaviza.http.InitConfig

/**
 * Because stickies has no default, Kotlin generates no no-argument constructor, so every caller
 * must supply the sticky list. The generated equals and hashCode cover all constructor properties,
 * including checked.
 */
data class SentenceNoteEntity(
    var catid: Int = 0,
    var catname: String = "",
    var cn: String = "",
    var color_id: Int = 0,
    var comment_dateline: Int = 0,
    var comment_id: Int = 0,
    var dateline: Long = 0L,
    var dir_type: Int = 0,
    var download: String = "",
    var downloadcost: Int = 0,
    var en: String = "",
    var flag: Int = 0,
    var hits: Int = 0,
    var id: String = "",
    var is_free: Int = 0,
    var ismp4srt: Int = 0,
    var level_title: String = "",
    var message: String = "",
    var mp3byte: Int = 0,
    var mp3len: String = "",
    var mp3size: Double = 0.0,
    var news_id: String = "",
    var playcost: Int = 0,
    var playurl: String = "",
    var read_type: Int = 0,
    var replynum: Int = 0,
    var shareurl: String = "",
    var sid: Int = 0,
    var skip_type: Int = 0,
    var source_name: String = "",
    var speaker_icon: String = "",
    var speaker_name: String = "",
    var switch: Int = 0,
    var thumb: String = "",
    var title: String = "",
    var total: Int = 0,
    // Exposed as a field so it does not clash with IArticleContent.getType()
    @JvmField
    var type: Int = 0,
    var updatetime: String = "",
    var video_thumb: String = "",
    var vip_free: Int = 0,
    var vip_type:Int = 0,
    var checked: Boolean = false,
    var stickies: List<InitConfig.NoteSticky>,
    var tips_id: Int = 0,
) : IArticleContent {
    /**
     * Always reports 13 through the interface, whatever the type field holds. For example, an
     * entity built with type = 5 still returns 13 here.
     */
    override fun getType(): Int {
        return 13
    }
}
