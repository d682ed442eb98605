/*
 * Pairs an integer type with a url string; both default, so Button() needs no arguments.
 */
package com.quaviza.entity

data class Button(
    var type: Int = 0,
    var url: String = ""
)
