/*
 * Holds an affix and its guide text, both as plain strings.
 */
package com.quaviza.beidanci.entity

data class AffixGuide(
    val affix: String,
    val affix_guide: String
)
