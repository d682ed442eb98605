/*
 * Groups one Word with its detail sections; fields typed with ? accept null, and affix_guide
 * defaults to null when omitted.
 */
package com.quaviza.beidanci.entity

data class WordDetail(
    val affixes: List<Affixes>,
    val affixes_new: List<AffixesNew>,
    val analyse: Affixes,
    val collins_meaning: List<Affixes>,
    val syllabus_list: List<Syllabus>?,
    val derive: List<Affixes>,
    val dismantle: String?,
    val derive_new: DeriveNew?,
    val example: List<Example>?,
    val phrase: List<Affixes>,
    val sentence_mp3: List<SentenceMp3>?,
    val sentence_mp4: List<SentenceMp3>?,
    val sentence_paper: List<SentenceMp3>,
    val word: Word,
    val affix_guide: List<AffixGuide>?=null,
    var note_info: String,
    val note_num: Int,
    val comment_id: String
)
