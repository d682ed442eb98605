/*
 * Immutable data class that pairs an answer letter with its integer point value.
 */
package com.quaviza.beidanci.entity

data class UserAnswer(
    val letter: String,
    val point: Int
)
