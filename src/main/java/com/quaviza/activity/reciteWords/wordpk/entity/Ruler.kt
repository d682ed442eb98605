package com.quaviza.activity.reciteWords.wordpk.entity

/** One section of the word-PK rules: its title and text. */
data class Ruler(val title: String, val content: String)
