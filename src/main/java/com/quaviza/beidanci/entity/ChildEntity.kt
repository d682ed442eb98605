/*
 * Immutable data record of a word with its meaning, analyse, des, bianxi text and an integer
 * ratio.
 */
package com.quaviza.beidanci.entity

data class ChildEntity(
    val des: String,
    val meaning: String,
    val word: String,
    val analyse: String,
    val bianxi: String,
    val ratio: Int
)
