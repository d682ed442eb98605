/*
 * Immutable record of one word with its meanings, pronunciations, voice fields and variants.
 */
package com.quaviza.beidanci.entity

data class Word(
    val id: Int,
    val meaning: String,
    val meaning_bdc: String,
    val meaning_bdc_voice: String,
    val number: String = "0",
    val root: String,
    val uk: String,
    val us: String,
    val variant: List<Variant>,
    val voice_uk: String,
    val voice_us: String,
    val word: String
)
