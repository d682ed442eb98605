/*
 * Pairs two required strings, con and title, neither with a default.
 */
package com.quaviza.activity.articles.entity

data class Example(
    val con: String,
    val title: String
)
