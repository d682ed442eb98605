/*
 * One segment of an explain point: text, analysis, translation, sentences and start/end times,
 * with isPlaying as mutable state; getType reports 0.
 */
package com.quaviza.activity.course.periodical

import com.quaviza.activity.articles.entity.IArticleContent

class ExplainPointContent : IArticleContent {
    var analyse: String? = null
    var end: Long = 0
    var filling_word: String? = null
    var info: String? = null
    var sentence_list: List<Sentence>? = null
    var start: Long = 0
    var translate: String? = null
    var isPlaying = false
    override fun getType(): Int {
        return 0
    }
}
