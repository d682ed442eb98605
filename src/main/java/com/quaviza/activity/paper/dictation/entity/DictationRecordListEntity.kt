/*
 * Summarises one dictation paper, with its title, cover image, and people, sentence and word
 * counts, together with its list of individual dictation records.
 */
package com.quaviza.activity.paper.dictation.entity

import androidx.annotation.Keep

@Keep
data class DictationRecordListEntity(
    val list: List<DictationRecordEntity>,
    /** 听写人数*/
    val people_num: Int,
    /** 句子数*/
    val sentence_num: Int,

    /**卷轴封面图*/
    val thumb: String,
    /**卷名*/
    val title: String,
    /** 单词数*/
    val word_num: Int
)
