/*
 * Accent choice with a language code and name; checked can change and starts false.
 */
package com.quaviza.entity

data class PodcastAccent(val language: Int, val language_name: String, var checked: Boolean = false)
