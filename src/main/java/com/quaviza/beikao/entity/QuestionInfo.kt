/*
 * Carries an article's text, audio path, ids and question messages.
 */
package com.quaviza.beikao.entity

import java.util.ArrayList

/**
 * Only progressPosition and usedTime are var, so they can change after construction.
 */
data class QuestionInfo(val article_cn: String,
                        val article_en: String,
                        val article_mp3: String,
                        val eid: Int,
                        val lessonid: Int,
                        val question_msg: ArrayList<QuestionMsg>,
                        val searchtype: Int,
                        var progressPosition: Int,
                        var usedTime: Int
)
