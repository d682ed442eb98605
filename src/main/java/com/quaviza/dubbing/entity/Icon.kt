/*
 * Immutable value pairing an icon string and a title with two integer codes; all four are
 * required.
 */
package com.quaviza.dubbing.entity

data class Icon(
        val extendId: Int,
        val icon: String,
        val title: String,
        val type: Int
)
