/*
 * Recursive affix node whose child_list nests further entries of the same type.
 */
package com.quaviza.beidanci.entity

data class AffixesNew(
    val affix: String,
    val affix_mean: String,
    val samples_list: List<Samples>,
    val child_list: List<AffixesNew>
)
