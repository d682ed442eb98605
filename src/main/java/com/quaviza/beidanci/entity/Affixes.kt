/*
 * Bundles one affix entry with child entries and examples; only mType and type can change.
 */
package com.quaviza.beidanci.entity

data class Affixes(
    val child: List<ChildEntity?>,
    val meaning: String,
    val word: String,
    val words: String,
    val cn: String,
    val en: String,
    val example: List<Example?>,
    var mType: Int = 0,
    var type: Any = ""
)
