/*
 * Groups affix fields with their Sample list and a mutable checked flag.
 */
package com.quaviza.beidanci.entity

data class Samples(
    val affix: String,
    val affix_type: String,
    val affix_explain: String,
    val samples: List<Sample>,
    var checked: Boolean
)
