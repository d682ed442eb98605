/*
 * A word and its meaning, with a mutable checked flag that data-class equality also compares.
 */
package com.quaviza.beidanci.entity

data class Sample(
    val mean: String,
    val word: String,
    var checked: Boolean
)
