/*
 * Value holding a type, id, name, positions and a mutable checked flag.
 */
package com.quaviza.activity.video.entity

import androidx.annotation.Keep

@Keep
data class FilterItem(
    val type: Int,
    val id: String,
    val name: String,
    var checked: Boolean,
    val groupIndex: Int,
    val index: Int
)
