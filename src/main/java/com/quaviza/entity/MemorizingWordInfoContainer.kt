/*
 * Groups one word's optional study data: analysis, affixes, derivations, phrases, examples,
 * sentence lists and Collins meanings.
 */
package com.quaviza.entity

/**
 * No field has a default, so callers must pass every one, null included.
 */
data class MemorizingWordInfoContainer(
    val affixes: List<BackWordEntity>?,
    val analyse: BackWordEntity?,
    val derive: List<BackWordEntity>?,
    val example: List<SentenceEntity>?,
    val phrase: List<BackWordEntity>?,
    val sentence_mp3: List<SentenceEntity>?,
    val sentence_mp4: List<SentenceEntity>?,
    val sentence_paper: List<SentenceEntity>?,
    val collins_meaning: List<WordSearchEntity.CollinsMeaning>?,
    val word: BackWordEntity?
)
