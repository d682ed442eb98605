/*
 * Holds one explain-point article: background, category, id, title, voice URL, its list of
 * ExplainPointContent segments and speaker details, reported as IArticleContent type 12.
 */
package com.quaviza.activity.course.periodical

import com.quaviza.activity.articles.entity.IArticleContent

class ExplainPoint(
    var article_background: String,
    var catid: Int,
    var content: List<ExplainPointContent>,
    var id: Int,
    var title: String?,
    var voice_url: String?,
    private val is_pdf: Int = 0,
    var speaker_id: Int = 1,
    val speaker_icon: String?="",
    val speaker_name: String?="",
    val speaker_intro: String?="",
    val speaker_praise_num: Int=0,
    val pdf_down: Int=0
) : IArticleContent {
    override fun getType(): Int {
        return 12
    }

    /**
     * is_pdf is private, so this method is the only way to read it; it defaults to 0.
     */
    public fun is_pdf(): Int {
        return is_pdf;
    }
}
